/*
 * Holds a layout's back button and web view as final fields. The constructor sets each one once,
 * from views that a subclass finds in the inflated hierarchy and passes in a fixed order.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebViewBinding extends ViewDataBinding{

    public final AppCompatImageView backButton;
    public final WebView webView;

    public ActivityWebViewBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton,
                                  TextView titleText, WebView webView){
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.webView = webView;
    }
}
