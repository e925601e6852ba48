/*
 * Returns the Boolean gate for messaging event guests, computed by
 * EventsModule.isEventsSendMessageGuestsEnabled from the quick-experiment controller and
 * EventsSendMessageGuestsExperiment. The instance get path resolves them with this provider as the
 * injector, and the static getInstance path uses the injector passed in. getProvider gives a lazy
 * provider bound to that injector.
 */
package com.facebook.events;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.events.gating.EventsSendMessageGuestsExperiment;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsEventsSendMessageGuestsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        // The cast always succeeds because this final class is an InjectorLike through
        // AbstractProvider.
        return EventsModule.isEventsSendMessageGuestsEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance((InjectorLike) this), EventsSendMessageGuestsExperiment.getInstance(this));
    }

    private static Boolean createValue(InjectorLike injectorLike) {
        return EventsModule.isEventsSendMessageGuestsEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), EventsSendMessageGuestsExperiment.getInstance(injectorLike));
    }

    /**
     * Each call repeats the lookups and the gate check, with nothing retained.
     */
    public static Boolean getInstance(InjectorLike injectorLike) {
        return createValue(injectorLike);
    }

    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        return new Provider_Boolean_IsEventsSendMessageGuestsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_events_annotation_IsEventsSendMessageGuestsEnabled__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
