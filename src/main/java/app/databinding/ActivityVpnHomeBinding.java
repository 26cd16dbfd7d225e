package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract VPN home binding. connectButton is the back arrow (VpnClickListener 0), menuButton the server row (1)
 * and serverButton the connect button (2); connectedGroup shows until the VPN is connected, disconnectedGroup
 * from then on.
 */
public abstract class ActivityVpnHomeBinding extends ViewDataBinding {

    public final View statusBackground;

    public final AppCompatImageView connectButton;

    public final ImageView statusImage;

    public final TextView statusText;

    public final View buttonBackground;

    public final ConstraintLayout menuButton;

    public final AppCompatImageView countryIcon;

    public final TextView serverText;

    public final ConstraintLayout serverButton;

    public final CardView connectCard;

    public final TextView connectText;

    public final ImageView statusIcon;

    public final View connectedGroup;

    public final View disconnectedGroup;

    public final CardView adCardView;

    public ActivityVpnHomeBinding(Object bindingComponent, View root, int localFieldCount,
            View statusBackground, AppCompatImageView connectButton, ImageView statusImage, TextView statusText,
            View buttonBackground, ConstraintLayout menuButton, AppCompatImageView countryIcon, TextView serverText,
            ConstraintLayout serverButton, CardView connectCard, TextView connectText, ImageView statusIcon,
            View connectedGroup, View disconnectedGroup, CardView adCardView) {
        super(bindingComponent, root, localFieldCount);
        this.statusBackground = statusBackground;
        this.connectButton = connectButton;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.buttonBackground = buttonBackground;
        this.menuButton = menuButton;
        this.countryIcon = countryIcon;
        this.serverText = serverText;
        this.serverButton = serverButton;
        this.connectCard = connectCard;
        this.connectText = connectText;
        this.statusIcon = statusIcon;
        this.connectedGroup = connectedGroup;
        this.disconnectedGroup = disconnectedGroup;
        this.adCardView = adCardView;
    }
}
