/*
 * Activity-result contract whose input is an Activity class: createIntent builds an explicit
 * Intent for that class, and parseResult returns the result Intent or null.
 */
package vpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public  final class ClassIntentContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        // An input that isn't a Class fails this cast with ClassCastException; a null input passes
        // the cast and is then rejected by the null check.
        Class cls =(Class) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cls, "input");
        return new Intent(context, cls);
    }

    // Only a RESULT_OK result hands the intent back
    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK ? intent : null;
    }
}
