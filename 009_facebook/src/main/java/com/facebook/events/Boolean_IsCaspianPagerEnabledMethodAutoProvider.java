/*
 * Computes whether the Caspian pager is on by handing the quick-experiment controller and
 * CaspianSecondaryNavQuickExperiment to EventsModule.isCaspianPagerEnabled. get uses this provider
 * as the injector, while getInstance uses the injector it is given; both paths resolve the same
 * two inputs.
 */
package com.facebook.events;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.caspian.abtest.CaspianSecondaryNavQuickExperiment;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class Boolean_IsCaspianPagerEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        return EventsModule.isCaspianPagerEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance((InjectorLike) this), CaspianSecondaryNavQuickExperiment.getInstance(this));
    }

    private static Boolean createValue(InjectorLike injectorLike) {
        return EventsModule.isCaspianPagerEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), CaspianSecondaryNavQuickExperiment.getInstance(injectorLike));
    }

    /**
     * Each call resolves both inputs and evaluates the gate afresh, and no value is kept between
     * calls.
     */
    public static Boolean getInstance(InjectorLike injectorLike) {
        return createValue(injectorLike);
    }
}
