/*
 * Runs under a bare Application so none of the app's startup code runs, and checks that the
 * package name, a string, a color and a drawable id all resolve from the app's resources.
 */
package com.beltato.browser.my.search.easy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void appResourcesResolveThroughTheManifest() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.beltato.browser.my.search.easy", context.getPackageName());
        assertEquals("VPN Service", context.getString(R.string.service_vpn));
        // getColor returns a packed ARGB int, and the literal is compared with it as the same
        // signed int.
        assertEquals(0xFF0E89F3, context.getColor(R.color.color_0E89F3));
        // The generated R id must match a lookup by name, which shows the resource tables were
        // merged.
        assertEquals(context.getResources().getIdentifier("ic_circle_southkorea", "drawable", context.getPackageName()),
                R.drawable.ic_circle_southkorea);
    }
}
