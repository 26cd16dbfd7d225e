/*
 * Binder interface for a native ad. It reports media state such as mute, custom controls, aspect
 * ratio, duration and playback time. It returns the ad's text fields, images and views as AdSpace
 * or typed values. It also takes calls to bind or unbind a view and to record impressions and
 * clicks.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

import wrapper.AdSpace;

public interface IAdService extends IInterface {
    boolean isMuted();

    boolean isCustomControlsEnabled();

    void setNativeAdView(AdSpace adSpace);

    void recordImpression();

    void trackClick(AdSpace first, AdSpace first2, AdSpace first3);

    void unregisterView(AdSpace adSpace);

    double getStarRating();

    float getMediaAspectRatio();

    float getDuration();

    float getCurrentTime();

    Bundle getExtras();

    VideoControl getVideoController();

    ImageSource getImage();

    AdSpace getIcon();

    AdSpace getAdChoicesContent();

    AdSpace getMediaView();

    ImageData getHeadline();

    String getBody();

    String getCallToAction();

    List getImages();

    String getAdvertiser();

    String getStore();

    String getPrice();

    String getAdId();
}
