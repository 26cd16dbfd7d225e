package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a native ad row. All three fields are final and set once.
 */
public abstract class NativeAdItemBinding extends ViewDataBinding {

    public final AppCompatImageView checkStatsIcon;

    public final AppCompatImageView nativeIcon;

    public final AppCompatTextView titleText;

    /**
     * The two image views share a type. The Impl passes slot 3 as checkStatsIcon and slot 1 as
     * nativeIcon, so a swap would compile silently.
     */
    public NativeAdItemBinding(Object obj, View rootView, int num, AppCompatImageView checkStatsIcon, AppCompatImageView nativeIcon, AppCompatTextView titleText){
        super(obj, rootView, num);
        this.checkStatsIcon = checkStatsIcon;
        this.nativeIcon = nativeIcon;
        this.titleText = titleText;
    }
}
