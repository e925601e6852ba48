/*
 * Injector provider for NotificationFragmentFactoryInitializer. It has no dependencies, so
 * createInitializer just calls the no-argument constructor, and provide delegates to it.
 */
package com.facebook.notifications.widget;

import com.facebook.inject.AbstractProvider;

public final class NotificationFragmentFactoryInitializerAutoProvider extends AbstractProvider<NotificationFragmentFactoryInitializer> {
    @Override
    public Object provide() {
        return createInitializer();
    }

    public NotificationFragmentFactoryInitializer createInitializer() {
        return new NotificationFragmentFactoryInitializer();
    }
}
