/*
 * Reacts to each connection state from the shadowsocks service by restyling the VPN home screen
 * through the activity's view binding. Idle and Stopped hand off to resetUi; Connecting, Connected
 * and Stopping set icons, status images, text and colors directly. Afterwards it stores the state
 * in the static VpnMainActivity.state, which VpnClickListener reads to decide whether a tap logs a
 * start event, and it keeps AppSSB.vpnConnected in step with Connected and Stopped.
 */
package vpn;

import android.view.View;

import com.github.shadowsocks.bg.BaseService;
import com.beltato.browser.my.search.easy.R;
import com.beltato.browser.my.search.easy.core.AppSSB;
import com.beltato.browser.my.search.easy.vpn.VpnMainActivity;

import java.util.Objects;

import app.databinding.ActivityVpnHomeBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public  final class ConnectionStateHandler extends Lambda implements Function1 {
    public final  VpnMainActivity owner;

    @Override
    public Object invoke(Object obj) {
        // The argument has to be a BaseService.State; a null passes the cast and is then rejected
        // by checkNotNullParameter.
        BaseService.State state =(BaseService.State) obj;
        Intrinsics.checkNotNullParameter(state, "it");
        VpnMainActivity vpnMainActivity = this.owner;
        Objects.requireNonNull(vpnMainActivity);
        switch (state) {
            case Idle:
                vpnMainActivity.resetUi();
                break;
            // Connecting shows the connect icon with the stopped status image, and leaves the
            // card, background, button and status-text colors as an earlier state set them.
            case Connecting:
                ActivityVpnHomeBinding connectingBinding = vpnMainActivity.getBinding();
                connectingBinding.connectIcon.setVisibility(View.VISIBLE);
                connectingBinding.disconnectIcon.setVisibility(View.GONE);
                connectingBinding.statusImage.setImageResource(R.drawable.ic_status_stopped);
                connectingBinding.statusIcon.setImageResource(R.drawable.ic_connection_status2);
                connectingBinding.connectText.setText("CONNECTING...");
                connectingBinding.connectText.setTextColor(vpnMainActivity.getResources().getColor(R.color.gery_9599A7));
                break;
            case Connected:
                ActivityVpnHomeBinding connectedBinding = vpnMainActivity.getBinding();
                connectedBinding.connectIcon.setVisibility(View.INVISIBLE);
                connectedBinding.disconnectIcon.setVisibility(View.VISIBLE);
                connectedBinding.statusImage.setImageResource(R.drawable.ic_status_connected);
                connectedBinding.statusIcon.setImageResource(R.drawable.ic_connection_status);
                connectedBinding.connectText.setText("CONNECTED");
                connectedBinding.connectText.setTextColor(vpnMainActivity.getResources().getColor(R.color.color_A8D6FF));
                connectedBinding.connectCard.setCardBackgroundColor(vpnMainActivity.getColor(R.color.color_75A8FF));
                connectedBinding.statusBackground.setBackgroundColor(vpnMainActivity.getColor(R.color.color_0E89F3));
                connectedBinding.buttonBackground.setBackgroundResource(R.drawable.bg_v_bottom_blue);
                connectedBinding.statusText.setTextColor(vpnMainActivity.getColor(R.color.color_B1CFE9));
                // vpnConnected is set while connected and cleared only on Stopped; the Idle branch
                // leaves it unchanged.
                AppSSB.vpnConnected = true;
                break;
            // Stopping keeps the connected icons and status images and changes only the text and
            // its color, so the screen still looks connected until Stopped calls resetUi.
            case Stopping:
                ActivityVpnHomeBinding disconnectingBinding = vpnMainActivity.getBinding();
                disconnectingBinding.connectIcon.setVisibility(View.INVISIBLE);
                disconnectingBinding.disconnectIcon.setVisibility(View.VISIBLE);
                disconnectingBinding.statusImage.setImageResource(R.drawable.ic_status_connected);
                disconnectingBinding.statusIcon.setImageResource(R.drawable.ic_connection_status);
                disconnectingBinding.connectText.setText("DISCONNECTING...");
                disconnectingBinding.connectText.setTextColor(vpnMainActivity.getResources().getColor(R.color.color_A8D6FF));
                break;
            case Stopped:
                vpnMainActivity.resetUi();
                AppSSB.vpnConnected = false;
                break;
        }
        // This runs after the switch for every state, so the static field always holds the last
        // state this handler received.
        VpnMainActivity.state = state;
       return Unit.INSTANCE;
    }
    public ConnectionStateHandler(VpnMainActivity owner) {
        // Arity one matches Function1.invoke taking a single argument.
        super(1);
        this.owner=owner;
    }



    }
