/*
 * Finds every generated view-binding class on disk next to ActivityLoginBinding and calls each
 * one's static inflate with an activity's inflater. It collects the cause from each one that
 * throws, so one failing layout does not hide the others.
 */
package com.zalvonia.amarrechargebd.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every layout that has a binding class inflates and binds: each id is there, of its class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The compiled binding classes sit in one directory, which the login binding's class file
        // locates.
        File dir = new File(getClass().getClassLoader()
                .getResource("com/zalvonia/amarrechargebd/databinding/ActivityLoginBinding.class").toURI())
                .getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            // The file name without ".class" is the class's simple name in this package.
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            count++;
            try {
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                // invoke wraps whatever inflate threw; the cause is that original exception.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // The count is fixed, so adding or removing a binding class fails here until the number is
        // updated.
        assertEquals(74, count);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
