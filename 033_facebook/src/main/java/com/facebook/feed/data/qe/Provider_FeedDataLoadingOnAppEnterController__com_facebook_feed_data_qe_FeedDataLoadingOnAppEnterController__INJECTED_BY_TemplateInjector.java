/*
 * Supplies a FeedDataLoadingOnAppEnterController on demand, acting both as a Provider and as a
 * Lazy whose getValue simply defers to get. Each get first calls the controller's static
 * getInstance with no injector. Only if that returns null does it call getInstance again with the
 * scope-unaware injector. That second call is wrapped in the scope-aware injector's enter/exit
 * pair when one was captured at construction.
 */
package com.facebook.feed.data.qe;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FeedDataLoadingOnAppEnterController__com_facebook_feed_data_qe_FeedDataLoadingOnAppEnterController__INJECTED_BY_TemplateInjector
implements Lazy<FeedDataLoadingOnAppEnterController>,
Provider<FeedDataLoadingOnAppEnterController> {
    private final InjectorLike injector;
    
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;
    
    @Override
    public FeedDataLoadingOnAppEnterController getValue() {
        return get();
    }
    
    Provider_FeedDataLoadingOnAppEnterController__com_facebook_feed_data_qe_FeedDataLoadingOnAppEnterController__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean flag) {
        this.injector = injector;
        // When flag is false the field stays null, so get later skips the scope entry and calls
        // getInstance directly.
        if (flag) this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector(); else scopeAwareInjector = null;
    
    }
    
    public FeedDataLoadingOnAppEnterController get() {
        // A null injector is tried first, and the injector lookups below run only when this call
        // returns null.
        FeedDataLoadingOnAppEnterController controller = FeedDataLoadingOnAppEnterController.getInstance(null);
        if (controller == null) {
            ScopeUnawareInjector unaware = injector.getInjector().getScopeUnawareInjector();
            if (scopeAwareInjector != null) {
                // Create the controller inside the injector's scope and restore it afterwards
                java.lang.Object previousScope = scopeAwareInjector.enterScope();
                try {
                    controller = FeedDataLoadingOnAppEnterController.getInstance(unaware);
    
                } finally {
                    // Placed in finally so the previous scope is restored even when creating the
                    // controller throws.
                    scopeAwareInjector.exitScope(previousScope);
                }
            } else
                controller = FeedDataLoadingOnAppEnterController.getInstance(unaware);
    
        }
        return controller;
    }
}
