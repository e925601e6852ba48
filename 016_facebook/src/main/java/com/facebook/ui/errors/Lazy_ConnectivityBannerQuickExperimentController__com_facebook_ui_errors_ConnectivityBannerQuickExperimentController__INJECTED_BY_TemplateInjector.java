/*
 * Holds off creating a ConnectivityBannerQuickExperimentController until it is first asked for,
 * then caches it for this object's lifetime. The injector, its scope-aware injector and the
 * current ScopeSet scope id are taken at construction. get uses them once to build the controller
 * under the same scope that was active when this object was created. A null scopedInjector
 * afterwards means the cached instance is ready.
 */
package com.facebook.ui.errors;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ConnectivityBannerQuickExperimentController__com_facebook_ui_errors_ConnectivityBannerQuickExperimentController__INJECTED_BY_TemplateInjector implements Lazy<ConnectivityBannerQuickExperimentController> {
    /**
     * Stays null until the first get finishes. It is published through the later volatile write of
     * null to scopedInjector.
     */
    private ConnectivityBannerQuickExperimentController instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopedInjector;
    private final byte scopeId;

    public Object provide() {
        return get();
    }

    public Lazy_ConnectivityBannerQuickExperimentController__com_facebook_ui_errors_ConnectivityBannerQuickExperimentController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopedInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeId = ScopeSet.get().getScope();
    }

    // Resolves the instance once, inside the scope captured at construction.
    public ConnectivityBannerQuickExperimentController get() {
        // A non-null value means nothing has been built yet, and only then is the lock taken.
        ScopeAwareInjector currentInjector = this.scopedInjector;
        if (currentInjector != null) {
            synchronized (this) {
                if (this.scopedInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector awareInjector = this.scopedInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    // Saves the caller's scope and switches to the one captured at construction.
                    // The finally block exits the injector scope first and then restores this
                    // saved scope, in reverse order of entry.
                    byte previousScope = scopeSet.enterScope(this.scopeId);
                    Object token = awareInjector.enterScope();
                    try {
                        this.instance = ConnectivityBannerQuickExperimentController.getInstance(unawareInjector);
                        // Set only after getInstance returns, so a failed build leaves the next
                        // call free to try again.
                        this.scopedInjector = null;
                    } finally {
                        awareInjector.exitScope(token);
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
