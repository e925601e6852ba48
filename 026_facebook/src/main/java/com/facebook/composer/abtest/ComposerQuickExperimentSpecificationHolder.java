/*
 * Registers the composer's quick experiments with the framework: each specification ties an
 * experiment name to the QuickExperiment class that decodes its parameters. The set is built once
 * per instance as an immutable set and returned as it is from getSpecifications.
 */
package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ComposerQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  
  /**
   * Fourteen specifications, each built with a name and an experiment class; only the
   * breakfast-club and share-composer-taggers entries also call setFlag(true). Adding an
   * experiment means adding another builder call to this list, and because the set is immutable it
   * cannot be extended later at run time.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder().setName("composer_fb4a_breakfast_club_07_03").setFlag(true).setExperimentClass(AudienceTypeaheadQuickExperiment.class).build(),
      QuickExperimentSpecification.newBuilder().setName("fb4a_composer_large_thumbnail").setExperimentClass(ComposerLargeThumbnailQE.class).build(),
      QuickExperimentSpecification.newBuilder().setName("review_composer_hint_text").setExperimentClass(ReviewComposerTextQE.class).build(),
      QuickExperimentSpecification.newBuilder().setName("fb4a_underwood").setExperimentClass(UnderwoodQuickExperiment.class).build(),
      QuickExperimentSpecification.newBuilder().setName("composer_fb4a_draft_recovery_07_03").setExperimentClass(DraftRecoveryQuickExperiment.class).build(),
      QuickExperimentSpecification.newBuilder().setName("fb4a_audience_alignment").setExperimentClass(AAATuxQuickExperiment.class).build(),
      QuickExperimentSpecification.newBuilder().setName("composer_fb4a_multi_photo_share_07_03").setExperimentClass(MultiPhotoShareQuickExperiment.class).build(),
      QuickExperimentSpecification.newBuilder().setName("fb4a_share_composer_taggers").setExperimentClass(ShareComposerTaggingQuickExperiment.class).setFlag(true).build(),
      QuickExperimentSpecification.newBuilder().setName("fb4a_newcomer_audience").setExperimentClass(NewcomerAudienceSelectorQuickExperiment.class).build(),
      QuickExperimentSpecification.newBuilder().setName("fb4a_composer_better_cancel_message_07_03").setExperimentClass(BetterCancelMessageQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("composer_fb4a_target_menu_11_06").setExperimentClass(ComposerTargetMenuQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_creative_editing").setExperimentClass(CreativeEditingQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("composer_flash_posts").setExperimentClass(FlashPostsQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("composer_fb4a_inline_edit_privacy_10_23").setExperimentClass(InlinePrivacyEditQuickExperiment.class).build());


  /**
   * Package-private constructor: instances come from the injector or from the provider in this
   * same package.
   */
  @Inject
  ComposerQuickExperimentSpecificationHolder() {
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    // Returns the shared immutable set, so callers cannot change the registry through it.
    return specifications;
  }

}
