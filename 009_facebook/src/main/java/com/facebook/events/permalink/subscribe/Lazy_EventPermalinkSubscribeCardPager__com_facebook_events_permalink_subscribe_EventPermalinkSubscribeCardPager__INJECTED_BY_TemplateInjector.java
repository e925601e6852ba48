/*
 * Defers creating an EventPermalinkSubscribeCardPager until the first get, then returns that same
 * pager on every later call. The constructor captures the injector's scope-aware injector and the
 * current scope flag. resolve re-enters both around the getInstance call, so the pager is built in
 * the scope that was active when the wrapper was made. A non-null scopedInjector marks the pager
 * as not yet built.
 */
package com.facebook.events.permalink.subscribe;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_EventPermalinkSubscribeCardPager__com_facebook_events_permalink_subscribe_EventPermalinkSubscribeCardPager__INJECTED_BY_TemplateInjector implements Lazy<EventPermalinkSubscribeCardPager> {
    private final InjectorLike injector;
    private EventPermalinkSubscribeCardPager instance;
    private final byte scopeFlag;
    /**
     * Volatile so the unlocked first check sees the null written by whichever thread built the
     * pager.
     */
    @Nullable
    private volatile ScopeAwareInjector scopedInjector;

    public Lazy_EventPermalinkSubscribeCardPager__com_facebook_events_permalink_subscribe_EventPermalinkSubscribeCardPager__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopedInjector = this.injector.getInjector().getScopeAwareInjector();
        this.scopeFlag = ScopeSet.get().getScope();
    }

    @Override
    public EventPermalinkSubscribeCardPager get() {
        return resolve();
    }

    // Creates the instance once, inside the scopes captured at construction time.
    private EventPermalinkSubscribeCardPager resolve() {
        // Double-checked: the outer test skips the lock once the pager is built, and the inner
        // test stops two threads from both building it.
        if (this.scopedInjector != null) {
            synchronized (this) {
                if (this.scopedInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjectorLocal = this.scopedInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte b = scopeSet.enterScope(this.scopeFlag);
                    Object markerVar = scopeAwareInjectorLocal.enterScope();
                    try {
                        this.instance = EventPermalinkSubscribeCardPager.getInstance(scopeUnawareInjector);
                        // Cleared only after getInstance returns, so if building throws, the next
                        // get tries again.
                        this.scopedInjector = null;
                    } finally {
                        // Scopes are left in the reverse order of entry, even when creation fails.
                        scopeAwareInjectorLocal.exitScope(markerVar);
                        scopeSet.exitScope(b);
                    }
                }
            }
        }
        return this.instance;
    }
}
