/*
 * Keeps the Application passed at construction in a final field.
 */
package app.ads;

import android.app.Application;

public final class AppContextHolder {
    public final Application application;

    public AppContextHolder(Application application) {
        this.application = application;
    }
}
