/*
 * Supplies the set of ThreadListPromoDialogController objects that ThreadListPromoManager merges
 * into its controllers. get and getSet both delegate to the static createSet, which returns a new
 * MultiBinderSet constructed with 0 on each call.
 */
package com.facebook.orca.threadlist.promo;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$ThreadListPromoDialogController implements Provider<Set<ThreadListPromoDialogController>> {
    private InjectorLike injector;

    @Override
    public Set<ThreadListPromoDialogController> get() {
        return getSet();
    }

    public Set<ThreadListPromoDialogController> getSet() {
        return createSet(this.injector);
    }

    public static Set<ThreadListPromoDialogController> createSet(InjectorLike injector) {
        return new MultiBinderSet(0);
    }
}
