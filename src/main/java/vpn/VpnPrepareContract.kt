/*
 * The launcher calls getSynchronousResult first. Only when that returns null, meaning prepare
 * asked for the system dialog, does the launcher start createIntent's intent and later hand the
 * outcome to parseResult.
 */
package vpn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

/**
 * Asks for the VPN permission (VpnService.prepare): true when granted, at once if it already is; false when
 * the user declines.
 */
class VpnPrepareContract : ActivityResultContract<Void?, Boolean>() {
    override fun getSynchronousResult(context: Context, input: Void?) =
        if (VpnService.prepare(context) == null) SynchronousResult(true) else null

    override fun createIntent(context: Context, input: Void?): Intent = VpnService.prepare(context)!!

    /**
     * Cancel, like every code other than RESULT_OK, gives false; the returned intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}
