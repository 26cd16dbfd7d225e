/*
 * Adapter callback that passes a failure's ErrorInfo straight to the onAdFailed method of the
 * holder's listener.
 */
package app.ads2;

public final class ReceiverAdapter extends AdapterCallbackStub {
    public final AdapterHolder<AdapterHandle, com.google.android.gms.internal.ads.t3_2> adapter;

    public ReceiverAdapter(AdapterHolder holder) {
        this.adapter = holder;
    }

    @Override
    public final void onFailure(ErrorInfo errorInfo) {
        adapter.listener.onAdFailed(errorInfo);
    }
}
