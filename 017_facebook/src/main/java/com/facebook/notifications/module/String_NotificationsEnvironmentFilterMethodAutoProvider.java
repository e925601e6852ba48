/*
 * Supplies the environment filter string; both get and the static provideFilter always return
 * null.
 */
package com.facebook.notifications.module;

import com.facebook.inject.AbstractProvider;

public final class String_NotificationsEnvironmentFilterMethodAutoProvider extends AbstractProvider<String> {
    public final String get() {
        return null;
    }

    public static String provideFilter() {
        return null;
    }
}
