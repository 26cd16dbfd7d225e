/*
 * Holds the reload and search icons, the root layout, a URL text and a FrameLayout as final
 * fields. Each is set once from the constructor argument of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewContainerBinding extends ViewDataBinding {

    public final AppCompatImageView reloadIcon;

    public final AppCompatImageView searchIcon;

    public final ConstraintLayout rootLayout;

    /**
     * urlText has a type different from the image arguments, so putting an image view in its
     * position fails to compile.
     */
    public final AppCompatTextView urlText;

    public final FrameLayout webViewContainer;

    /**
     * Three image views of one type come first, so their order matters.
     */
    public WebViewContainerBinding(Object bindingComponent, View root, int localFieldCount,
                                   AppCompatImageView iv1, AppCompatImageView reloadIcon, AppCompatImageView searchIcon,
                                   ConstraintLayout rootLayout, AppCompatTextView urlText, FrameLayout webViewContainer){
        super(bindingComponent, root, localFieldCount);
        // reloadIcon is the second image argument and searchIcon the third. Both share iv1's type,
        // so only their position tells them apart.
        this.reloadIcon = reloadIcon;
        this.searchIcon = searchIcon;
        this.rootLayout = rootLayout;
        this.urlText = urlText;
        this.webViewContainer = webViewContainer;
    }
}
