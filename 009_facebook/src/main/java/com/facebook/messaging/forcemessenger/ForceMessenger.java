/*
 * Decides how the app steers a user toward a separate messaging app. The decision uses whether
 * that app is installed, an experiment config, prompt times stored in preferences, and the
 * logged-in user's status. getStage picks REDIRECT, INSTALL_NOW, INSTALL_LATER or
 * NOT_IN_EXPERIMENT, and isInstallNowDue holds the timing rule shared by getStage and
 * isForceMessengerEnabled. Every config read goes through getConfig, which may block until
 * preferences load. The first and last prompt times are only read here, with -1 meaning none is
 * stored.
 */
package com.facebook.messaging.forcemessenger;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.InteractionLogger;
import com.facebook.apptab.state.TabBarStateManager;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.build.IsWorkBuild;
import com.facebook.common.file.AvailableAppInstallSpaceHelper;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.config.application.Boolean_IsWorkBuildMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.appuserstatus.BaseAppUserStatusUtils;
import com.facebook.messages.ipc.MessengerUserUtils;
import com.facebook.messaging.forcemessenger.abtest.BaseForceMessengerDiodeQuickExperiment;
import com.facebook.messaging.forcemessenger.abtest.BaseForceMessengerDiodeQuickExperiment$Config;
import com.facebook.messaging.forcemessenger.abtest.DiodeDisableMessageFetchingQuickExperiment;
import com.facebook.messaging.forcemessenger.abtest.DiodeQuickExperimentController;
import com.facebook.messaging.forcemessenger.qptest.DiodeLoginPromptExperiment;
import com.facebook.messaging.forcemessenger.qptest.DiodeQpQuickExperiment;
import com.facebook.messaging.forcemessenger.qptest.DiodeQpQuickExperiment$Config;
import com.facebook.messaging.util.MessengerAppUtils;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Provides utility methods relating to the ForceMessenger feature.
 */
@Singleton
public class ForceMessenger {
  /**
   * Volatile so the unlocked check in getInstance sees a fully built instance.
   */
  private static volatile ForceMessenger instance = null;
  private final FbSharedPreferences prefs;
  private final InteractionLogger interactionLogger;
  private final MessengerUserUtils messengerUserUtils;
  private final MessengerAppUtils messengerAppUtils;
  /**
   * Queried on every shouldRedirect call, so it reflects whoever is logged in at that moment.
   */
  private final Provider<String> loggedInUserIdProvider;
  private final Clock clock;
  private final DiodeQuickExperimentController diodeController;
  private final QuickExperimentController quickExperimentController;
  private final DiodeDisableMessageFetchingQuickExperiment disableMessageFetchingExperiment;
  private final AvailableAppInstallSpaceHelper installSpaceHelper;
  private final boolean isWorkBuild;
  private final TabBarStateManager tabBarStateManager;
  /**
   * Built with create() in createFromInjector rather than taken from the injector.
   */
  private final DiodeQpQuickExperiment qpExperiment;
  private final DiodeLoginPromptExperiment loginPromptExperiment;

  private static ForceMessenger createFromInjector(InjectorLike injector) {
    return new ForceMessenger(
        (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector),
        InteractionLogger.getInstance(injector),
        MessengerUserUtils.getInstance(injector),
        MessengerAppUtils.getInstance(injector),
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        DiodeQuickExperimentController.getInstance(injector),
        (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector),
        DiodeDisableMessageFetchingQuickExperiment.getInstance(injector),
        AvailableAppInstallSpaceHelper.getInstance(injector),
        Boolean_IsWorkBuildMethodAutoProvider.getInstance(injector),
        TabBarStateManager.getInstance(injector),
        DiodeQpQuickExperiment.create(),
        DiodeLoginPromptExperiment.create());
  }

  /**
   * Double-checked lazy creation: the first call with a non-null injector builds the instance
   * under both scopes and leaves them in reverse order in finally blocks. With no instance yet and
   * a null injector it returns null.
   */
  public static ForceMessenger getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ForceMessenger.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte previousScope = scopeSet.enterSingletonScope();
            try {
              InjectorThreadStack stack =
                  injector.getInstance(SingletonScope.class).enterScope();
              try {
                instance = createFromInjector(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(stack);
              }
            } finally {
              scopeSet.exitScope(previousScope);
            }
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public ForceMessenger(
      FbSharedPreferences prefs,
      InteractionLogger interactionLogger,
      MessengerUserUtils messengerUserUtils,
      MessengerAppUtils messengerAppUtils,
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      Clock clock,
      DiodeQuickExperimentController diodeController,
      QuickExperimentController quickExperimentController,
      DiodeDisableMessageFetchingQuickExperiment disableMessageFetchingExperiment,
      AvailableAppInstallSpaceHelper installSpaceHelper,
      @IsWorkBuild Boolean isWorkBuild,
      TabBarStateManager tabBarStateManager,
      DiodeQpQuickExperiment qpExperiment,
      DiodeLoginPromptExperiment loginPromptExperiment) {
    this.prefs = prefs;
    this.interactionLogger = interactionLogger;
    this.messengerUserUtils = messengerUserUtils;
    this.messengerAppUtils = messengerAppUtils;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.clock = clock;
    this.diodeController = diodeController;
    this.quickExperimentController = quickExperimentController;
    this.disableMessageFetchingExperiment = disableMessageFetchingExperiment;
    this.installSpaceHelper = installSpaceHelper;
    this.isWorkBuild = isWorkBuild;
    this.tabBarStateManager = tabBarStateManager;
    this.qpExperiment = qpExperiment;
    this.loginPromptExperiment = loginPromptExperiment;
  }

  /**
   * Returns true if we need to redirect the user to Messenger app.
   */
  public final boolean shouldRedirect(TriState isMessengerAppInstalled) {
    // In a work build, short-circuit evaluation skips the stage check entirely, but the user
    // status must still qualify.
    if (isWorkBuild || getStage(isMessengerAppInstalled) == ForceMessenger$Stage.REDIRECT) {
      String userId = loggedInUserIdProvider.get();
      BaseAppUserStatusUtils.UserStatus result = messengerUserUtils.getUserStatus(userId);
      // Redirect needs either a prior migration attempt or a user state of NO from
      // messengerUserUtils; otherwise the method returns false.
      if (result.isMigrationAttempted() || result.getMessengerUserState() == TriState.NO) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true if the install-now prompt is due and the experiment disables message fetching.
   */
  public final boolean isForceMessengerEnabled() {
    BaseForceMessengerDiodeQuickExperiment$Config config = getConfig();
    long nowMilliSeconds = clock.now();

    boolean isForceMessengerInstallNowDue = isInstallNowDue(
        config, nowMilliSeconds, getFirstPromptTime());
    if (isForceMessengerInstallNowDue) {
      // Exposure is logged only when the install-now prompt is due, and before the experiment
      // value is read, so no exposure is recorded for users who are not due.
      quickExperimentController.logExposure(disableMessageFetchingExperiment);
      if (quickExperimentController.getConfig(disableMessageFetchingExperiment)) {
        return true;
      }
    }
    return false;
  }

  private boolean isInstallNowDue(
      BaseForceMessengerDiodeQuickExperiment$Config config,
      long nowMilliSeconds,
      long firstPromptTime) {
    DiodeQpQuickExperiment$Config qpConfig =
        quickExperimentController.getConfig(qpExperiment);
    if (qpConfig.forceInstallNow) {
      // for QP, we not only don't care if force mode is disabled, we want to short-circuit interval
      return true;
    }
    if (!config.forceModeEnabled) {
      // force mode disabled, can't show install now
      return false;
    }
    // With the messaging tab removed the wait is zero; otherwise the configured seconds become
    // milliseconds, e.g. 3600 s gives 3,600,000 ms.
    long thresholdMilliSeconds =
        tabBarStateManager.getTabBarState().removeMessagingTab
            ? 0L // time threshold doesn't matter now
            : 1000L * config.forceInstallThresholdSeconds; // use force install threshold
    // Parsed as !installLaterEnabled || (firstPromptTime != -1 && elapsed > threshold). With
    // install-later off, the prompt is due at once; otherwise a first prompt must be stored and be
    // older than the threshold. Example: first prompt at 1,000,000, now 5,000,000 and threshold
    // 3,600,000 give 4,000,000 > 3,600,000, so it is due.
    boolean useForceInstallConfig =
        !config.installLaterEnabled || // install later disabled
        firstPromptTime != -1 &&
        nowMilliSeconds - firstPromptTime > thresholdMilliSeconds;
    return useForceInstallConfig;
  }

  private ForceMessenger$Stage getStage(TriState isMessengerAppInstalled) {
    // An unset TriState is resolved by asking messengerAppUtils; a caller that already knows can
    // pass YES or NO to skip that lookup.
    if (!isMessengerAppInstalled.isSet()) {
      isMessengerAppInstalled = TriState.valueOf(messengerAppUtils.isMessengerAppInstalled());
    }

    BaseForceMessengerDiodeQuickExperiment$Config config = getConfig();
    // When the app is installed only the redirectEnabled flag matters, and no prompt times are
    // read.
    if (isMessengerAppInstalled.asBoolean()) {
      if (config.redirectEnabled) {
        return ForceMessenger$Stage.REDIRECT;
      } else {
        return ForceMessenger$Stage.NOT_IN_EXPERIMENT;
      }
    }

    long nowMilliSeconds = clock.now();
    long firstPromptTimeMilliSeconds = getFirstPromptTime();
    long lastPromptTimeMilliSeconds = getLastPromptTime();
    boolean isForceMessengerInstallNowDue = isInstallNowDue(
        config, nowMilliSeconds, firstPromptTimeMilliSeconds);
    // Install-now takes precedence over install-later.
    if (isForceMessengerInstallNowDue) {
      return ForceMessenger$Stage.INSTALL_NOW;
    }
    if (config.installLaterEnabled) {
      // 86,400,000 ms, which fits in an int before widening to long.
      final long MILLI_SECONDS_PER_DAY = 1000 * 60 * 60 * 24;
      // Install-later is offered if no prompt was ever recorded or the last one is more than a day
      // old. Exactly one day does not qualify: an elapsed time of 86,400,000 falls through to
      // NOT_IN_EXPERIMENT.
      if (lastPromptTimeMilliSeconds == -1 ||
          nowMilliSeconds - lastPromptTimeMilliSeconds > MILLI_SECONDS_PER_DAY) {
        return ForceMessenger$Stage.INSTALL_LATER;
      }
    }
    return ForceMessenger$Stage.NOT_IN_EXPERIMENT;
  }

  private BaseForceMessengerDiodeQuickExperiment$Config getConfig() {
    // Note: This is important to handle the very first call when
    // the sharedpref may not yet be available.
    if (!prefs.isInitialized()) {
      try {
        // Blocks the calling thread until preferences load; if interrupted, the default config is
        // used instead of the active one.
        prefs.waitUntilInitialized();
      } catch (InterruptedException e) {
        return BaseForceMessengerDiodeQuickExperiment.DEFAULT_CONFIG;
      }
    }
    return diodeController.getActiveConfig();
  }

  private long getLastPromptTime() {
    // -1 marks that no last prompt time is stored, which getStage treats as due for install-later.
    return prefs.getLong(ForceMessengerPrefKeys.LAST_PROMPT_TIME, -1);
  }

  private long getFirstPromptTime() {
    // -1 marks that no first prompt time is stored; isInstallNowDue then waits unless
    // install-later is disabled.
    return prefs.getLong(ForceMessengerPrefKeys.FIRST_PROMPT_TIME, -1);
  }
}
