/*
 * Subclasses pass a layout id to the constructor. onCreate inflates that layout through data
 * binding as the content view and makes this activity the binding's lifecycle owner.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * An activity showing one bound layout. The binding exists from onCreate on; callers read it as
 * getBinding().
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private final int layoutId;
    /**
     * Null until onCreate runs, so getBinding returns null before then.
     */
    private B binding;

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, layoutId);
        // Without a lifecycle owner, LiveData used in layout expressions is not observed.
        binding.setLifecycleOwner(this);
    }

    public final B getBinding() {
        return binding;
    }
}
