/*
 * Provides the injectable set of ItemListFeedUnitController bindings; the set is built with
 * argument 0 and nothing is added, so get and provide return an empty set.
 */
package com.facebook.feed.ui.itemlistfeedunits;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$ItemListFeedUnitController implements Provider<Set<ItemListFeedUnitController>> {
    private InjectorLike injector;

    @Override // javax.inject.Provider
    public Set<ItemListFeedUnitController> get() {
        return provide();
    }

    public Set<ItemListFeedUnitController> provide() {
        return provideItemListFeedUnitControllers(this.injector);
    }

    public static Set<ItemListFeedUnitController> provideItemListFeedUnitControllers(InjectorLike injectorLike) {
        return new MultiBinderSet(0);
    }
}
