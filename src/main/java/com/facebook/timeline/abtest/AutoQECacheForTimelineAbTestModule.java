/*
 * Memoizes the configs of the timeline experiments. Each getter reads its own volatile field; on
 * null, it asks the lazily resolved experiment controller for the config of that experiment's
 * singleton, stores the answer and returns it. All twenty getters follow this one pattern, with
 * one field each. getRequestPriority is the only one whose stored value is a RequestPriority
 * rather than a Config type. clearConfig nulls all twenty fields, so the next read of each goes
 * back to the controller. The cache itself is a process-wide singleton, built under the class lock
 * from the application injector.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/**
 * Keeps the configs of the timeline experiments once read from the experiment controller, until
 * they are cleared.
 */
@Singleton
public class AutoQECacheForTimelineAbTestModule implements AutoQECache {
  /**
   * Published by getInstance under the class lock and volatile, so a thread that sees it non-null
   * outside the lock also sees the fields set by the constructor.
   */
  private static volatile AutoQECacheForTimelineAbTestModule instance;

  /**
   * The Lazy built in getInstance looks the controller up on every get(); this class calls get()
   * only when a field is null.
   */
  private final Lazy<QuickExperimentController> controller;
  /**
   * The application injector; each getter passes it to that experiment's getInstance to reach the
   * experiment singleton.
   */
  private final InjectorLike injector;

  /**
   * Null means not yet read or cleared. Each field is volatile, so a config stored by one thread
   * is seen by other threads on their next read.
   */
  @Nullable private volatile TimelineAllProfilePicsClickableExperiment$Config allProfilePicsClickableConfig;
  @Nullable private volatile TimelineContactCacheExperiement$Config contactCacheConfig;
  @Nullable private volatile TimelineContactCacheReadTimeExperiment$Config contactCacheReadTimeConfig;
  @Nullable private volatile TimelineCoverPhotoMiniPreviewExperiment$Config coverPhotoMiniPreviewConfig;
  @Nullable private volatile TimelineEarlyFetchCoverPhotoFromGraphQLExperiment$Config earlyFetchCoverPhotoConfig;
  @Nullable private volatile RequestPriority requestPriority;
  @Nullable private volatile TimelineHeaderCacheLayerExperiment$Config headerCacheLayerConfig;
  @Nullable private volatile TimelinePhotoPartyExperiment$Config photoPartyConfig;
  @Nullable private volatile GeneratedTimelineProfilePictureUriBatchExperiment$Config profilePictureUriBatchConfig;
  @Nullable private volatile TimelineProfilePicMenuExperiment$Config profilePicMenuConfig;
  @Nullable private volatile TimelineProfilePictureEarlyFetchExperiment$Config profilePictureEarlyFetchConfig;
  @Nullable private volatile TimelineProgressiveCoverPhotoExperiment$Config progressiveCoverPhotoConfig;
  @Nullable private volatile GeneratedTimelineSingleSectionCursorExperiment$Config singleSectionCursorConfig;
  @Nullable private volatile TimelineSlowingHeaderExperiment$Config slowingHeaderConfig;
  @Nullable private volatile LegacyTimelineExperiment$Config legacyTimelineConfig;
  @Nullable private volatile TimelineInfoReviewExperiment$Config infoReviewConfig;
  @Nullable private volatile GeneratedTimelinePostButtonExperiment$Config postButtonConfig;
  @Nullable private volatile TimelineSelfieCamFirstExperiment$Config selfieCamFirstConfig;
  @Nullable private volatile TimelineShareProfileExperiment$Config shareProfileConfig;
  @Nullable private volatile TimelineProtilesExperimentUniverse$Config protilesConfig;

  public AutoQECacheForTimelineAbTestModule(
      Lazy<QuickExperimentController> controller, InjectorLike injector) {
    this.controller = controller;
    this.injector = injector;
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static AutoQECacheForTimelineAbTestModule getInstance(@Nullable InjectorLike injector) {
    // The instance is checked without the lock first and again inside it, so only the first caller
    // builds it and later callers never take the lock.
    if (instance == null && injector != null) {
      synchronized (AutoQECacheForTimelineAbTestModule.class) {
        if (instance == null) {
          // Both the stored injector and the controller lookup use the application injector rather
          // than the one passed in.
          final InjectorLike app = injector.getApplicationInjector();
          // The controller is looked up on first read only: it is built from the experiment
          // holders, and the timeline's holder builds this cache.
          instance = new AutoQECacheForTimelineAbTestModule(
              new Lazy<QuickExperimentController>() {
                @Override
                public QuickExperimentController get() {
                  return QuickExperimentControllerImpl.getInstance(app);
                }
              },
              app);
        }
      }
    }
    // With no instance built and a null injector, this returns null rather than building one.
    return instance;
  }

  public final TimelineAllProfilePicsClickableExperiment$Config getAllProfilePicsClickableConfig() {
    // The field is read once into a local, so the null check and the return see the same value
    // even if clearConfig runs in between.
    TimelineAllProfilePicsClickableExperiment$Config config = allProfilePicsClickableConfig;
    // A null answer from the controller is stored as null, so the field stays empty and the next
    // call asks the controller again.
    if (config == null) {
      config = controller.get().getConfig(TimelineAllProfilePicsClickableExperiment.getInstance(injector));
      // Two threads that both find null may each query the controller; the later write is the one
      // kept, and each thread returns the value it got.
      allProfilePicsClickableConfig = config;
    }
    return config;
  }

  public final TimelineContactCacheExperiement$Config getContactCacheConfig() {
    TimelineContactCacheExperiement$Config config = contactCacheConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelineContactCacheExperiement.getInstance(injector));
      contactCacheConfig = config;
    }
    return config;
  }

  public final TimelineContactCacheReadTimeExperiment$Config getContactCacheReadTimeConfig() {
    TimelineContactCacheReadTimeExperiment$Config config = contactCacheReadTimeConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelineContactCacheReadTimeExperiment.getInstance(injector));
      contactCacheReadTimeConfig = config;
    }
    return config;
  }

  public final TimelineCoverPhotoMiniPreviewExperiment$Config getCoverPhotoMiniPreviewConfig() {
    TimelineCoverPhotoMiniPreviewExperiment$Config config = coverPhotoMiniPreviewConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelineCoverPhotoMiniPreviewExperiment.getInstance(injector));
      coverPhotoMiniPreviewConfig = config;
    }
    return config;
  }

  public final TimelineEarlyFetchCoverPhotoFromGraphQLExperiment$Config getEarlyFetchCoverPhotoConfig() {
    TimelineEarlyFetchCoverPhotoFromGraphQLExperiment$Config config = earlyFetchCoverPhotoConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelineEarlyFetchCoverPhotoFromGraphQLExperiment.getInstance(injector));
      earlyFetchCoverPhotoConfig = config;
    }
    return config;
  }

  /**
   * Same pattern as the other getters, but it queries
   * TimelineFetchAndFillRequestDeprioritizationExperiment and keeps a RequestPriority. It is
   * therefore the field whose name does not follow its experiment's.
   */
  public final RequestPriority getRequestPriority() {
    RequestPriority config = requestPriority;
    if (config == null) {
      config = controller.get().getConfig(TimelineFetchAndFillRequestDeprioritizationExperiment.getInstance(injector));
      requestPriority = config;
    }
    return config;
  }

  public final TimelineHeaderCacheLayerExperiment$Config getHeaderCacheLayerConfig() {
    TimelineHeaderCacheLayerExperiment$Config config = headerCacheLayerConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelineHeaderCacheLayerExperiment.getInstance(injector));
      headerCacheLayerConfig = config;
    }
    return config;
  }

  public final TimelinePhotoPartyExperiment$Config getPhotoPartyConfig() {
    TimelinePhotoPartyExperiment$Config config = photoPartyConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelinePhotoPartyExperiment.getInstance(injector));
      photoPartyConfig = config;
    }
    return config;
  }

  public final GeneratedTimelineProfilePictureUriBatchExperiment$Config getProfilePictureUriBatchConfig() {
    GeneratedTimelineProfilePictureUriBatchExperiment$Config config = profilePictureUriBatchConfig;
    if (config == null) {
      config = controller.get().getConfig(GeneratedTimelineProfilePictureUriBatchExperiment.getInstance(injector));
      profilePictureUriBatchConfig = config;
    }
    return config;
  }

  public final TimelineProfilePicMenuExperiment$Config getProfilePicMenuConfig() {
    TimelineProfilePicMenuExperiment$Config config = profilePicMenuConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelineProfilePicMenuExperiment.getInstance(injector));
      profilePicMenuConfig = config;
    }
    return config;
  }

  public final TimelineProfilePictureEarlyFetchExperiment$Config getProfilePictureEarlyFetchConfig() {
    TimelineProfilePictureEarlyFetchExperiment$Config config = profilePictureEarlyFetchConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelineProfilePictureEarlyFetchExperiment.getInstance(injector));
      profilePictureEarlyFetchConfig = config;
    }
    return config;
  }

  public final TimelineProgressiveCoverPhotoExperiment$Config getProgressiveCoverPhotoConfig() {
    TimelineProgressiveCoverPhotoExperiment$Config config = progressiveCoverPhotoConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelineProgressiveCoverPhotoExperiment.getInstance(injector));
      progressiveCoverPhotoConfig = config;
    }
    return config;
  }

  public final GeneratedTimelineSingleSectionCursorExperiment$Config getSingleSectionCursorConfig() {
    GeneratedTimelineSingleSectionCursorExperiment$Config config = singleSectionCursorConfig;
    if (config == null) {
      config = controller.get().getConfig(GeneratedTimelineSingleSectionCursorExperiment.getInstance(injector));
      singleSectionCursorConfig = config;
    }
    return config;
  }

  public final TimelineSlowingHeaderExperiment$Config getSlowingHeaderConfig() {
    TimelineSlowingHeaderExperiment$Config config = slowingHeaderConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelineSlowingHeaderExperiment.getInstance(injector));
      slowingHeaderConfig = config;
    }
    return config;
  }

  /**
   * The controller is asked about LegacyTimelineExperiment, whose getConfig builds the Config from
   * the enabled parameter, false when absent.
   */
  public final LegacyTimelineExperiment$Config getLegacyTimelineConfig() {
    LegacyTimelineExperiment$Config config = legacyTimelineConfig;
    if (config == null) {
      config = controller.get().getConfig(LegacyTimelineExperiment.getInstance(injector));
      legacyTimelineConfig = config;
    }
    return config;
  }

  public final TimelineInfoReviewExperiment$Config getInfoReviewConfig() {
    TimelineInfoReviewExperiment$Config config = infoReviewConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelineInfoReviewExperiment.getInstance(injector));
      infoReviewConfig = config;
    }
    return config;
  }

  public final GeneratedTimelinePostButtonExperiment$Config getPostButtonConfig() {
    GeneratedTimelinePostButtonExperiment$Config config = postButtonConfig;
    if (config == null) {
      config = controller.get().getConfig(GeneratedTimelinePostButtonExperiment.getInstance(injector));
      postButtonConfig = config;
    }
    return config;
  }

  public final TimelineSelfieCamFirstExperiment$Config getSelfieCamFirstConfig() {
    TimelineSelfieCamFirstExperiment$Config config = selfieCamFirstConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelineSelfieCamFirstExperiment.getInstance(injector));
      selfieCamFirstConfig = config;
    }
    return config;
  }

  public final TimelineShareProfileExperiment$Config getShareProfileConfig() {
    TimelineShareProfileExperiment$Config config = shareProfileConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelineShareProfileExperiment.getInstance(injector));
      shareProfileConfig = config;
    }
    return config;
  }

  public final TimelineProtilesExperimentUniverse$Config getProtilesConfig() {
    TimelineProtilesExperimentUniverse$Config config = protilesConfig;
    if (config == null) {
      config = controller.get().getConfig(TimelineProtilesExperimentUniverse.getInstance(injector));
      protilesConfig = config;
    }
    return config;
  }

  /**
   * Only the config fields are reset; the instance, the injector and the controller Lazy stay.
   * After this call, each getter's next read queries the controller again, and a getter already
   * past its null check still returns the value it read.
   */
  @Override
  public void clearConfig() {
    allProfilePicsClickableConfig = null;
    contactCacheConfig = null;
    contactCacheReadTimeConfig = null;
    coverPhotoMiniPreviewConfig = null;
    earlyFetchCoverPhotoConfig = null;
    requestPriority = null;
    headerCacheLayerConfig = null;
    photoPartyConfig = null;
    profilePictureUriBatchConfig = null;
    profilePicMenuConfig = null;
    profilePictureEarlyFetchConfig = null;
    progressiveCoverPhotoConfig = null;
    singleSectionCursorConfig = null;
    slowingHeaderConfig = null;
    legacyTimelineConfig = null;
    infoReviewConfig = null;
    postButtonConfig = null;
    selfieCamFirstConfig = null;
    shareProfileConfig = null;
    protilesConfig = null;
  }
}
