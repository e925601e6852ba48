/*
 * Supplies the set of ThreadListPromoHeaderController objects that ThreadListPromoManager merges
 * into its controllers. get and getSet both delegate to the static createSet, which returns a new
 * MultiBinderSet constructed with 0 on each call.
 */
package com.facebook.orca.threadlist.promo;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$ThreadListPromoHeaderController implements Provider<Set<ThreadListPromoHeaderController>> {
    private InjectorLike injector;

    @Override
    public Set<ThreadListPromoHeaderController> get() {
        return getSet();
    }

    public Set<ThreadListPromoHeaderController> getSet() {
        return createSet(this.injector);
    }

    public static Set<ThreadListPromoHeaderController> createSet(InjectorLike injector) {
        return new MultiBinderSet(0);
    }
}
