/*
 * Supplies the Boolean gate for native event permalinks on pages, computed by
 * EventsModule.isNativePagesEventPermalinkEnabled from the quick-experiment controller and
 * PagesEventPermalinkExperiment. get resolves both inputs with this provider acting as the
 * injector, and getInstance resolves them with the injector it receives. getProvider hands back a
 * provider that holds the injector and looks the value up on demand.
 */
package com.facebook.events;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.events.gating.PagesEventPermalinkExperiment;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsNativePagesEventPermalinkEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        return EventsModule.isNativePagesEventPermalinkEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance((InjectorLike) this), PagesEventPermalinkExperiment.getInstance(this));
    }

    private static Boolean createValue(InjectorLike injectorLike) {
        return EventsModule.isNativePagesEventPermalinkEnabled((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), PagesEventPermalinkExperiment.getInstance(injectorLike));
    }

    /**
     * No caching: every call repeats both lookups and the gate check.
     */
    public static Boolean getInstance(InjectorLike injectorLike) {
        return createValue(injectorLike);
    }

    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        return new Provider_Boolean_IsNativePagesEventPermalinkEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_events_annotation_IsNativePagesEventPermalinkEnabled__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
