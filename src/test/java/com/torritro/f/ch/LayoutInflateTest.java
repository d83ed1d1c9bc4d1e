package com.torritro.f.ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app inflates through the app's own binding classes, and the layouts that
 * data binding maps give back the app's generated *BindingImpl.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String folder = ViewBinding.class.getSimpleName();
        File dir = new File(LayoutInflateTest.class.getResource("/com/torritro/f/ch/databinding").toURI());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("com.torritro.f.ch.databinding." + name.replace(".class", ""));
            try {
                Method inflate = type.getMethod("inflate", LayoutInflater.class);
                Object binding = inflate.invoke(null, inflater);
                View root = ((ViewBinding) binding).getRoot();
                if (ViewDataBinding.class.isAssignableFrom(type)) {
                    assertTrue(name, binding.getClass().getSimpleName().endsWith("BindingImpl"));
                }
                assertTrue(name, root != null);
                inflated++;
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(folder, inflated > 0);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
