/*
 * Lazy provider for FB4AAddToGroupsIntentBuilder. It first calls getInstance with a null injector.
 * Only when that returns null does it build the object through the scope-unaware injector,
 * entering the current scope around that call when a scope-aware injector exists.
 */
package com.facebook.groups.fb4a.addtogroups;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FB4AAddToGroupsIntentBuilder__com_facebook_groups_fb4a_addtogroups_FB4AAddToGroupsIntentBuilder__INJECTED_BY_TemplateInjector implements Lazy<FB4AAddToGroupsIntentBuilder>, Provider<FB4AAddToGroupsIntentBuilder> {

    private final InjectorLike injectorLike;
    /**
     * This can be null, and getBuilder then calls getInstance directly without entering any scope.
     */
    @Nullable private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public FB4AAddToGroupsIntentBuilder get() {
        return getBuilder();
    }

    
    Provider_FB4AAddToGroupsIntentBuilder__com_facebook_groups_fb4a_addtogroups_FB4AAddToGroupsIntentBuilder__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // The scope-aware injector is captured once, when the provider is constructed. It is
        // reused on every later get call.
        scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    private FB4AAddToGroupsIntentBuilder getBuilder() {
        // A non-null result from this first call is returned as is, and the injector is never
        // touched.
        FB4AAddToGroupsIntentBuilder local = FB4AAddToGroupsIntentBuilder.getInstance(null); if (local == null) {
            ScopeUnawareInjector unwrapped = injectorLike.getInjector().getScopeUnawareInjector();
            // Build inside the current scope and restore it afterwards.
            if (scopeAwareInjector != null) {
                Object scopeAwareMemento = scopeAwareInjector.enterScope();
                try {
                    local = FB4AAddToGroupsIntentBuilder.getInstance(unwrapped);
                } finally {
                    // exitScope sits in the finally block, so the scope is restored even when
                    // getInstance throws.
                    scopeAwareInjector.exitScope(scopeAwareMemento);
                }
            } else {
                local = FB4AAddToGroupsIntentBuilder.getInstance(unwrapped);
            }
        }
        return local;
    }
}
