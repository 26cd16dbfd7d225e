/*
 * Subclasses pass a layout id. onCreateView inflates that layout through data binding and returns
 * its root for the fragment to attach.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog showing one bound layout; the binding exists from onCreateView on.
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {
    private final int layoutId;
    /**
     * Null before onCreateView. A new binding replaces it each time the view is created again.
     */
    private B binding;

    public BaseDialogFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned root to container itself.
        // The null means no binding component.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false, null);
        return binding.getRoot();
    }

    public final B getBinding() {
        return binding;
    }
}
