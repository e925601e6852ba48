/*
 * Holds the single typeahead query cache for the app in one static field that both get() and
 * getInstance fill lazily. Both paths create the cache through GraphSearchModule, so whichever
 * runs first decides the shared instance.
 */
package com.facebook.search.module;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.typeahead.TypeaheadQueryCache;

import javax.annotation.Nullable;

/**
 * getInstance holds the one shared cache. get() returns the same stored instance, creating it
 * through the module if it does not exist yet.
 */
public final class TypeaheadQueryCacheMethodAutoProvider extends AbstractProvider<TypeaheadQueryCache> {
    private static volatile TypeaheadQueryCache instance;

    /**
     * Needs no injector, unlike getInstance, and uses the same class lock so the two paths never
     * create two caches.
     */
    public final TypeaheadQueryCache get() {
        if (instance == null) {
            synchronized (TypeaheadQueryCacheMethodAutoProvider.class) {
                if (instance == null) {
                    instance = provideInstance();
                }
            }
        }
        return instance;
    }

    private static TypeaheadQueryCache provideInstance() {
        return GraphSearchModule.provideTypeaheadQueryCache();
    }

    /**
     * Does the same as provideInstance; getInstance calls this one, and get() calls
     * provideInstance.
     */
    private static TypeaheadQueryCache createInstance() {
        return GraphSearchModule.provideTypeaheadQueryCache();
    }

    /**
     * With a null injector and no cache yet, nothing is created and null is returned.
     */
    public static TypeaheadQueryCache getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (TypeaheadQueryCacheMethodAutoProvider.class) {
                if (instance == null) {
                    if (injector != null) {
                        // The singleton is created inside the singleton scope, which is always left again.
                        ScopeSet scopeSet = ScopeSet.get();
                        // The previous scope is restored in the outer finally, after the singleton
                        // scope's thread stack has been exited.
                        byte previousScope = scopeSet.enterSingletonScope();
                        try {
                            InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
                            try {
                                injector.getApplicationInjector();
                                instance = createInstance();
                            } finally {
                                SingletonScope.exitScope(threadStack);
                            }
                        } finally {
                            scopeSet.exitScope(previousScope);
                        }
                    }
                }
            }
        }
        return instance;
    }
}
