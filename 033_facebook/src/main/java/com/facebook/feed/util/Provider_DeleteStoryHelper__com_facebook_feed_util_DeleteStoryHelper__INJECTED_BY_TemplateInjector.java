/*
 * Supplies DeleteStoryHelper objects to callers that ask through a javax.inject Provider. The
 * constructor decides once whether creation will run inside the application's scope-aware
 * injector. Each get() then forwards to createDeleteStoryHelper, which calls
 * DeleteStoryHelper.getInstance with the application's scope-unaware injector, wrapped in an
 * enter/exit scope pair when a scope-aware injector was captured.
 */
package com.facebook.feed.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DeleteStoryHelper__com_facebook_feed_util_DeleteStoryHelper__INJECTED_BY_TemplateInjector implements Provider<DeleteStoryHelper> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public DeleteStoryHelper get() {
        return createDeleteStoryHelper();
    }

    /**
     * When injectRecursive is false, the scope-aware injector stays null, so creation later skips
     * scope entry entirely.
     */
    Provider_DeleteStoryHelper__com_facebook_feed_util_DeleteStoryHelper__INJECTED_BY_TemplateInjector(InjectorLike newInjector, boolean injectRecursive) {
        injector = newInjector;
        if (injectRecursive) {
            scopeAwareInjector = newInjector.getApplicationInjector().getScopeAwareInjector();
        } else {
            scopeAwareInjector = null;
        }
    }

    public DeleteStoryHelper createDeleteStoryHelper() {
        final ScopeUnawareInjector scopeUnawareInjector = injector.getApplicationInjector().getScopeUnawareInjector();
        if (scopeAwareInjector != null) {
            // The handle returned here must go back to exitScope; the finally block restores the
            // scope even when getInstance throws.
            final Object scope = scopeAwareInjector.enterScope();
            try {
                return DeleteStoryHelper.getInstance(scopeUnawareInjector);
            } finally {
                scopeAwareInjector.exitScope(scope);
            }
        } else {
            return DeleteStoryHelper.getInstance(scopeUnawareInjector);
        }
    }
}
