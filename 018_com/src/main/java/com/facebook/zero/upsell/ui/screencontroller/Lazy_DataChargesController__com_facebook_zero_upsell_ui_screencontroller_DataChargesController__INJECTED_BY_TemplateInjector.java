/*
 * Gives callers a DataChargesController that is only obtained when get() is first invoked. After
 * that, each call returns the same cached object. The constructor captures the injector, its
 * scope-aware injector and the scope id active at that moment. getController uses double-checked
 * locking on the volatile scopedInjector: the first caller enters the captured scope, fetches the
 * object through DataChargesController.getInstance, then clears scopedInjector.
 */
package com.facebook.zero.upsell.ui.screencontroller;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DataChargesController__com_facebook_zero_upsell_ui_screencontroller_DataChargesController__INJECTED_BY_TemplateInjector implements Lazy<DataChargesController> {
    private DataChargesController controller;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopedInjector;
    private final byte scopeId;

    @Override
    public DataChargesController get() {
        return getController();
    }

    public Lazy_DataChargesController__com_facebook_zero_upsell_ui_screencontroller_DataChargesController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopedInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeId = ScopeSet.get().getScope();
    }

    /**
     * Synchronizing on this instance means at most one thread runs the build. Threads that arrive
     * after the build see scopedInjector as null and return immediately.
     */
    public DataChargesController getController() {
        if (this.scopedInjector != null) {
            synchronized (this) {
                if (this.scopedInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scoped = this.scopedInjector;
                    ScopeSet previousScopeSet = ScopeSet.get();
                    byte previousScopeSetId = previousScopeSet.enterScope(this.scopeId);
                    Object previousScope = scoped.enterScope();
                    try {
                        // The object is requested through the scope-unaware injector while the
                        // saved scope is active. Storing it before setting scopedInjector to null
                        // means any thread that sees the null also sees the object.
                        this.controller = DataChargesController.getInstance(unawareInjector);
                        this.scopedInjector = null;
                    } finally {
                        scoped.exitScope(previousScope);
                        previousScopeSet.exitScope(previousScopeSetId);
                    }
                }
            }
        }
        return this.controller;
    }
}
