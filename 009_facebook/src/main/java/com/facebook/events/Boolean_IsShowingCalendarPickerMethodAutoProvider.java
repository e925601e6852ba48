/*
 * Decides whether the calendar picker is shown, via EventsModule.isShowingCalendarPicker over the
 * quick-experiment controller and EventsCalendarPickerExperiment. The instance get uses this
 * provider as the injector, and the static getInstance uses the caller's.
 */
package com.facebook.events;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.events.gating.EventsCalendarPickerExperiment;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class Boolean_IsShowingCalendarPickerMethodAutoProvider extends AbstractProvider<Boolean> {
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        // Casting this is valid since the final class is an InjectorLike through AbstractProvider.
        return EventsModule.isShowingCalendarPicker((QuickExperimentController) QuickExperimentControllerImpl.getInstance((InjectorLike) this), EventsCalendarPickerExperiment.getInstance(this));
    }

    private static Boolean createValue(InjectorLike injectorLike) {
        return EventsModule.isShowingCalendarPicker((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), EventsCalendarPickerExperiment.getInstance(injectorLike));
    }

    /**
     * Each call builds the inputs and evaluates again, keeping no result.
     */
    public static Boolean getInstance(InjectorLike injectorLike) {
        return createValue(injectorLike);
    }
}
