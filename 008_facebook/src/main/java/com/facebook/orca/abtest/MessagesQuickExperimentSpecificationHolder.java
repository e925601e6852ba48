/*
 * Singleton registry that builds the set of quick experiment specifications. The constructor fills
 * a builder with thirteen name-to-class specifications and sets the injected MQTT specification
 * aside. On the first getSpecifications call, ensureInitialized attaches
 * SendMessageParametersExperiment to the MQTT specification, adds it to the builder, and builds
 * the immutable set once. Later calls return that cached set. getInstance creates the single
 * instance lazily, using double-checked locking inside the singleton scopes.
 */
package com.facebook.orca.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.attribution.MessengerAttributionQuickExperiment;
import com.facebook.orca.notify.NotificationVibrationPatternExperiment;
import com.facebook.orca.notify.abtest.NewMessageNotificationRenotifyIntervalExperiment;
import com.facebook.orca.send.config.SendMessageParametersExperiment;
import com.facebook.orca.send.config.SendRetryExperiment;
import com.facebook.orca.contacts.picker.abtest.RankedThreadsPickerExperiment;
import com.facebook.orca.threadview.seenheads.SeenHeadsMaxGroupSizeQuickExperiment;
import com.facebook.push.mqtt.QuickExperimentSpecification_MqttQuickExperimentSpecificationMethodAutoProvider;
import com.facebook.push.mqtt.annotations.MqttQuickExperimentSpecification;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MessagesQuickExperimentSpecificationHolder
  implements QuickExperimentSpecificationHolder
{
  /**
   * Volatile so that the unlocked null check in getInstance sees a fully constructed holder.
   */
  private static volatile MessagesQuickExperimentSpecificationHolder instance;
  /**
   * Read and written only inside the synchronized ensureInitialized, so the MQTT specification is
   * added at most once.
   */
  private boolean initialized;
  private final QuickExperimentSpecification mqttSpecification;
  /**
   * Stays null until ensureInitialized runs, so it must be read only through getSpecifications.
   */
  private ImmutableSet<QuickExperimentSpecification> specifications;
  /**
   * A mutable builder that is built only once, when ensureInitialized runs for the first time.
   */
  private final ImmutableSet.Builder specificationsBuilder;

  @Inject
  public MessagesQuickExperimentSpecificationHolder(@MqttQuickExperimentSpecification QuickExperimentSpecification mqttSpecification)
  {
    ImmutableSet.Builder builder = ImmutableSet.builder();
    // The array length must equal the number of entries filled below. For each experiment class
    // shown, the name given equals that class's getExperimentName string.
    QuickExperimentSpecification[] experimentSpecifications = new QuickExperimentSpecification[13];
    experimentSpecifications[0] = QuickExperimentSpecification.newBuilder().setName("android_messenger_send_auto_retry").setExperimentClass(SendRetryExperiment.class).build();
    experimentSpecifications[1] = QuickExperimentSpecification.newBuilder().setName("messenger_android_vibration_test").setExperimentClass(NotificationVibrationPatternExperiment.class).build();
    experimentSpecifications[2] = QuickExperimentSpecification.newBuilder().setName("android_messenger_display_new_dr_group_size").setExperimentClass(SeenHeadsMaxGroupSizeQuickExperiment.class).build();
    experimentSpecifications[3] = QuickExperimentSpecification.newBuilder().setName("android_messenger_attribution").setExperimentClass(MessengerAttributionQuickExperiment.class).build();
    experimentSpecifications[4] = QuickExperimentSpecification.newBuilder().setName("android_messenger_share_photos_2015_04_09").setExperimentClass(ShareToFacebookQuickExperiment.class).build();
    experimentSpecifications[5] = QuickExperimentSpecification.newBuilder().setName("android_messenger_low_memory_msite_rendering").setExperimentClass(MSiteRenderingQuickExperiment.class).build();
    experimentSpecifications[6] = QuickExperimentSpecification.newBuilder().setName("android_messenger_skip_confirmation").setExperimentClass(ShowSkipConfirmationSyncContactQuickExperiment.class).build();
    experimentSpecifications[7] = QuickExperimentSpecification.newBuilder().setName("android_messenger_new_message_notification_reping_interval").setExperimentClass(NewMessageNotificationRenotifyIntervalExperiment.class).build();
    experimentSpecifications[8] = QuickExperimentSpecification.newBuilder().setName("android_messenger_optimistic_rendering").setExperimentClass(OptimisticSendExperiment.class).build();
    experimentSpecifications[9] = QuickExperimentSpecification.newBuilder().setName("android_messenger_app_icon_badging_lg").setExperimentClass(MessengerLgAppIconBadgingExperiment.class).build();
    experimentSpecifications[10] = QuickExperimentSpecification.newBuilder().setName("android_messenger_stitch_in_messages_hole_check_disabled").setExperimentClass(StitchInMessagesHoleCheckDisabledExperiment.class).build();
    experimentSpecifications[11] = QuickExperimentSpecification.newBuilder().setName("messenger_alternate_forward_icon_android").setExperimentClass(AlternateForwardIconExperiment.class).build();
    experimentSpecifications[12] = QuickExperimentSpecification.newBuilder().setName("android_messenger_ranked_threads_picker").setExperimentClass(RankedThreadsPickerExperiment.class).build();
    // Guava's varargs add returns the same builder. A set built from it keeps one copy of any
    // equal specifications.
    this.specificationsBuilder = builder.add(experimentSpecifications);
    this.mqttSpecification = mqttSpecification;
    this.initialized = false;
  }

  private static MessagesQuickExperimentSpecificationHolder createInstance(InjectorLike injector)
  {
    // The MQTT specification comes from its auto-provider's static getInstance, not from the
    // injector argument.
    MessagesQuickExperimentSpecificationHolder holder = new MessagesQuickExperimentSpecificationHolder(QuickExperimentSpecification_MqttQuickExperimentSpecificationMethodAutoProvider.getInstance());
    return holder;
  }

  // Adds the MQTT specification once and builds the final set
  private synchronized void ensureInitialized()
  {
    if (!this.initialized)
    {
      // The MQTT specification is added here rather than in the constructor. As a result, the
      // extra experiment class below is attached to the same object before the set is built.
      this.specificationsBuilder.add(this.mqttSpecification);
      QuickExperimentSpecification mqttSpec = this.mqttSpecification;
      Class experimentClass = SendMessageParametersExperiment.class;
      mqttSpec.addExperimentClass(experimentClass);
      this.specifications = this.specificationsBuilder.build();
      // Set last, so that a later call skips the block and returns the set already built.
      this.initialized = true;
    }
  }

  // Lazily creates the singleton inside the singleton scope
  public static MessagesQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector)
  {
    if (instance == null)
    {
      synchronized (MessagesQuickExperimentSpecificationHolder.class)
      {
        // If no instance exists yet and the injector is null, nothing is created and null is
        // returned.
        if (instance == null && injector != null)
        {
          ScopeSet scopeSet = ScopeSet.get();
          // The scope set is entered first and left last. The nested finally blocks undo both
          // scopes even if construction throws.
          byte scopeState = scopeSet.enterSingletonScope();
          try
          {
            InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
            try
            {
              // Created from the application injector while the singleton scope is active.
              instance = createInstance(injector.getApplicationInjector());
            }
            finally
            {
              SingletonScope.exitScope(threadStack);
            }
          }
          finally
          {
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }
    return instance;
  }

  public final ImmutableSet<QuickExperimentSpecification> getSpecifications()
  {
    // The first call triggers the one-time build; later calls return the same set.
    ensureInitialized();
    return this.specifications;
  }
}
