package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the web page screen. It exposes the back button and the web view, both set
 * once here.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding{

    public final AppCompatImageView backButton;
    public final WebView webView;

    /**
     * The argument order is back button, text view, then web view, and the Impl casts in exactly
     * that order.
     */
    public ActivityWebViewBinding(Object logInfoVMObj, View rootVi, int descendantFocusabilityInfo, AppCompatImageView backButton,
                                  TextView itemSearch, WebView webView){
        super(logInfoVMObj, rootVi, descendantFocusabilityInfo);
        this.backButton = backButton;
        this.webView = webView;
    }
}
