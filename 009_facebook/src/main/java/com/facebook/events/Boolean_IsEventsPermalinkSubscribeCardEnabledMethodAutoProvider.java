/*
 * Yields the Boolean for the permalink subscribe card gate, computed by
 * EventsModule.isEventsPermalinkSubscribeCardEnabled from the quick-experiment controller and
 * EventsPermalinkSubscribeCardExperiment. get and getInstance differ only in which injector
 * resolves those two inputs: get uses this provider, getInstance uses the caller's. getProvider
 * packages an injector into a provider for later lookups.
 */
package com.facebook.events;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.events.gating.EventsPermalinkSubscribeCardExperiment;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsEventsPermalinkSubscribeCardEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        return EventsModule.isEventsPermalinkSubscribeCardEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance((InjectorLike) this), EventsPermalinkSubscribeCardExperiment.getInstance(this));
    }

    private static Boolean createValue(InjectorLike injectorLike) {
        return EventsModule.isEventsPermalinkSubscribeCardEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), EventsPermalinkSubscribeCardExperiment.getInstance(injectorLike));
    }

    /**
     * Both dependencies are looked up and the gate is evaluated on every call, and results are not
     * cached.
     */
    public static Boolean getInstance(InjectorLike injectorLike) {
        return createValue(injectorLike);
    }

    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        return new Provider_Boolean_IsEventsPermalinkSubscribeCardEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_events_annotation_IsEventsPermalinkSubscribeCardEnabled__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
