/*
 * Registers the events quick experiments. Each of the nine specifications pairs an experiment name
 * with the class that implements it, and getSpecifications hands out that set. The holder itself
 * is a lazily created singleton, obtained through getInstance using the same double-checked,
 * scoped creation as the experiment classes.
 */
package com.facebook.events.gating;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.events.connectionqe.EventsPrivacySplitExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventsQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Volatile, so the unlocked null check in getInstance never sees a half-built holder.
     */
    private static volatile EventsQuickExperimentSpecificationHolder instance;
    /**
     * Built when each holder object is constructed. For the experiment classes whose code appears
     * here, each name equals the string that class returns from getName: for example,
     * "fb4a_events_standalone_launcher" goes with EventsLauncherExperiment. A name changed in one
     * place must be changed in the other. The set is immutable, so callers cannot add or remove
     * entries.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("fb4a_events_graphql_mutation").setQuickExperimentClass(EventsGraphQLMutationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_events_coverphoto_cohost_creation").setQuickExperimentClass(EventsAddCohostAndCoverphotoExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_events_connection_split").setQuickExperimentClass(EventsPrivacySplitExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("pma_events_permalink").setQuickExperimentClass(PagesEventPermalinkExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_events_standalone_launcher").setQuickExperimentClass(EventsLauncherExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("events_message_guests_android").setQuickExperimentClass(EventsSendMessageGuestsExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("events_follow_calendar").setQuickExperimentClass(EventsSubscriptionsExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_events_permalink_subscribe_card").setQuickExperimentClass(EventsPermalinkSubscribeCardExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_events_share_send_button").setQuickExperimentClass(EventsShareSendQuickExperiment.class).build());

    private static EventsQuickExperimentSpecificationHolder createInstance() {
        return new EventsQuickExperimentSpecificationHolder();
    }

    @Inject
    public EventsQuickExperimentSpecificationHolder() {
    }

    public static EventsQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injectorLike) {
        // Lazily creates the singleton inside the singleton scope
        if (instance == null) {
            synchronized (EventsQuickExperimentSpecificationHolder.class) {
                // When injectorLike is null and no holder exists yet, nothing is created and null
                // is returned, so callers must handle a null result.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            // Created inside both the singleton scope and the saved scope state.
                            // The finally blocks below undo these in reverse order, even if
                            // construction throws.
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
        // The same immutable set is returned on every call; no copy is made.
        return this.specifications;
    }
}
