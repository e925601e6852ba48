/*
 * Defers building a ThreadUnreadCountUtil until the first get or resolve, then returns that same
 * object on later calls. The constructor records the scope-aware injector and the current scope
 * byte. resolve re-enters those scopes around ThreadUnreadCountUtil.getInstance, so creation sees
 * the scopes that were active when the wrapper was made.
 */
package com.facebook.orca.threads;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ThreadUnreadCountUtil__com_facebook_orca_threads_ThreadUnreadCountUtil__INJECTED_BY_TemplateInjector implements Lazy<ThreadUnreadCountUtil> {
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeFlags;
    private ThreadUnreadCountUtil instance;

    @Override
    public ThreadUnreadCountUtil get() {
        return resolve();
    }

    public Lazy_ThreadUnreadCountUtil__com_facebook_orca_threads_ThreadUnreadCountUtil__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        this.scopeFlags = ScopeSet.get().getScope();
    }

    // Creates the instance on first use, with the scopes captured at construction.
    public ThreadUnreadCountUtil resolve() {
        // Double-checked locking: once resolved, calls skip the lock, and the recheck under the
        // lock stops a second creation.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previous = scopeSet.enterScope(this.scopeFlags);
                    Object token = scopeAwareInjector.enterScope();
                    try {
                        this.instance = ThreadUnreadCountUtil.getInstance(unawareInjector);
                        // Cleared only after instance is set, so a reader that sees null also sees
                        // the instance. If getInstance throws, the field stays set and the next
                        // call retries.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(token);
                        scopeSet.exitScope(previous);
                    }
                }
            }
        }
        return this.instance;
    }
}
