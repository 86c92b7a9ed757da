package com.selbevio;

import androidx.AppPrefs;

import java.lang.reflect.Field;

/** Robolectric makes a new application per test: AppPrefs' static editor is pointed at its preferences. */
public final class TestSupport {

    public static void resetPrefs() {
        try {
            Field editor = AppPrefs.class.getDeclaredField("editor");
            editor.setAccessible(true);
            editor.set(null, MyApplication.preferences.edit());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
