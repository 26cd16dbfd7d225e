/*
 * Holds the home screen's four view references. The concrete subclass passes them in once, and
 * they stay final afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract home screen binding: its three buttons (HomeClickListener 0, 1 and 2) and the ad card.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    public final TextView browserButton;

    public final TextView vpnButton;

    public final AppCompatImageView settingsButton;

    public final CardView adCardView;

    /**
     * The subclass passes slots 1 to 4 in this order: tv_browser, tv_vpn, iv_setting and
     * ad_card_view. The two TextView parameters share a type, so swapping them would still
     * compile.
     */
    public ActivityHomeBinding(Object bindingComponent, View root, int localFieldCount,
            TextView browserButton, TextView vpnButton, AppCompatImageView settingsButton, CardView adCardView) {
        super(bindingComponent, root, localFieldCount);
        this.browserButton = browserButton;
        this.vpnButton = vpnButton;
        this.settingsButton = settingsButton;
        this.adCardView = adCardView;
    }
}
