/*
 * Registers six notification experiments with the quick-experiment registry, giving each a name,
 * an optional scope and the experiment class that parses its parameters. The set is built once in
 * the constructor, and getSpecifications returns that same immutable set on every call.
 */
package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class NotificationsQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private final ImmutableSet<QuickExperimentSpecification> specifications;

    @Inject
    public NotificationsQuickExperimentSpecificationHolder() {
        // Scopes differ: fb4a_vibrate is device-scoped, notification_list_load_perf sets no scope,
        // and the other four are user-scoped. The trailing empty array is the varargs tail of
        // ImmutableSet.of's six-plus-varargs overload and adds no element.
        this.specifications = ImmutableSet.of(
                QuickExperimentSpecification.newBuilder().setName("fb4a_vibrate").setDeviceScoped().setExperimentClass(NotificationsVibrateExperiment.class).build(),
                QuickExperimentSpecification.newBuilder().setName("fb4a_persistent_top_notification").setUserScoped().setExperimentClass(NotificationsPersistentTopExperiment.class).build(),
                QuickExperimentSpecification.newBuilder().setName("notification_list_load_perf").setExperimentClass(NotificationsListLoadPerfExperiment.class).build(),
                QuickExperimentSpecification.newBuilder().setName("android_lockscreen_notifications_1").setExperimentClass(LockScreenNotificationExperiment.class).setUserScoped().build(),
                QuickExperimentSpecification.newBuilder().setName("system_tray_no_aggregation").setExperimentClass(SystemTrayNoAggregationExperiment.class).setUserScoped().build(),
                QuickExperimentSpecification.newBuilder().setName("notifications_prefetching_feedback").setExperimentClass(NotificationsPrefetchingFeedbackExperiment.class).setUserScoped().build(),
                new QuickExperimentSpecification[0]);
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
