/*
 * Registers five quick experiments by pairing each experiment name string with the class that
 * turns its parameters into a config. The set is built by a field initializer for each holder and
 * returned as is from getSpecifications. getInstance creates a new holder on every call, so each
 * holder builds its own copy of the set.
 */
package com.facebook.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.api.ufiservices.qe.AddCommentExperiment;
import com.facebook.api.ufiservices.qe.StoryIdNotifySubscriptionQuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.offlinemode.qe.OfflineGraphQlMutationsQuickExperiment;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class UfiServicesQuickExperimentSpecificationHolder
    implements QuickExperimentSpecificationHolder {
  /**
   * Each entry pairs a name with an experiment class. For example,
   * LikersIntegrationEntityCardExperiment is registered as android_likers_entity_cards and reads
   * its enable_entity_cards parameter from that experiment.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName("android_truncating_test_posts")
              .setQuickExperimentClass(MessageTruncatorQuickExperiment.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("add_comment_experiment")
              .setQuickExperimentClass(AddCommentExperiment.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_offline_graphql_mutations")
              .setQuickExperimentClass(OfflineGraphQlMutationsQuickExperiment.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_storyid_notification_subscription")
              .setQuickExperimentClass(StoryIdNotifySubscriptionQuickExperiment.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_likers_entity_cards")
              .setQuickExperimentClass(LikersIntegrationEntityCardExperiment.class)
              .build());

  private static UfiServicesQuickExperimentSpecificationHolder create(InjectorLike injector) {
    return new UfiServicesQuickExperimentSpecificationHolder();
  }

  @Inject
  public UfiServicesQuickExperimentSpecificationHolder() {
  }

  public static UfiServicesQuickExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return create(injector);
  }

  /**
   * Returns the Guava ImmutableSet itself; callers cannot add or remove specifications through it.
   */
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
