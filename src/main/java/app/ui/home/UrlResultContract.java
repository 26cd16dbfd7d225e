/*
 * Activity result contract that launches the Intent passed as input unchanged; it yields the "url"
 * string extra on RESULT_OK with data, or null otherwise, for example when the result is
 * cancelled.
 */
package app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public final class UrlResultContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getStringExtra("url") : null;
    }
}
