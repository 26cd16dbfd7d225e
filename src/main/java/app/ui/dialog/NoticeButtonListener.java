/*
 * Routes clicks on a NoticeDialog button to the dialog's stored actions. Id 0 runs positiveAction,
 * any other id runs negativeAction, and each branch then dismisses the dialog, reading the action
 * fields only at click time.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeButtonListener implements View.OnClickListener {
    public final int actionId;
    public final NoticeDialog dialog;
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                NoticeDialog owner = this.dialog;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The action runs before dismiss() is called on the owner.
                owner.positiveAction.invoke();
                owner.dismiss();
                return;
            }
            // Any id other than 0 lands here, including the 1 that NoticeDialog passes for its
            // negative button.
            default: {
                NoticeDialog owner = this.dialog;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.negativeAction.invoke();
                owner.dismiss();
                return;
            }
        }
    }
    public NoticeButtonListener(NoticeDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }
}
