/*
 * Evaluates the send-and-share gate for events via EventsModule.isEventsSendShareEnabled, fed with
 * the quick-experiment controller and EventsShareSendQuickExperiment. get draws both inputs from
 * this provider acting as the injector, and getInstance draws them from the caller's injector.
 */
package com.facebook.events;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.events.gating.EventsShareSendQuickExperiment;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class Boolean_IsEventsSendShareEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        return EventsModule.isEventsSendShareEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance((InjectorLike) this), EventsShareSendQuickExperiment.getInstance(this));
    }

    private static Boolean createValue(InjectorLike injectorLike) {
        return EventsModule.isEventsSendShareEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), EventsShareSendQuickExperiment.getInstance(injectorLike));
    }

    /**
     * Recomputes every time, since nothing in this class retains the Boolean.
     */
    public static Boolean getInstance(InjectorLike injectorLike) {
        return createValue(injectorLike);
    }
}
