/*
 * Lists the messenger quick experiment specifications, each pairing an experiment name with the
 * experiment class that parses its parameters. The constructor fills a builder with a fixed list.
 * The first getSpecifications call adds the MQTT specification, attaches
 * SendMessageParametersExperiment to it and builds the set; later calls return that same set.
 * getInstance keeps one holder per process, created inside the singleton scope from the
 * application injector.
 */
package com.facebook.orca.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.media.upload.MessagesVideoResizingExperiment;
import com.facebook.orca.contacts.picker.abtest.BirthdayListAnnotationExperiment;
import com.facebook.orca.notify.NotificationVibrationPatternExperiment;
import com.facebook.orca.notify.abtest.MuteOptionsQuickExperiment;
import com.facebook.orca.notify.abtest.NewMessageNotificationRenotifyIntervalExperiment;
import com.facebook.orca.send.config.SendMessageParametersExperiment;
import com.facebook.orca.send.config.SendRetryExperiment;
import com.facebook.orca.threadview.seenheads.SeenHeadsMaxGroupSizeQuickExperiment;
import com.facebook.push.mqtt.QuickExperimentSpecification_MqttQuickExperimentSpecificationMethodAutoProvider;
import com.facebook.push.mqtt.annotations.MqttQuickExperimentSpecification;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MessagesQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Volatile, so the unsynchronized first check in getInstance sees a fully constructed holder.
     */
    private static volatile MessagesQuickExperimentSpecificationHolder instance;
    /**
     * Stays null until initialize runs, so read it only through getSpecifications.
     */
    private ImmutableSet<QuickExperimentSpecification> specifications;
    /**
     * Stays mutable until initialize builds the set; since Guava's build copies the elements,
     * anything added afterwards would not appear in specifications.
     */
    private final ImmutableSet.Builder specificationBuilder;
    private final QuickExperimentSpecification mqttSpecification;
    private boolean initialized;

    private static MessagesQuickExperimentSpecificationHolder createFromInjector(InjectorLike injector) {
        // The MQTT specification comes from its own method provider rather than from the injector
        // passed in.
        return new MessagesQuickExperimentSpecificationHolder((QuickExperimentSpecification) QuickExperimentSpecification_MqttQuickExperimentSpecificationMethodAutoProvider.provideMqttSpecification());
    }

    /**
     * With a null injector and no holder yet, this returns null and creates nothing; a later call
     * with an injector still builds the holder.
     */
    public static MessagesQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (MessagesQuickExperimentSpecificationHolder.class) {
                if (instance == null) {
                    if (injector != null) {
                        ScopeSet scopeSet = ScopeSet.get();
                        // Enters both the scope set's singleton scope and SingletonScope on the
                        // injector thread stack, then exits them in nested finally blocks in
                        // reverse order, even if construction throws.
                        byte lease = scopeSet.enterSingletonScope();
                        try {
                            InjectorThreadStack injectorThreadStack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
                            try {
                                // Built from the application injector rather than the caller's,
                                // matching the singleton scope just entered.
                                instance = createFromInjector(injector.getApplicationInjector());
                            } finally {
                                SingletonScope.exitScope(injectorThreadStack);
                            }
                        } finally {
                            scopeSet.exitScope(lease);
                        }
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public MessagesQuickExperimentSpecificationHolder(@MqttQuickExperimentSpecification QuickExperimentSpecification mqttSpecification) {
        // Adds eleven fixed specifications. For example, android_messenger_composer_tests maps to
        // CreateThreadActivityQuickExperiment, whose getConfig parses move_focus and no_keyboard.
        // Guava's ImmutableSet.Builder keeps insertion order and drops elements equal to earlier
        // ones.
        this.specificationBuilder = ImmutableSet.builder().add(QuickExperimentSpecification.newBuilder().setName("android_messenger_send_retries").setExperimentClass(SendRetryExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_messenger_video_resizing").setExperimentClass(MessagesVideoResizingExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("messenger_android_vibration_test").setExperimentClass(NotificationVibrationPatternExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_messenger_birthday_list_annotation").setExperimentClass(BirthdayListAnnotationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_messenger_mute_options").setExperimentClass(MuteOptionsQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_messenger_composer_tests").setExperimentClass(CreateThreadActivityQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_messenger_display_new_dr_group_size").setExperimentClass(SeenHeadsMaxGroupSizeQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_messenger_share_photos_2015_02_12").setExperimentClass(ShareToFacebookQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("group_calling_button_1").setExperimentClass(GroupCallingExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_messenger_low_memory_msite_rendering").setExperimentClass(LowMemoryMSiteRenderingQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_messenger_new_message_notification_reping_interval").setExperimentClass(NewMessageNotificationRenotifyIntervalExperiment.class).build());
        this.mqttSpecification = mqttSpecification;
        this.initialized = false;
    }

    // Builds the full set lazily, adding the MQTT specification once.
    private synchronized void initialize() {
        // The flag stops the MQTT specification from being added twice and the extra class from
        // being attached again. The method is synchronized, so concurrent first calls run it once.
        if (!this.initialized) {
            this.specificationBuilder.add(this.mqttSpecification);
            // Changes the injected MQTT specification object itself, not a copy held here.
            this.mqttSpecification.addExperimentClass(SendMessageParametersExperiment.class);
            this.specifications = this.specificationBuilder.build();
            this.initialized = true;
        }
    }

    /**
     * Goes through the synchronized initialize on every call, so all threads see the set built by
     * the first caller, and every call returns the same immutable object.
     */
    public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
        initialize();
        return this.specifications;
    }
}
