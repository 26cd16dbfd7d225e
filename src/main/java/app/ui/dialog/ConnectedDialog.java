package app.ui.dialog;

import android.os.Bundle;
import android.view.View;

import base.BaseDialogFragment;

import com.beltato.browser.my.search.easy.R;

import app.databinding.DialogConnectedVBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only the positive button runs a supplied action. The cancel button reports its event and calls
 * dismiss.
 */
public final class ConnectedDialog extends BaseDialogFragment<DialogConnectedVBinding> {
    public final Function0<Unit> positiveAction;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogConnectedVBinding binding = getBinding();
        // Id 0 goes to the positive path and id 1 to the cancel path in AnalyticsButtonListener.
        binding.positiveButton.setOnClickListener(new AnalyticsButtonListener(this, 0));
        binding.cancelButton.setOnClickListener(new AnalyticsButtonListener(this, 1));
    }
    public ConnectedDialog() {
        super(R.layout.dialog_connected_v);
        // With no argument, positive clicks still log, report and dismiss, but run no extra work.
        ConnectedNoOpAction connectedNoOpAction = ConnectedNoOpAction.INSTANCE;
        Intrinsics.checkNotNullParameter(connectedNoOpAction, "positiveInvoke");
        positiveAction = connectedNoOpAction;
    }
    public ConnectedDialog(Function0<Unit> positiveAction) {
        super(R.layout.dialog_connected_v);
        this.positiveAction = positiveAction;
    }
}
