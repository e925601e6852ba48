/*
 * Exposes timeline experiment settings as a process-wide singleton. getInstance builds it once
 * from the application injector inside singleton scope. Each query method then reads the matching
 * config from the QE spec, and a few combine that flag with profile data, the platform version or
 * random sampling. registerExperiment hands the clickable-profile-pics experiment to the quick
 * experiment controller.
 */
package com.facebook.timeline.prefs;

import android.os.Build;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.common.random.InsecureRandom;
import com.facebook.common.random.Random_InsecureRandomMethodAutoProvider;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.timeline.abtest.AutoQESpecForTimelineAbTestModule;
import com.facebook.timeline.abtest.TimelineAllProfilePicsClickableExperiment;
import com.facebook.timeline.abtest.TimelinePhotoPartyExperiment$Config;
import com.facebook.timeline.abtest.TimelineSlowingHeaderExperiment$Config;
import com.facebook.timeline.abtest.TimelineSlowingHeaderExperiment$HeaderElement;

import java.util.Random;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Configuration for Timeline
 */
@Singleton
public class TimelineConfig {
  private final AutoQESpecForTimelineAbTestModule qeSpec;
  private final QuickExperimentController quickExperimentController;
  private final Provider<TimelineAllProfilePicsClickableExperiment>
      allProfilePicsClickableExperiment;
  @InsecureRandom
  private final Provider<Random> insecureRandomProvider;
  private final Provider<PerfTestConfig> perfTestConfigProvider;

  /**
   * Volatile so that the unlocked first check in getInstance sees a fully published object.
   */
  private static volatile TimelineConfig instance;

  /**
   * Looks up each dependency from the given injector. It passes providers, not instances, for the
   * experiment, the perf-test config and the random source, so those are fetched when a method
   * calls get.
   */
  private static TimelineConfig create(InjectorLike injector) {
    return new TimelineConfig(
        AutoQESpecForTimelineAbTestModule.getInstance(injector),
        QuickExperimentControllerImpl.getInstance(injector),
        TimelineAllProfilePicsClickableExperiment.getProvider(injector),
        PerfTestConfig.getProvider(injector),
        Random_InsecureRandomMethodAutoProvider.getProvider(injector)
    );
  }

  /**
   * Uses double-checked locking. The unsynchronized check keeps later calls lock-free, and the
   * second check inside the lock stops two threads from both building the object. A null injector
   * never creates anything, so it returns the singleton if one was built and null otherwise.
   */
  public static TimelineConfig getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (TimelineConfig.class) {
        if (instance == null) {
          if (injector != null) {
            // Enters singleton scope both in the thread's ScopeSet and on the injector's
            // SingletonScope before building. The nested finally blocks undo the two scopes in
            // reverse order even if creation throws, and in that case instance stays null so a
            // later call tries again.
            ScopeSet scopeSet = ScopeSet.get();
            byte oldScopeState = scopeSet.enterSingletonScope();
            try {
              InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
                try {
                  instance = TimelineConfig.create(injector.getApplicationInjector());
                } finally {
                  SingletonScope.exitScope(injectorThreadStack);
                }
            } finally {
              scopeSet.exitScope(oldScopeState);
            }
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public TimelineConfig(
      AutoQESpecForTimelineAbTestModule qeSpec,
      QuickExperimentController quickExperimentController,
      Provider<TimelineAllProfilePicsClickableExperiment> allProfilePicsClickableExperiment,
      Provider<PerfTestConfig> perfTestConfigProvider,
      @InsecureRandom Provider<Random> insecureRandomProvider) {
    this.qeSpec = qeSpec;
    this.quickExperimentController = quickExperimentController;
    this.allProfilePicsClickableExperiment =
        allProfilePicsClickableExperiment;
    this.insecureRandomProvider = insecureRandomProvider;
    this.perfTestConfigProvider = perfTestConfigProvider;
  }

  public static javax.inject.Provider<TimelineConfig> getLazyInstance(final InjectorLike injector) {
    return new Provider_TimelineConfig__com_facebook_timeline_prefs_TimelineConfig__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Samples about one call in ten: nextInt(10) yields 0 through 9, so matching 0 has probability
   * 1/10. It never samples during perf testing, and because that check comes first no random
   * number is drawn then.
   */
  public final boolean shouldSample() {
    return !this.perfTestConfigProvider.get().isPerfTesting() &&
            this.insecureRandomProvider.get().nextInt(10) == 0;
  }

  public final boolean isTimelineFeatureB() {
    return qeSpec.getInfoReviewConfig().enabled;
  }

  public final boolean isTimelineFeatureC() {
    return qeSpec.getLegacyTimelineConfig().enabled;
  }

  /**
   * True only when the profile has no picture and the profile-picture URI batch config is enabled.
   * isProfilePicPromptEligible needs the same missing picture with that config disabled, so the
   * two are never both true. When the profile has a picture, both return false.
   */
  public final boolean shouldShowPhotoParty(@Nullable GraphQLProfile profile) {
    return hasProfilePicture(profile)
        ? false
        : qeSpec.getProfilePictureUriBatchConfig().isEnabled();
  }
  public final boolean isProfilePicPromptEligible(@Nullable GraphQLProfile profile) {
    return !hasProfilePicture(profile)
        && !qeSpec.getProfilePictureUriBatchConfig().isEnabled();
  }

  /**
   * A null profile, a null picture and a picture with a null URI all count as no picture.
   */
  private static boolean hasProfilePicture(@Nullable GraphQLProfile profile) {
    return profile != null && profile.getProfilePicture() != null &&
        profile.getProfilePicture().getUri() != null;
  }

  public final boolean isTimelineFeatureD() {
    return qeSpec.getProgressiveCoverPhotoConfig().enabled;
  }

  /** The cover photo is loaded in high resolution at once unless it loads progressively. */
  public final boolean isHighResCoverPhotoOnly() {
    return !isTimelineFeatureD();
  }

  /** A memorialized profile shows its "Remembering" label. */
  public final boolean isRememberingEnabled() {
    return true;
  }

  /**
   * The three slowing-delay getters share one config, and only the getter that matches
   * headerElement returns its delay while the others return 0. Example: headerElement PROFILE_PIC
   * with delay 300 gives 0 here, 300 from getProfilePicSlowingDelay and 0 from
   * getCoreHeaderSlowingDelay.
   */
  public final long getCoverPhotoSlowingDelay() {
    TimelineSlowingHeaderExperiment$Config cfg = qeSpec.getSlowingHeaderConfig();
    return cfg.headerElement == TimelineSlowingHeaderExperiment$HeaderElement.COVER_PHOTO
        ? cfg.delay : 0L;
  }

  public final long getProfilePicSlowingDelay() {
    TimelineSlowingHeaderExperiment$Config cfg = qeSpec.getSlowingHeaderConfig();
    return cfg.headerElement == TimelineSlowingHeaderExperiment$HeaderElement.PROFILE_PIC
        ? cfg.delay : 0L;
  }

  public final long getCoreHeaderSlowingDelay() {
    TimelineSlowingHeaderExperiment$Config cfg = qeSpec.getSlowingHeaderConfig();
    return cfg.headerElement == TimelineSlowingHeaderExperiment$HeaderElement.CORE_HEADER
        ? cfg.delay : 0L;
  }

  /**
   * Needs both the selfie-cam-first flag and Android 4.3 (API 18) or later. getAnimationValue
   * reads the same config's value with no version check.
   */
  public final boolean isAnimationSupported() {
    return qeSpec.getSelfieCamFirstConfig().enabled &&
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
  }

  public final int getAnimationValue() {
    return qeSpec.getSelfieCamFirstConfig().value;
  }

  public final boolean isFeatureJ() {
    return qeSpec.getContactCacheConfig().enabled;
  }

  public final boolean isFeatureK() {
    return qeSpec.getContactCacheConfig().secondaryEnabled;
  }

  public final boolean isFeatureL() {
    return qeSpec.getShareProfileConfig().enabled;
  }

  /**
   * PROFILE_AND_COVER_PHOTO makes both this method and isPhotoPartyOnCoverPhoto true;
   * PROFILE_PICTURE or COVER_PHOTO alone enables just one of them.
   */
  public final boolean isPhotoPartyOnProfilePic() {
    TimelinePhotoPartyExperiment$Config config = qeSpec.getPhotoPartyConfig();
    return config == TimelinePhotoPartyExperiment$Config.PROFILE_PICTURE
        || config == TimelinePhotoPartyExperiment$Config.PROFILE_AND_COVER_PHOTO;
  }

  public final boolean isPhotoPartyOnCoverPhoto() {
    TimelinePhotoPartyExperiment$Config config = qeSpec.getPhotoPartyConfig();
    return config == TimelinePhotoPartyExperiment$Config.COVER_PHOTO
        || config == TimelinePhotoPartyExperiment$Config.PROFILE_AND_COVER_PHOTO;
  }

  public final boolean isFeatureO() {
    return qeSpec.getAllProfilePicsClickableConfig().enabled;
  }

  public final boolean isFeatureQ() {
    return qeSpec.getSingleSectionCursorConfig().isCursorEnabled();
  }

  /**
   * Each call gets the experiment from its provider and registers it with the quick experiment
   * controller.
   */
  public final void registerExperiment() {
    this.quickExperimentController.registerExperiment(this.allProfilePicsClickableExperiment.get());
  }
}
