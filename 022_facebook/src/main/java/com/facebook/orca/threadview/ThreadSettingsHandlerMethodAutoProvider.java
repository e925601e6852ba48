/*
 * Supplies the thread settings handler to the injector. The instance method and the static path
 * both return OrcaThreadSettingsHandler's shared instance, passed through
 * ThreadViewModule.provideThreadSettingsHandler, so every caller gets the same handler.
 */
package com.facebook.orca.threadview;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class ThreadSettingsHandlerMethodAutoProvider extends AbstractProvider<ThreadSettingsHandler> {
    @Override
    public ThreadSettingsHandler get() {
        return provideHandler();
    }

    private static ThreadSettingsHandler createHandler(InjectorLike injectorLike) {
        return ThreadViewModule.provideThreadSettingsHandler(OrcaThreadSettingsHandler.getInstance());
    }

    public ThreadSettingsHandler provideHandler() {
        return ThreadViewModule.provideThreadSettingsHandler(OrcaThreadSettingsHandler.getInstance());
    }

    public static ThreadSettingsHandler getHandler(InjectorLike injectorLike) {
        return createHandler(injectorLike);
    }
}
