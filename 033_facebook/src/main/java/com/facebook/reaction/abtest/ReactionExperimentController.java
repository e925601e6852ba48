/*
 * Answers reaction feature questions from two sources: three quick experiments, whose configs are
 * read through a lazily fetched QuickExperimentController, and four Boolean gate providers bound
 * by annotation. Nothing is resolved at construction; the Lazy handles and providers are called on
 * each query. The config readers call getConfig and then logExposure on the experiment, so asking
 * counts as an exposure, except getRetriggerMaxCacheAge and getComposerDelay, which read the
 * composer config without logging. One instance is built through getInstance inside the singleton
 * scope.
 */
package com.facebook.reaction.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.reaction.gk.ReactionAndroidEnabled;
import com.facebook.reaction.gk.ReactionGroupsEnabled;
import com.facebook.reaction.gk.ReactionMentionsEnabled;
import com.facebook.reaction.gk.ReactionProfileIdsEnabled;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ReactionExperimentController {
  /**
   * Set once by getInstance under the class lock and then returned to every later caller.
   */
  private static ReactionExperimentController instance;
  private final Lazy<QuickExperimentController> quickExperimentController;
  private final Lazy<ReactionComposerQuickExperiment> composerExperiment;
  private final Lazy<ReactionExternalShareQuickExperiment> externalShareExperiment;
  private final Lazy<ReactionHashtagsQuickExperiment> hashtagsExperiment;
  private final Provider<Boolean> groupsEnabled;
  private final Provider<Boolean> mentionsEnabled;
  private final Provider<Boolean> androidEnabled;
  private final Provider<Boolean> profileIdsEnabled;

  /**
   * Wires each dependency from the given injector; getInstance passes the application injector
   * here, not the caller's.
   */
  private static ReactionExperimentController createInstance(InjectorLike injector) {
    return new ReactionExperimentController(
        injector.getLazy(QuickExperimentController.class),
        ReactionComposerQuickExperiment.getLazy(injector),
        ReactionExternalShareQuickExperiment.getLazy(injector),
        ReactionHashtagsQuickExperiment.getLazy(injector),
        injector.getProviderWithAnnotation(Boolean.class, ReactionGroupsEnabled.class),
        injector.getProviderWithAnnotation(Boolean.class, ReactionMentionsEnabled.class),
        injector.getProviderWithAnnotation(Boolean.class, ReactionAndroidEnabled.class),
        injector.getProviderWithAnnotation(Boolean.class, ReactionProfileIdsEnabled.class));
  }

  /**
   * Synchronized on the class so concurrent first calls build one instance. With a null injector
   * nothing is built, and the current value, possibly null, is returned. ScopeSet's singleton
   * scope and the SingletonScope's thread stack are entered in that order and left in reverse
   * through nested finally blocks.
   */
  public static ReactionExperimentController getInstance(@Nullable InjectorLike injector) {
    synchronized (ReactionExperimentController.class) {
      if (instance == null && injector != null) {
        // The singleton is built inside the singleton scope, which is left again afterwards.
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  @Inject
  public ReactionExperimentController(
      Lazy<QuickExperimentController> quickExperimentController,
      Lazy<ReactionComposerQuickExperiment> composerExperiment,
      Lazy<ReactionExternalShareQuickExperiment> externalShareExperiment,
      Lazy<ReactionHashtagsQuickExperiment> hashtagsExperiment,
      @ReactionGroupsEnabled Provider<Boolean> groupsEnabled,
      @ReactionMentionsEnabled Provider<Boolean> mentionsEnabled,
      @ReactionAndroidEnabled Provider<Boolean> androidEnabled,
      @ReactionProfileIdsEnabled Provider<Boolean> profileIdsEnabled) {
    this.quickExperimentController = quickExperimentController;
    this.composerExperiment = composerExperiment;
    this.externalShareExperiment = externalShareExperiment;
    this.hashtagsExperiment = hashtagsExperiment;
    this.groupsEnabled = groupsEnabled;
    this.mentionsEnabled = mentionsEnabled;
    this.profileIdsEnabled = profileIdsEnabled;
    this.androidEnabled = androidEnabled;
  }

  /**
   * Goes through getComposerConfig, so each call also logs a composer exposure; a null config
   * reads as false.
   */
  public boolean isComposerEnabled() {
    ReactionComposerQuickExperiment$Config config = getComposerConfig();
    return config != null && config.enabled;
  }

  public boolean isProfileIdsEnabled() {
    // The gate provider is queried on every call, and the Boolean is unboxed, so the provider must
    // not yield null.
    return profileIdsEnabled.get().booleanValue();
  }

  public boolean isAndroidEnabled() {
    return androidEnabled.get().booleanValue();
  }

  public ReactionComposerQuickExperiment$Config getComposerConfig() {
    // The config is read first and the exposure logged afterwards, on every call; callers wanting
    // no exposure read the config directly, as getRetriggerMaxCacheAge does.
    ReactionComposerQuickExperiment$Config config = quickExperimentController.get().getConfig(composerExperiment.get());
    quickExperimentController.get().logExposure(composerExperiment.get());
    return config;
  }

  @Nonnull
  public ReactionExternalShareQuickExperiment$Config getExternalShareConfig() {
    // Same read-then-log sequence as getComposerConfig, for the external share experiment.
    ReactionExternalShareQuickExperiment$Config config = quickExperimentController.get().getConfig(externalShareExperiment.get());
    quickExperimentController.get().logExposure(externalShareExperiment.get());
    return config;
  }

  public boolean isGroupsEnabled() {
    return groupsEnabled.get().booleanValue();
  }

  public boolean isHashtagsEnabled() {
    // Logs a hashtags exposure on each call and returns the parsed allow_hashtags flag, which
    // defaults to false when the parameter is absent.
    ReactionHashtagsQuickExperiment$Config config = quickExperimentController.get().getConfig(hashtagsExperiment.get());
    quickExperimentController.get().logExposure(hashtagsExperiment.get());
    return config.allowHashtags;
  }

  public boolean isMentionsEnabled() {
    return mentionsEnabled.get().booleanValue();
  }

  /** Whether reaction runs on the gated surfaces (see ReactionSurfaceUtil.isGatedSurface). */
  public boolean isGatedSurfaceEnabled() {
    ReactionComposerQuickExperiment$Config config = getComposerConfig();
    // Logs an exposure via getComposerConfig; false when no config.
    return config != null && config.gatedSurfacesEnabled;
  }

  /** Whether reaction runs on the surfaces that are neither gated nor always enabled. */
  public boolean isRemainingSurfacesEnabled() {
    ReactionComposerQuickExperiment$Config config = getComposerConfig();
    return config != null && config.remainingSurfacesEnabled;
  }

  /** How old (seconds) cached units may be for a retrigger; no exposure is logged. */
  public long getRetriggerMaxCacheAge() {
    ReactionComposerQuickExperiment$Config config = quickExperimentController.get().getConfig(composerExperiment.get());
    // A null config yields 0, so with no composer config the maximum age is 0 seconds.
    return config == null ? 0L : config.retriggerMaxCacheAge;
  }

  public long getComposerDelay() {
    // Reads maxDelay without logging an exposure.
    ReactionComposerQuickExperiment$Config config = quickExperimentController.get().getConfig(composerExperiment.get());
    return config.maxDelay;
  }
}
