/*
 * Shows a message with a positive and a negative button whose labels, negative-button visibility
 * and click actions are fixed at construction. onViewCreated copies the stored values into the
 * layout and attaches a NoticeButtonListener to each button, id 0 for positive and 1 for negative,
 * so a click runs the matching action and then dismisses. The seven-argument constructor applies
 * bitmask defaults before storing fields.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;

import base.BaseDialogFragment;

import kotlin.Unit;

import com.beltato.browser.my.search.easy.R;

import app.databinding.DialogNoticeBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeDialog extends BaseDialogFragment<DialogNoticeBinding> {
    public final String message;
    public final String negativeText;
    public final String positiveText;
    public final int negativeVisibility;
    public final Function0<Unit> positiveAction;
    public final Function0<Unit> negativeAction;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogNoticeBinding binding = getBinding();
        binding.positiveButton.setOnClickListener(new NoticeButtonListener(this, 0));
        binding.negativeButton.setOnClickListener(new NoticeButtonListener(this, 1));
        binding.messageView.setText(this.message);
        binding.positiveButton.setText(this.positiveText);
        binding.negativeButton.setText(this.negativeText);
        binding.negativeButton.setVisibility(this.negativeVisibility);
    }
    /**
     * Example: mask 6 (bits 2 and 4) keeps the given message, visibility and actions but labels
     * the buttons "Cancel" and "Confirm".
     */
    public NoticeDialog(String message, String negativeStr, String positiveStr, int negativeVisibility, Function0<Unit> positiveInvoke, Function0<Unit> negativeInvoke, int defaultsMask) {
        super(R.layout.dialog_notice);
        // Each set bit of defaultsMask replaces the matching argument with its default value
        if ((defaultsMask & 1) != 0) {
            message = "";
        }
        if ((defaultsMask & 2) != 0) {
            negativeStr = "Cancel";
        }
        if ((defaultsMask & 4) != 0) {
            positiveStr = "Confirm";
        }
        if ((defaultsMask & 8) != 0) {
            negativeVisibility = View.VISIBLE;
        }
        if ((defaultsMask & 0x10) != 0) {
            positiveInvoke = NoticeDefaultPositive.INSTANCE;
        }
        if ((defaultsMask & 0x20) != 0) {
            negativeInvoke = NoticeDefaultNegative.INSTANCE;
        }
        // These checks run after defaults are applied, so a null argument passes only when its
        // mask bit is set; otherwise checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(message, "context");
        Intrinsics.checkNotNullParameter(negativeStr, "negativeStr");
        Intrinsics.checkNotNullParameter(positiveStr, "positiveStr");
        Intrinsics.checkNotNullParameter(positiveInvoke, "positiveInvoke");
        Intrinsics.checkNotNullParameter(negativeInvoke, "negativeInvoke");
        this.message = message;
        this.negativeText = negativeStr;
        this.positiveText = positiveStr;
        this.negativeVisibility = negativeVisibility;
        this.positiveAction = positiveInvoke;
        this.negativeAction = negativeInvoke;
    }
    public NoticeDialog() {
        // Mask 63 sets all six bits from 0x01 to 0x20, so every argument is replaced: empty
        // message, "Cancel" and "Confirm" labels, a visible negative button and no-op actions.
        this(null, null, null, 0, null, null, 63);
    }
}
