/*
 * Registers the places experiments with the quick-experiment framework. The constructor builds one
 * immutable set of thirteen specifications, each pairing an experiment name with the
 * QuickExperiment class that turns that experiment's parameters into a Config. getSpecifications
 * then hands out that same set. The set is fixed once the holder exists, so a new experiment only
 * takes effect after its entry is added here.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlacesQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * Assigned only in the constructor; the final field and ImmutableSet keep it read-only after
   * construction.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications;

  @Inject
  PlacesQuickExperimentSpecificationHolder() {
    // ImmutableSet.of keeps the listed order for iteration and drops any element equal to an
    // earlier one. Adding an experiment means appending another builder chain that sets its name
    // and class.
    specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_composer_tag_place_animation_6_5").setExperimentClass(TagPlaceAnimationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_composer_no_implicit_location").setExperimentClass(NoImplicitLocationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_checkin_no_profile_picture").setExperimentClass(NoProfilePictureExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_tag_place_linked_to_tag_people").setExperimentClass(TagPlaceLinkedToTagPeopleExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_tag_people_linked_to_tag_place").setExperimentClass(TagPeopleLinkedToTagPlaceExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_checkin_no_cache").setExperimentClass(NoCacheExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_checkin_show_keyboard").setExperimentClass(ShowKeyboardExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_checkin_offline_screen").setExperimentClass(OfflineResultScreenExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_checkin_network_provider_only").setExperimentClass(LocationNetworkProviderOnly.class).build(), QuickExperimentSpecification.newBuilder().setName("android_checkin_search_style").setExperimentClass(SearchBarStyleExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_composer_prefetch_location_tuning").setExperimentClass(ComposerPrefetchLocationTuningExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_checkin_prefetch").setExperimentClass(CheckinPrefetchExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_composer_prefetch").setExperimentClass(ComposerPrefetchExperiment.class).build());
  }

  /**
   * Returns the same instance on every call; attempts to mutate it throw
   * UnsupportedOperationException.
   */
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
