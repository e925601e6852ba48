/*
 * Supplies the background HandlerThread that ExecutorsModule.provideBackgroundHandlerThread builds
 * from an FbHandlerThreadFactory. getInstance caches one thread per process, while get and provide
 * call the module on every request. getInstance builds its thread once, holding the class lock,
 * inside the singleton scope, and resolves the factory through the injector it is given.
 */
package com.facebook.common.executors;

import android.os.HandlerThread;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class HandlerThreadMethodAutoProvider extends AbstractProvider<HandlerThread> {
    /**
     * Stays null until getInstance runs with a non-null injector; guarded by the class lock.
     */
    private static HandlerThread INSTANCE;

    @Override
    public HandlerThread get() {
        return provide();
    }

    private static HandlerThread createInstance(InjectorLike injector) {
        return ExecutorsModule.provideBackgroundHandlerThread(FbHandlerThreadFactory.getInstance(injector));
    }

    public HandlerThread provide() {
        // Resolves the factory through this provider instead of an injector argument, and does not
        // read or fill INSTANCE.
        return ExecutorsModule.provideBackgroundHandlerThread(FbHandlerThreadFactory.getInstance(this));
    }

    /**
     * With a null injector and no cached thread this returns null. A failure in createInstance
     * leaves INSTANCE null, so a later call tries again after both scopes have been unwound.
     */
    public static HandlerThread getInstance(@Nullable InjectorLike injector) {
        HandlerThread handlerThread;
        synchronized (HandlerThreadMethodAutoProvider.class) {
            if (INSTANCE == null) {
                if (injector != null) {
                    // Build the singleton inside the singleton scope and restore the scope state afterwards
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                        InjectorThreadStack enterScope = singletonScope.enterScope();
                        try {
                            INSTANCE = createInstance(injector.getInjector());
                        } finally {
                            singletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
            handlerThread = INSTANCE;
        }
        return handlerThread;
    }

}
