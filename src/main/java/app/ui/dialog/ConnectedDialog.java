package app.ui.dialog;

import android.os.Bundle;
import android.view.View;

import base.BaseDialogFragment;

import bb.l_2;

import com.beltato.browser.my.search.easy.R;

import app.databinding.ConnectedBinding;

import mb.a_2;

import app.ads2.cb_2;

/**
 * Only the positive button runs a supplied action. The cancel button reports its event and calls
 * Z.
 */
public final class ConnectedDialog extends BaseDialogFragment<ConnectedBinding> {
    public final a_2<l_2> positiveAction;
    public static final int UNSET = 0;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        cb_2.d(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ConnectedBinding binding = getBinding();
        // Id 0 goes to the positive path and id 1 to the cancel path in AnalyticsButtonListener.
        binding.positiveButton.setOnClickListener(new AnalyticsButtonListener(this, 0));
        binding.cancelButton.setOnClickListener(new AnalyticsButtonListener(this, 1));
    }
    public ConnectedDialog() {
        super(R.layout.dialog_connected_v);
        // With no argument, positive clicks still log, report and call Z, but run no extra work.
        ConnectedNoOpAction connectedNoOpAction = ConnectedNoOpAction.INSTANCE;
        cb_2.d(connectedNoOpAction, "positiveInvoke");
        positiveAction = connectedNoOpAction;
    }
    public ConnectedDialog(a_2<l_2> positiveAction) {
        super(R.layout.dialog_connected_v);
        this.positiveAction = positiveAction;
    }
}
