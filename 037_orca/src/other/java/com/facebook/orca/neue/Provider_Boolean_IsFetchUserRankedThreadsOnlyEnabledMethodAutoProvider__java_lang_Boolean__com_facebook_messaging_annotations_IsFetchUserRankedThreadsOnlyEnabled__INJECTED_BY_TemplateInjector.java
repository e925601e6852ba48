/*
 * Provider that returns the ranked-threads-only flag by calling the static getter on
 * Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider. load can wrap that call in a
 * scope entered on a scope-aware injector. However, the constructor stores null in that final
 * field, so every call takes the direct branch.
 */
package com.facebook.orca.neue;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsFetchUserRankedThreadsOnlyEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public final Boolean get() {
        return load();
    }

    Provider_Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsFetchUserRankedThreadsOnlyEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = null;
    }

    private Boolean load() {
        this.injector.getInjector().getScopeUnawareInjector();
        Boolean fetchUserRankedThreadsOnlyEnabled;
        // When a scope-aware injector is present, its scope is entered before the read and exited
        // in finally. This means the scope is left even if the getter throws.
        if (this.scopeAwareInjector != null) {
            Object scopeToken = this.scopeAwareInjector.enterScope();
            try {
                fetchUserRankedThreadsOnlyEnabled = Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider.getFetchUserRankedThreadsOnlyEnabled();
            } finally {
                this.scopeAwareInjector.exitScope(scopeToken);
            }
        } else {
            fetchUserRankedThreadsOnlyEnabled = Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider.getFetchUserRankedThreadsOnlyEnabled();
        }
        return fetchUserRankedThreadsOnlyEnabled;
    }
}
