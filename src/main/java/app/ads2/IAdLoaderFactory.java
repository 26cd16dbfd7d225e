/*
 * Binder interface that creates an ad loader binder from an AdSpace, a creator and an int.
 */
package app.ads2;

import android.os.IInterface;

import wrapper.AdSpace;

public interface IAdLoaderFactory extends IInterface {
    AdLoaderBinder newAdLoader(AdSpace adSpace, AdapterCreator creator, int i);
}
