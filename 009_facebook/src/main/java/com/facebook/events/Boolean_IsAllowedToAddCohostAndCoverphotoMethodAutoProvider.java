/*
 * Supplies a Boolean gate for adding cohosts and cover photos. It does this by passing the
 * quick-experiment controller and EventsAddCohostAndCoverphotoExperiment to
 * EventsModule.isAllowedToAddCohostAndCoverphoto. The instance path (get) and the static path
 * (getInstance) build the same two inputs from an injector. getProvider wraps the injector in a
 * provider that reaches getInstance on each of its own get calls.
 */
package com.facebook.events;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.events.gating.EventsAddCohostAndCoverphotoExperiment;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsAllowedToAddCohostAndCoverphotoMethodAutoProvider extends AbstractProvider<Boolean> {
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        // Passes this provider in as the injector; the cast works because this final class is
        // itself an InjectorLike through AbstractProvider.
        return EventsModule.isAllowedToAddCohostAndCoverphoto((QuickExperimentController) QuickExperimentControllerImpl.getInstance((InjectorLike) this), EventsAddCohostAndCoverphotoExperiment.getInstance(this));
    }

    private static Boolean createValue(InjectorLike injectorLike) {
        return EventsModule.isAllowedToAddCohostAndCoverphoto((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), EventsAddCohostAndCoverphotoExperiment.getInstance(injectorLike));
    }

    /**
     * Nothing is cached, so every call resolves both inputs and evaluates the gate again.
     */
    public static Boolean getInstance(InjectorLike injectorLike) {
        return createValue(injectorLike);
    }

    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        return new Provider_Boolean_IsAllowedToAddCohostAndCoverphotoMethodAutoProvider__java_lang_Boolean__com_facebook_events_annotation_IsAllowedToAddCohostAndCoverphoto__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
