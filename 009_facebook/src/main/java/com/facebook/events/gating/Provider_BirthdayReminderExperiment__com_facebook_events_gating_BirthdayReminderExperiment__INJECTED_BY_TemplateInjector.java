/*
 * Supplies BirthdayReminderExperiment through both the Lazy and Provider interfaces, with get
 * delegating to provide. provide first calls getInstance with a null injector. Only if that gives
 * null does it call again with the scope-unaware injector, inside the scope-aware injector's scope
 * when one exists. The provider caches nothing, so every get repeats this lookup.
 */
package com.facebook.events.gating;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_BirthdayReminderExperiment__com_facebook_events_gating_BirthdayReminderExperiment__INJECTED_BY_TemplateInjector implements Lazy<BirthdayReminderExperiment>, Provider<BirthdayReminderExperiment> {
    private final InjectorLike injectorLike;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public BirthdayReminderExperiment get() {
        return provide();
    }

    Provider_BirthdayReminderExperiment__com_facebook_events_gating_BirthdayReminderExperiment__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // Read once at construction and may be null; in that case provide calls getInstance
        // without entering any scope.
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    private BirthdayReminderExperiment provide() {
        Object instance;
        Object experiment = BirthdayReminderExperiment.getInstance((InjectorLike) null);
        if (experiment == null) {
            ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    instance = BirthdayReminderExperiment.getInstance(injector);
                } finally {
                    // Exited in finally so the scope is left even when getInstance throws.
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                instance = BirthdayReminderExperiment.getInstance(injector);
            }
            experiment = instance;
        }
        // If the second call also returns null, provide returns null.
        return (BirthdayReminderExperiment) experiment;
    }
}
