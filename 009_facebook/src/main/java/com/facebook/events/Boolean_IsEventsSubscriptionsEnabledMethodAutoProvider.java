/*
 * Computes the events subscriptions gate with EventsModule.isEventsSubscriptionsEnabled from the
 * quick-experiment controller and an EventsSubscriptionsExperiment. get resolves the controller
 * through this provider, and getInstance resolves it through a given injector.
 */
package com.facebook.events;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.events.gating.EventsSubscriptionsExperiment;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class Boolean_IsEventsSubscriptionsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        // Unlike the controller, the experiment is fetched through a no-argument getInstance, so
        // it does not come from the injector in use.
        return EventsModule.isEventsSubscriptionsEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance((InjectorLike) this), EventsSubscriptionsExperiment.getInstance());
    }

    private static Boolean createValue(InjectorLike injectorLike) {
        return EventsModule.isEventsSubscriptionsEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), EventsSubscriptionsExperiment.getInstance());
    }

    public static Boolean getInstance(InjectorLike injectorLike) {
        return createValue(injectorLike);
    }
}
