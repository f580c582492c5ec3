/*
 * Checks that every generated view binding class can inflate its layout without throwing. It lists
 * the compiled `*Binding.class` files, requires exactly 54 of them, and loads each one by name. It
 * then calls its static `inflate` method by reflection, trying the three-argument form first and
 * the two-argument `<merge>` form next, and requires a non-null root.
 */
package com.cybelio.metoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingClassInflatesAndBindsItsLayout() throws Exception {
        // Layouts are inflated with AppTheme applied, so theme attributes they reference can
        // resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The binding classes must already be compiled into target/classes; the test reads that
        // directory, not the classpath.
        String[] classes = new File("target/classes/com/cybelio/metoo/databinding")
                .list((dir, name) -> name.endsWith("Binding.class"));
        // The count is pinned, so adding or removing a layout makes this fail until the number is
        // updated.
        assertEquals(54, classes.length);

        for (String file : classes) {
            // Example: "FooBinding.class" loads com.cybelio.metoo.databinding.FooBinding.
            Class<?> cls = Class.forName("com.cybelio.metoo.databinding." + file.replace(".class", ""));
            // Each layout gets a fresh parent, so one `<merge>` layout's children never sit in the
            // next layout's parent.
            ViewGroup parent = new FrameLayout(context);
            try {
                ViewBinding binding;
                try {
                    Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) {
                    // A <merge> layout inflates into its parent.
                    binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, parent);
                }
                assertNotNull(file, binding.getRoot());
            } catch (InvocationTargetException e) {
                // Reports the layout file with the real exception thrown inside inflate, not the
                // reflection wrapper.
                throw new AssertionError(file + ": " + e.getCause(), e.getCause());
            }
        }
    }
}
