/*
 * Lists the six notification experiments for the experiment registry, pairing each experiment name
 * with the class that turns its parameters into a config. The set is built once per holder and
 * exposed read-only through getSpecifications.
 */
package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class NotificationsQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Six specifications, each built from a name and an experiment class; ImmutableSet keeps this
     * insertion order and drops duplicates.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_lockscreen_notifications_yellow").setQuickExperimentClass(LockScreenNotificationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_aggregated_notification_november").setQuickExperimentClass(SystemTrayAggregationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_beeper_notification").setQuickExperimentClass(NotificationBeeperExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("notifications_efficiency_november").setQuickExperimentClass(NotificationsEfficiencyExperiment.class).build(),
            QuickExperimentSpecification.newBuilder().setName("android_notification_auto_update").setQuickExperimentClass(NotificationAutoUpdateExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_notifications_autoscrolling").setQuickExperimentClass(NotificationsAutoScrollingExperiment.class).build());

    /**
     * The injector is unused, since the specifications need no dependencies.
     */
    private static NotificationsQuickExperimentSpecificationHolder createInstance(InjectorLike injector) {
        return new NotificationsQuickExperimentSpecificationHolder();
    }

    @Inject
    public NotificationsQuickExperimentSpecificationHolder() {
    }

    /**
     * Unlike the experiment singletons, every call builds a new holder and ignores the injector.
     */
    public static NotificationsQuickExperimentSpecificationHolder getInstance(InjectorLike value) {
        return createInstance(value);
    }

    /**
     * Returns the ImmutableSet itself, so callers cannot add or remove entries.
     */
    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
