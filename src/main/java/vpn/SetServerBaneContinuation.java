/*
 * Keeps the suspended state of one setSSServerBane call: the owning connection, three spilled
 * object slots, the resumed result and a bit field of state flags.
 */
package vpn;

import com.beltato.browser.my.search.easy.vpn.VConnectionImpl;

import coroutines.Continuation;
import coroutinesimpl.ContinuationImpl;
import coroutinesimpl.DebugMetadata;

// Suspended state of VConnectionImpl.setSSServerBane
@DebugMetadata(c = "com.beltato.browser.my.search.easy.vpn.VConnectionImpl", f = "VConnectionImpl.kt", l = {238}, m = "setSSServerBane")
public  final class SetServerBaneContinuation  extends ContinuationImpl {
    public Object spilledFirst;

    public Object spilledSecond;

    public Object spilledThird;

    public Object spilledResult;

    // Holds flag bits; invokeSuspend sets the sign bit before re-entering pickBestServer.
    public int stateBits;
    public final VConnectionImpl owner;

    public SetServerBaneContinuation(VConnectionImpl vConnectionImpl, Continuation<? super SetServerBaneContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = vConnectionImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.spilledResult = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower 31 bits
        // unchanged, so a stateBits of 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        // Resumes by passing this same continuation back into pickBestServer together with the
        // owner.
        return VConnectionImpl.pickBestServer(this.owner, this);
    }
}
