/*
 * Holds one AdConfig reference that is fixed at construction.
 */
package app.ads2;

public final class ConfigHolder {
    public final AdConfig config;

    public ConfigHolder(AdConfig adConfig) {
        this.config = adConfig;
    }
}
