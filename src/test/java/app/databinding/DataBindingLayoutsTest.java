/*
 * Inflates every layout the generated data-binding mapper lists and checks that each binding's
 * public view and nested-binding fields are filled. It then checks how the main layout binds its
 * includes. Both tests share one inflater themed with AppTheme.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltato.browser.my.search.easy.DataBinderMapperImpl;
import com.beltato.browser.my.search.easy.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The plain Application replaces the app's own class, so its onCreate start-up work does not run
 * before inflation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {
    /**
     * Layouts inflated through this context resolve theme attributes against AppTheme rather than
     * the bare application theme.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws IllegalAccessException {
        for (int k = 0; k < DataBinderMapperImpl.layoutIds.size(); k++) {
            int layoutId = DataBinderMapperImpl.layoutIds.keyAt(k);
            // A fresh parent for each layout supplies layout params, while attachToRoot false
            // keeps the inflated view out of that parent.
            ViewGroup parent = new FrameLayout(inflater.getContext());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false, null);
            String name = inflater.getContext().getResources().getResourceEntryName(layoutId);
            assertNotNull(name, binding);
            // The runtime class can be a subclass of the class that declares the public fields.
            // The walk therefore climbs every class up to ViewDataBinding and skips
            // ViewDataBinding's own fields.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Class<?> type = field.getType();
                    boolean bound = View.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type);
                    // Private and static fields are left out, so only the fields callers read from
                    // a binding must be non-null.
                    if (bound && Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }

    @Test
    public void mainLayoutBindsItsIncludesApartAndStaysBound() {
        ViewGroup parent = new FrameLayout(inflater.getContext());
        // With attachToRoot true the inflated root is added to the parent, which the next line
        // checks.
        ActivityMainBinding binding =
                (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, parent, true, null);
        assertSame(parent.getChildAt(0), binding.getRoot());
        assertEquals(R.id.browser_layout, binding.webViewBinding.getRoot().getId());
        assertEquals(R.id.layout_tab_list, binding.tabListBinding.getRoot().getId());
        // The included binding must record the main binding as the one that contains it.
        assertSame(binding, binding.webViewBinding.mContainingBinding);
        // iv_search is in the home layout and in the included web bar: each binding gets its own
        assertEquals(R.id.iv_search, binding.searchButton.getId());
        assertSame(binding.homeLayout, binding.searchButton.getParent());
        assertNotSame(binding.searchButton, binding.webViewBinding.searchIcon);
        assertSame(binding.webViewBinding.rootLayout, binding.webViewBinding.searchIcon.getParent());
        assertEquals(View.GONE, binding.webViewBinding.getRoot().getVisibility());
        assertEquals(View.GONE, binding.tabListBinding.getRoot().getVisibility());
        // Binding the already-bound root again must give back the existing binding, not a second
        // one.
        assertSame(binding, DataBindingUtil.bind(null, binding.getRoot(), R.layout.activity_main));
    }
}
