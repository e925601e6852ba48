/*
 * Supplies the injected Boolean that says whether the video cache is used, computed by
 * VideoServerModule.provideVideoCacheEnabled from a StatFsHelper. provideUseVideoCache computes it
 * afresh on each call. getInstance computes it once through the application injector and caches it
 * in a static field, and getProvider hands out a provider object built around the given injector.
 */
package com.facebook.video.server;

import com.facebook.common.file.StatFsHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class Boolean_UseVideoCacheMethodAutoProvider extends AbstractProvider<Boolean> {
    /**
     * Null until the first successful computation. A null result leaves it null, so the next
     * getInstance call computes it again.
     */
    private static Boolean cachedValue = null;

    @Override
    public Object provide() {
        return provideUseVideoCache();
    }

    private static Boolean provideFromInjector(InjectorLike injector) {
        return VideoServerModule.provideVideoCacheEnabled((StatFsHelper) StatFsHelper.getInstance(injector));
    }

    public Boolean provideUseVideoCache() {
        return VideoServerModule.provideVideoCacheEnabled((StatFsHelper) StatFsHelper.getInstance((InjectorLike) this));
    }

    // Creates the value once, inside the singleton scope, and caches it.
    public static Boolean getInstance(@Nullable InjectorLike injector) {
        Boolean result;
        // The class lock keeps concurrent first calls from computing the value twice. A null
        // injector with nothing cached yields null, and the nested finally blocks exit both scopes
        // even if the computation throws.
        synchronized (Boolean_UseVideoCacheMethodAutoProvider.class) {
            if (cachedValue == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte b = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
                    InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
                    try {
                        cachedValue = provideFromInjector(injector.getApplicationInjector());
                    } finally {
                        SingletonScope.exitScope(injectorThreadStack);
                    }
                } finally {
                    scopeSet.exitScope(b);
                }
            }
            result = cachedValue;
        }
        return result;
    }

    public static Provider<Boolean> getProvider(InjectorLike injector) {
        return new Provider_Boolean_UseVideoCacheMethodAutoProvider__java_lang_Boolean__com_facebook_video_server_UseVideoCache__INJECTED_BY_TemplateInjector(injector, false);
    }
}
