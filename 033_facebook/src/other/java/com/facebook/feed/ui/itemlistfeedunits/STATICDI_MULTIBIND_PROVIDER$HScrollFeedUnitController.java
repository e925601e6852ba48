/*
 * Provides the injectable set of HScrollFeedUnitController bindings. It holds one entry,
 * DigitalGoodsController, obtained from the injector passed to the constructor. A new set is built
 * on every get or provide call.
 */
package com.facebook.feed.ui.itemlistfeedunits;

import com.facebook.feed.ui.itemlistfeedunits.neko.DigitalGoodsController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$HScrollFeedUnitController implements Provider<Set<HScrollFeedUnitController>> {
    private final InjectorLike injector;

    public STATICDI_MULTIBIND_PROVIDER$HScrollFeedUnitController(InjectorLike injector) {
        this.injector = injector;
    }

    @Override // javax.inject.Provider
    public Set<HScrollFeedUnitController> get() {
        return provide();
    }

    public Set<HScrollFeedUnitController> provide() {
        return provideHScrollFeedUnitControllers(this.injector);
    }

    public static Set<HScrollFeedUnitController> provideHScrollFeedUnitControllers(InjectorLike injectorLike) {
        // The argument 1 matches the number of controllers added below; registering another
        // controller means adding another add call here.
        MultiBinderSet multiBinderSet = new MultiBinderSet(1);
        multiBinderSet.add(DigitalGoodsController.getInstance(injectorLike));
        return multiBinderSet;
    }
}
