/*
 * Registers the notifications quick experiments: each specification pairs an experiment name with
 * the QuickExperiment class whose getConfig turns that experiment's parameters into a config
 * object. The set is built when a holder is constructed, and getSpecifications returns that same
 * set on every call. getInstance is not cached, so each call builds a new holder and, with it, a
 * new set. In the classes shown, each name here equals what that class's getName returns, such as
 * "notification_story_preload" for NotificationsStoryPreloadExperiment.
 */
package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * The registry reaches these experiments only through getSpecifications, so adding an experiment
 * means adding one builder entry to the field below. If two entries compare equal, ImmutableSet.of
 * keeps only the first of them.
 */
public class NotificationsQuickExperimentSpecificationHolder
implements QuickExperimentSpecificationHolder {

    /**
     * Guava's of() takes six elements and then a varargs array, so the array carries entries seven
     * to seventeen. The set keeps insertion order.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_lockscreen_notifications_yellow").setExperimentClass(LockScreenNotificationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_notifications_sync_march").setExperimentClass(NotificationsSyncExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_notification_auto_update_2").setExperimentClass(NotificationAutoUpdateExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_notification_get_deprecation_january").setExperimentClass(NotificationGetDeprecationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("notification_story_preload").setExperimentClass(NotificationsStoryPreloadExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_notifications_smart_prefetch").setExperimentClass(NotificationsSmartPrefetchExperiment.class).build(), new QuickExperimentSpecification[]{QuickExperimentSpecification.newBuilder().setName("android_notifications_flatbuffer").setExperimentClass(NotificationsFlatBufferExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_notifications_push_in_color").setExperimentClass(NotificationsPushInColorExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_notifications_push_permalink_back").setExperimentClass(NotificationPushPermalinkBackExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_notifications_read_state").setExperimentClass(NotificationsSyncReadStateExperiment.class).build(),
        QuickExperimentSpecification.newBuilder().setName("android_aggregated_notification_november").setExperimentClass(SystemTrayAggregationExperiment.class).build(),
        QuickExperimentSpecification.newBuilder().setName("android_beeper_notification").setExperimentClass(NotificationBeeperExperiment.class).build(),
        QuickExperimentSpecification.newBuilder().setName("notifications_efficiency_november").setExperimentClass(NotificationsEfficiencyExperiment.class).build(),
        QuickExperimentSpecification.newBuilder().setName("android_notifications_autoscrolling").setExperimentClass(NotificationsAutoScrollingExperiment.class).build(),
        QuickExperimentSpecification.newBuilder().setName("notification_list_load_perf").setExperimentClass(NotificationsListLoadPerfExperiment.class).build(),
        QuickExperimentSpecification.newBuilder().setName("system_tray_no_aggregation").setExperimentClass(SystemTrayNoAggregationExperiment.class).build(),
        QuickExperimentSpecification.newBuilder().setName("notifications_prefetching_feedback").setExperimentClass(NotificationsPrefetchingFeedbackExperiment.class).build()});

    /**
     * Does no work of its own; the field initializer has already built all seventeen
     * specifications before the constructor body runs.
     */
    @Inject
    public NotificationsQuickExperimentSpecificationHolder() {
    }

    /**
     * Returns a fresh holder on each call rather than a shared one, unlike the experiment classes,
     * which keep a volatile static instance.
     */
    public static NotificationsQuickExperimentSpecificationHolder getInstance() {
        return createInstance();
    }

    /**
     * Returns the holder's own set rather than a copy; it is immutable, so callers cannot add or
     * remove entries.
     */
    public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }

    private static NotificationsQuickExperimentSpecificationHolder createInstance() {
        return new NotificationsQuickExperimentSpecificationHolder();
    }
}
