/*
 * Registers the timeline experiments with the quick-experiment bootstrap and gives typed access to
 * their configs. getSpecifications hands out a fixed set that ties each experiment name to its
 * experiment class. Each config getter delegates straight to the injected
 * AutoQECacheForTimelineAbTestModule, so this class holds no per-experiment state of its own. One
 * process-wide instance is built lazily by getInstance from the application injector, and
 * getProvider offers a deferred route to it. Registered experiments need not have a getter here;
 * the navigation and shortcut experiments, for example, are in the set but have no accessor.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Also guarded by the double-checked getInstance below; an object built directly through the
 * public constructor is separate from the shared instance and shares only the cache handed to it.
 */
@Singleton
public class AutoQESpecForTimelineAbTestModule implements QuickExperimentSpecificationHolder {
  /**
   * Shared, lazily built instance. It is volatile so a thread that sees it non-null in the
   * unlocked check of getInstance also sees the fully constructed object and its cache field.
   */
  private static volatile AutoQESpecForTimelineAbTestModule instance;

  /**
   * Source of every config value returned below; set once in the constructor and never replaced.
   */
  private final AutoQECacheForTimelineAbTestModule cache;

  /**
   * Resolves the cache through its own getInstance with the same injector, so both objects come
   * from the application injector that getInstance passes in.
   */
  private static AutoQESpecForTimelineAbTestModule createInstance(InjectorLike injector) {
    return new AutoQESpecForTimelineAbTestModule(AutoQECacheForTimelineAbTestModule.getInstance(injector));
  }

  /**
   * Injection entry point; it only stores the cache and reads nothing from it, so constructing
   * this object evaluates no experiment.
   */
  @Inject
  public AutoQESpecForTimelineAbTestModule (
    AutoQECacheForTimelineAbTestModule cache) {
    super();

    this.cache = cache;
  }

  /**
   * Returns the one shared instance, building it on the first call that supplies a non-null
   * injector. If no instance exists yet and injector is null, nothing is built and null is
   * returned, so callers without an injector cannot rely on a value. The outer null check lets
   * later calls skip the lock; the repeat inside the lock stops two threads that both saw null
   * from creating two objects.
   */
  public static AutoQESpecForTimelineAbTestModule getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(AutoQESpecForTimelineAbTestModule.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The scopes are entered in order, first the singleton flag on the ScopeSet and then the
          // SingletonScope thread stack, and the nested finally blocks leave them in reverse
          // order. An exception from createInstance therefore still restores both scopes before it
          // propagates, and it leaves instance null so a later call can retry.
          byte scopeState = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Construction uses the caller's application injector rather than the injector that
              // was passed in.
              InjectorLike applicationInjector = injector.getApplicationInjector();
              instance = createInstance(applicationInjector);
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }
    return instance;
  }

  /**
   * Wraps the injector in a Provider without calling getInstance here, for callers that want to
   * put off building this object.
   */
  public static Provider<AutoQESpecForTimelineAbTestModule> getProvider(InjectorLike injector) {
    return new Provider_AutoQESpecForTimelineAbTestModule__com_facebook_timeline_abtest_AutoQESpecForTimelineAbTestModule__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Each config getter below is a one-line pass-through to the cache, so any caching or re-reading
   * of experiment parameters comes entirely from the cache method of the same name.
   */
  public final TimelineAllProfilePicsClickableExperiment$Config getAllProfilePicsClickableConfig() {
    return cache.getAllProfilePicsClickableConfig();
  }

  public final TimelineContactCacheExperiement$Config getContactCacheConfig() {
    return cache.getContactCacheConfig();
  }

  public final TimelineContactCacheReadTimeExperiment$Config getContactCacheReadTimeConfig() {
    return cache.getContactCacheReadTimeConfig();
  }

  public final TimelineCoverPhotoMiniPreviewExperiment$Config getCoverPhotoMiniPreviewConfig() {
    return cache.getCoverPhotoMiniPreviewConfig();
  }

  public final TimelineEarlyFetchCoverPhotoFromGraphQLExperiment$Config getEarlyFetchCoverPhotoConfig() {
    return cache.getEarlyFetchCoverPhotoConfig();
  }

  /**
   * Unlike its neighbours, this returns a RequestPriority value rather than a $Config object,
   * though it still comes straight from the cache.
   */
  public final RequestPriority getRequestPriority() {
    return cache.getRequestPriority();
  }

  public final TimelineHeaderCacheLayerExperiment$Config getHeaderCacheLayerConfig() {
    return cache.getHeaderCacheLayerConfig();
  }

  public final TimelinePhotoPartyExperiment$Config getPhotoPartyConfig() {
    return cache.getPhotoPartyConfig();
  }

  public final GeneratedTimelineProfilePictureUriBatchExperiment$Config getProfilePictureUriBatchConfig() {
    return cache.getProfilePictureUriBatchConfig();
  }

  public final TimelineProfilePicMenuExperiment$Config getProfilePicMenuConfig() {
    return cache.getProfilePicMenuConfig();
  }

  public final TimelineProfilePictureEarlyFetchExperiment$Config getProfilePictureEarlyFetchConfig() {
    return cache.getProfilePictureEarlyFetchConfig();
  }

  public final TimelineProgressiveCoverPhotoExperiment$Config getProgressiveCoverPhotoConfig() {
    return cache.getProgressiveCoverPhotoConfig();
  }

  public final GeneratedTimelineSingleSectionCursorExperiment$Config getSingleSectionCursorConfig() {
    return cache.getSingleSectionCursorConfig();
  }

  public final TimelineSlowingHeaderExperiment$Config getSlowingHeaderConfig() {
    return cache.getSlowingHeaderConfig();
  }

  public final LegacyTimelineExperiment$Config getLegacyTimelineConfig() {
    return cache.getLegacyTimelineConfig();
  }

  public final TimelineInfoReviewExperiment$Config getInfoReviewConfig() {
    return cache.getInfoReviewConfig();
  }

  public final GeneratedTimelinePostButtonExperiment$Config getPostButtonConfig() {
    return cache.getPostButtonConfig();
  }

  public final TimelineSelfieCamFirstExperiment$Config getSelfieCamFirstConfig() {
    return cache.getSelfieCamFirstConfig();
  }

  public final TimelineShareProfileExperiment$Config getShareProfileConfig() {
    return cache.getShareProfileConfig();
  }

  public final TimelineProtilesExperimentUniverse$Config getProtilesConfig() {
    return cache.getProtilesConfig();
  }

  /**
   * Fixed list tying each experiment name string to the class that implements it, built once when
   * this class is initialized. Every entry passes setSessionless(false), so a new entry copied
   * from these keeps that flag unless it is meant to differ. Each name must match what that
   * experiment's getName returns; for example, fb4a_timeline_post_button here is also what
   * GeneratedTimelinePostButtonExperiment.getName gives. ImmutableSet keeps the listed order,
   * which runs in ascending order of name, and it drops any entry equal to an earlier one.
   */
  private static final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
      .setName("android_profile_selfie_first")
      .setExperimentClass(TimelineSelfieCamFirstExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_profile_share_6_4")
      .setExperimentClass(TimelineShareProfileExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_protiles_exp_suite")
      .setExperimentClass(TimelineProtilesExperimentUniverse.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_shortcuts_timeline")
      .setExperimentClass(TimelineCreateShortcutExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_all_profile_pics_clickable")
      .setExperimentClass(TimelineAllProfilePicsClickableExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_contact_cache_experiment")
      .setExperimentClass(TimelineContactCacheExperiement.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_contact_cache_read_time")
      .setExperimentClass(TimelineContactCacheReadTimeExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_cover_photo_mini_preview")
      .setExperimentClass(TimelineCoverPhotoMiniPreviewExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_early_fetch_cover_photo_from_graphql")
      .setExperimentClass(TimelineEarlyFetchCoverPhotoFromGraphQLExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_fetch_and_fill_deprioritization")
      .setExperimentClass(TimelineFetchAndFillRequestDeprioritizationExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_header_cache_layer")
      .setExperimentClass(TimelineHeaderCacheLayerExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_navigation_04_16")
      .setExperimentClass(TimelineNavigationExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_photo_party_03_26")
      .setExperimentClass(TimelinePhotoPartyExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_profile_photo_url_batch_request")
      .setExperimentClass(GeneratedTimelineProfilePictureUriBatchExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_profile_pic_menu")
      .setExperimentClass(TimelineProfilePicMenuExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_profile_picture_early_fetch")
      .setExperimentClass(TimelineProfilePictureEarlyFetchExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_progressive_cover_photo")
      .setExperimentClass(TimelineProgressiveCoverPhotoExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_single_section_cursor")
      .setExperimentClass(GeneratedTimelineSingleSectionCursorExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_timeline_slowing_header_experiment")
      .setExperimentClass(TimelineSlowingHeaderExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("fb4a_legacy_timeline")
      .setExperimentClass(LegacyTimelineExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("fb4a_life_event_composer")
      .setExperimentClass(TimelineNativeLifeEventComposerExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("fb4a_plutonium_info_review")
      .setExperimentClass(TimelineInfoReviewExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("fb4a_pymk_follow_up_unit")
      .setExperimentClass(TimelinePeopleYouMayKnowExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("fb4a_timeline_feed_recycler")
      .setExperimentClass(TimelineFeedRecyclerExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("fb4a_timeline_infinite_scroll_03_12")
      .setExperimentClass(TimelineInfiniteScrollQuickExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("fb4a_timeline_infinite_scroll_for_self_profile")
      .setExperimentClass(TimelineInfiniteScrollForSelfProfileExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("fb4a_timeline_post_button")
      .setExperimentClass(GeneratedTimelinePostButtonExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("fb4a_timeline_sticky_nav")
      .setExperimentClass(TimelineStickyNavExperiment.class)
      .setSessionless(false)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("feed_control_see_first")
      .setExperimentClass(TimelineSeeFirstExperiment.class)
      .setSessionless(false)
      .build());

  /**
   * Returns the same shared immutable set on every call, so callers can keep or iterate it but
   * cannot add or remove experiments through it.
   */
  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
