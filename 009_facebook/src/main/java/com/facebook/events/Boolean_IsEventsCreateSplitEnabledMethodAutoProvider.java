/*
 * Supplies the Boolean for whether event creation is split, computed by
 * EventsModule.isEventsCreateSplitEnabled from the quick-experiment controller and
 * EventsCreateSplitExperiment. get resolves those inputs using this provider as the injector, and
 * getInstance resolves them using the caller's injector. getProvider hands out a provider bound to
 * an injector for deferred lookups.
 */
package com.facebook.events;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.events.gating.EventsCreateSplitExperiment;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsEventsCreateSplitEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        return EventsModule.isEventsCreateSplitEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance((InjectorLike) this), EventsCreateSplitExperiment.getInstance(this));
    }

    private static Boolean createValue(InjectorLike injectorLike) {
        return EventsModule.isEventsCreateSplitEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), EventsCreateSplitExperiment.getInstance(injectorLike));
    }

    /**
     * Recomputes on every call, since nothing here stores the result.
     */
    public static Boolean getInstance(InjectorLike injectorLike) {
        return createValue(injectorLike);
    }

    /**
     * The returned provider keeps the injector and resolves the value only when its own get is
     * called.
     */
    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        return new Provider_Boolean_IsEventsCreateSplitEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_events_annotation_IsEventsCreateSplitEnabled__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
