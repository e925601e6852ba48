/*
 * Registry of the review experiments that pairs each experiment name with the experiment class
 * that parses its parameters. The pairs are kept in a fixed immutable set that getSpecifications
 * returns. getInstance builds a new holder on every call rather than caching one, so each holder
 * builds its own set of six specifications.
 */
package com.facebook.reviews.gating.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class ReviewsQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * ImmutableSet.of takes six elements plus an empty varargs array. The empty array adds nothing,
   * and iteration keeps insertion order.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_reviews_netego_autoscroll").setQuickExperimentClass(ReviewsNetegoUnitAutoScrollQE.class).build(), QuickExperimentSpecification.newBuilder().setName("android_reviews_card_on_pages_refresh").setQuickExperimentClass(ReviewsPagesCardRedesignQE.class).build(), QuickExperimentSpecification.newBuilder().setName("android_review_composer_refresh").setQuickExperimentClass(ReviewComposerRefreshQE.class).build(), QuickExperimentSpecification.newBuilder().setName("android_review_permalink_redesign_2").setQuickExperimentClass(ReviewStoryRedesignQE.class).build(), QuickExperimentSpecification.newBuilder().setName("android_reviews_list_redesign").setQuickExperimentClass(ReviewsListRedesignQE.class).build(), QuickExperimentSpecification.newBuilder().setName("android_review_confirmation_popup_2").setQuickExperimentClass(ReviewConfirmationPopupQE.class).build(), new QuickExperimentSpecification[0]);

  private static ReviewsQuickExperimentSpecificationHolder create(InjectorLike injector) {
    return new ReviewsQuickExperimentSpecificationHolder();
  }

  @Inject
  public ReviewsQuickExperimentSpecificationHolder() {
  }

  /**
   * There is no singleton here: the injector is ignored and each call returns a new holder.
   */
  public static ReviewsQuickExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return create(injector);
  }

  /**
   * Returns the immutable set itself, so callers cannot modify it.
   */
  public Set<QuickExperimentSpecification> getSpecifications() {
    return this.specifications;
  }
}
