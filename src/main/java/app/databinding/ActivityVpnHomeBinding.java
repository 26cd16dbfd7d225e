/*
 * Holds typed references to the fifteen views of the VPN home screen, so callers can reach them
 * without looking each one up. A subclass finds the views in the inflated tree and passes them to
 * the constructor, which stores each one in a final field. The base class keeps the root and the
 * binding component. Nothing here sets text, images or visibility, so callers change the screen
 * only through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract VPN home binding. backButton is the back arrow (VpnClickListener 0), serverButton the server row (1)
 * and connectButton the connect button (2); connectIcon shows until the VPN is connected, disconnectIcon
 * from then on.
 */
public abstract class ActivityVpnHomeBinding extends ViewDataBinding {

    /**
     * This is the view_top entry in the subclass's id table. Its type is a plain View, so only
     * View methods are available on it without a cast.
     */
    public final View statusBackground;

    public final AppCompatImageView backButton;

    public final ImageView statusImage;

    public final TextView statusText;

    public final View buttonBackground;

    public final ConstraintLayout serverButton;

    public final AppCompatImageView countryIcon;

    public final TextView serverText;

    public final ConstraintLayout connectButton;

    public final CardView connectCard;

    public final TextView connectText;

    public final ImageView statusIcon;

    /**
     * connectIcon and disconnectIcon are plain Views, and nothing in this class changes their
     * visibility.
     */
    public final View connectIcon;

    public final View disconnectIcon;

    public final CardView adCardView;

    /**
     * Each argument goes straight into its field without a null check, so a view that is missing
     * from the layout leaves its field null. localFieldCount is passed to the base class
     * unchanged.
     */
    public ActivityVpnHomeBinding(Object bindingComponent, View root, int localFieldCount,
            View statusBackground, AppCompatImageView backButton, ImageView statusImage, TextView statusText,
            View buttonBackground, ConstraintLayout serverButton, AppCompatImageView countryIcon, TextView serverText,
            ConstraintLayout connectButton, CardView connectCard, TextView connectText, ImageView statusIcon,
            View connectIcon, View disconnectIcon, CardView adCardView) {
        super(bindingComponent, root, localFieldCount);
        this.statusBackground = statusBackground;
        this.backButton = backButton;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.buttonBackground = buttonBackground;
        this.serverButton = serverButton;
        this.countryIcon = countryIcon;
        this.serverText = serverText;
        this.connectButton = connectButton;
        this.connectCard = connectCard;
        this.connectText = connectText;
        this.statusIcon = statusIcon;
        this.connectIcon = connectIcon;
        this.disconnectIcon = disconnectIcon;
        this.adCardView = adCardView;
    }
}
