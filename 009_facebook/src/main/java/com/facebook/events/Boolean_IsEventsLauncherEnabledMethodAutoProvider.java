/*
 * Produces the Boolean gate for the events launcher by passing the quick-experiment controller and
 * EventsLauncherExperiment to EventsModule.isEventsLauncherEnabled. get resolves those inputs
 * through this provider itself, and getInstance resolves them through a given injector.
 * getProvider returns a provider that defers the lookup until its own get is called.
 */
package com.facebook.events;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.events.gating.EventsLauncherExperiment;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsEventsLauncherEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        // The cast is valid because this final class is itself an InjectorLike via
        // AbstractProvider.
        return EventsModule.isEventsLauncherEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance((InjectorLike) this), EventsLauncherExperiment.getInstance(this));
    }

    private static Boolean createValue(InjectorLike injectorLike) {
        return EventsModule.isEventsLauncherEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), EventsLauncherExperiment.getInstance(injectorLike));
    }

    /**
     * No value is stored, so each call evaluates the gate again.
     */
    public static Boolean getInstance(InjectorLike injectorLike) {
        return createValue(injectorLike);
    }

    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        return new Provider_Boolean_IsEventsLauncherEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_events_annotation_IsEventsLauncherEnabled__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
