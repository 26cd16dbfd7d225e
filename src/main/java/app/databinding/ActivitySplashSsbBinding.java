/*
 * Holds the splash screen's progress bar reference, which ActivitySplashSsbBindingImpl sets once
 * at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract splash screen binding. Only the progress bar is exposed as a field.
 */
public abstract class ActivitySplashSsbBinding extends ViewDataBinding {

    /**
     * This comes from the progress id in slot 3, and it is cast to ProgressBar before it arrives.
     */
    public final ProgressBar progressBar;

    /**
     * The Impl passes slots 1, 3 and 2 in this order: image, progress bar, then text.
     */
    public ActivitySplashSsbBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, ProgressBar progressBar, AppCompatTextView textView){
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }
}
