/*
 * Declares the multirow feed's fourteen experiments to the experiment registry, each with a name,
 * its experiment class and flag false. Config reads for two of them are handed to
 * AutoQECacheForMultipleRowsStoriesAbtestModule. The holder is a double-checked singleton. The
 * cache behind it is reached through a Lazy that looks it up on each read, so building the holder
 * never builds the cache.
 */
package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Lists the multirow feed's experiments for the registry and passes config reads on to the
 * shared cache.
 */
@Singleton
public class AutoQESpecForMultipleRowsStoriesAbtestModule
    implements QuickExperimentSpecificationHolder {
  /**
   * Volatile so that the unlocked null check in getInstance sees a fully built holder.
   */
  private static volatile AutoQESpecForMultipleRowsStoriesAbtestModule instance;
  /**
   * Each name equals what the matching class returns from getExperimentName; the edge story
   * design and view preallocation experiments have none, so the names here are theirs.
   */
  private static final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName("android_feed_collage_invisible_photo_count")
              .setExperimentClass(GeneratedCollageInvisiblePhotoCountQE.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_permalink_profile_photo_prompt")
              .setExperimentClass(GeneratedPermalinkProfilePhotoPromptQE.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_feed_hide_flow")
              .setExperimentClass(NewsFeedHideFlowExperiment.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_comment_engagement_10_23")
              .setExperimentClass(CommentEngagementExperiment.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("search_gap_section_removal")
              .setExperimentClass(GapSectionRemovalExperiment.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("link_attachment_more_context")
              .setExperimentClass(LinkAttachmentMoreContextExperiment.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("rating_bar_share_attachment")
              .setExperimentClass(RatingBarShareAttachmentExperiment.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("fb4a_send_as_message_ufi")
              .setExperimentClass(SendAsMessageUFIExperiment.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("fb4a_share_now_menu")
              .setExperimentClass(ShareNowMenuExperiment.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("fb4a_show_message_cta_button")
              .setExperimentClass(ShowMessageCTAButtonExperiment.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("show_story_comment_composer_after_story_click_and_return")
              .setExperimentClass(ShowStoryCommentComposerAfterStoryClickAndReturnExperiment.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("fb4a_whatsapp_share")
              .setExperimentClass(WhatsAppShareExperiment.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("edge_story_design_may_2014")
              .setExperimentClass(EdgeStoryDesignMay2014Experiment.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("view_preallocation")
              .setExperimentClass(ViewPreallocationExperiment.class)
              .setFlag(false)
              .build());
  /**
   * This Lazy does not keep a value: the one built in getInstance calls the cache's getInstance on
   * each get, and that singleton is what keeps a single cache.
   */
  private final Lazy<AutoQECacheForMultipleRowsStoriesAbtestModule> cache;

  @Inject
  public AutoQESpecForMultipleRowsStoriesAbtestModule(
      Lazy<AutoQECacheForMultipleRowsStoriesAbtestModule> cache) {
    // Only the Lazy is kept here; nothing is read from it until a config getter runs.
    this.cache = cache;
  }

  /** A null injector only returns an instance that already exists, or null. */
  public static AutoQESpecForMultipleRowsStoriesAbtestModule getInstance(
      @Nullable final InjectorLike injector) {
    // Fast path: once the holder is set, it is returned without taking the class lock.
    if (instance == null) {
      synchronized (AutoQESpecForMultipleRowsStoriesAbtestModule.class) {
        // Checked again under the lock so that racing threads build one holder. A null injector
        // builds nothing, which also means the injector captured below is never null.
        if (instance == null && injector != null) {
          // The cache is built on first use only: it needs the quick-experiment controller, and
          // the controller is built from the set this holder belongs to.
          instance = new AutoQESpecForMultipleRowsStoriesAbtestModule(
              new Lazy<AutoQECacheForMultipleRowsStoriesAbtestModule>() {
                @Override
                public AutoQECacheForMultipleRowsStoriesAbtestModule get() {
                  // After the first call this returns the cache already built. The first call
                  // builds it from the application injector of the captured injector.
                  return AutoQECacheForMultipleRowsStoriesAbtestModule.getInstance(injector);
                }
              });
        }
      }
    }
    return instance;
  }

  /**
   * Each call goes through the Lazy and the cache. A config dropped by the cache's clearConfig is
   * therefore read again here with no reset of this holder.
   */
  public final GeneratedCollageInvisiblePhotoCountQE$Config getCollageInvisiblePhotoCountConfig() {
    return cache.get().getCollageInvisiblePhotoCountConfig();
  }

  /**
   * Reads the cache's permalink profile photo prompt config; only the method name here is shorter.
   */
  public final GeneratedPermalinkProfilePhotoPromptQE$Config getProfilePhotoPromptConfig() {
    return cache.get().getPermalinkProfilePhotoPromptConfig();
  }

  /**
   * Returns the same shared immutable set on every call, so callers cannot change the registered
   * experiments; all fourteen carry flag false.
   */
  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
