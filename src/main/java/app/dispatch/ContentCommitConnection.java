/*
 * Wraps an InputConnection so that content committed by an input method goes first to the
 * listener. The wrapped connection's own commitContent runs only when the listener reports that it
 * did not take the content.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.dispatch.e_2;
import app.dispatch.f_2;

public class ContentCommitConnection extends InputConnectionWrapper {
    public final e_2 listener;

    public ContentCommitConnection(InputConnection inputConnection, boolean z, e_2 listener) {
        super(inputConnection, z);
        this.listener = listener;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // On API 25 and later, a non-null InputContentInfo is wrapped in f_2; otherwise null is
        // passed. The listener is cast to DispatchingCallback, so any other e_2 causes a
        // ClassCastException.
        return ((DispatchingCallback) this.listener).e(android.os.Build.VERSION.SDK_INT >= 25 && inputContentInfo != null ? new f_2(new f_2.a_2(inputContentInfo)) : null, i, bundle) || super.commitContent(inputContentInfo, i, bundle);
    }
}
