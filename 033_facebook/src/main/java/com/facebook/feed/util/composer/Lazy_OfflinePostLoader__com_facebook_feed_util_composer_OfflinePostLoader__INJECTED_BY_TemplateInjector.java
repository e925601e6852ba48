/*
 * Defers building an OfflinePostLoader until the first get() call, then returns that same object
 * on every later call. The constructor records the application's scope-aware injector and the
 * current ScopeSet state. createOfflinePostLoader later re-enters that recorded state, so the
 * loader is built in the scope of whoever created this Lazy, not of whoever first calls get().
 */
package com.facebook.feed.util.composer;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_OfflinePostLoader__com_facebook_feed_util_composer_OfflinePostLoader__INJECTED_BY_TemplateInjector implements Lazy<OfflinePostLoader> {
    private final InjectorLike injector;
    private OfflinePostLoader instance;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeState;

    @Override
    public OfflinePostLoader get() {
        return createOfflinePostLoader();
    }

    public Lazy_OfflinePostLoader__com_facebook_feed_util_composer_OfflinePostLoader__INJECTED_BY_TemplateInjector(InjectorLike newInjector) {
        injector = newInjector;
        scopeAwareInjector = newInjector.getApplicationInjector().getScopeAwareInjector();
        scopeState = ScopeSet.get().getScope();
    }

    public OfflinePostLoader createOfflinePostLoader() {
        // Double-checked locking: the unlocked read skips the lock after creation, and the second
        // check inside the lock stops two threads from both building the loader.
        if (scopeAwareInjector != null) {
            synchronized (this) {
                if (scopeAwareInjector != null) {
                    final ScopeUnawareInjector scopeUnawareInjector = injector.getApplicationInjector().getScopeUnawareInjector();
                    final ScopeAwareInjector pendingInjector = scopeAwareInjector;
                    final ScopeSet scopeSet = ScopeSet.get();
                    final byte oldScopeState = scopeSet.enterScope(scopeState);
                    final Object scope = pendingInjector.enterScope();
                    try {
                        instance = OfflinePostLoader.getInstance(scopeUnawareInjector);
                        // Cleared only after getInstance returns, so if it throws the flag stays
                        // set and the next get() tries again. This volatile write also publishes
                        // the instance field to threads that read the flag without the lock.
                        scopeAwareInjector = null;
                    } finally {
                        pendingInjector.exitScope(scope);
                        // Scopes are left in the reverse order from the one in which they were
                        // entered.
                        scopeSet.exitScope(oldScopeState);
                    }
                }
            }
        }
        return instance;
    }
}
