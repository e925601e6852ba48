/*
 * Decides which image quality to render by combining a gate flag passed to the constructor, a
 * stored preference that can force LOW, the current data connection quality and three quick
 * experiment configs. One shared instance is built lazily through the injector. When the gate is
 * on, the constructor reads the preference and registers a receiver for connection quality
 * changes, which rereads the preference and posts or replaces a notification when quality crosses
 * the MODERATE level. When the gate is off, each quality request refreshes the experiments,
 * rechecks the active config no more than once per interval and either parses its quality or
 * defers to the connection. A null quality means none was chosen.
 */
package com.facebook.photos.adaptiveimagequality;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.NotificationCompat;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.android.NotificationManagerMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.util.ComparableUtil;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.http.observer.ConnectionQuality;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.photos.adaptiveimagequality.annotations.IsAdaptiveImageQualityModeEnabled;
import com.facebook.photos.adaptiveimagequality.experiment.AdaptiveImageQualityQuickExperiment0910;
import com.facebook.photos.adaptiveimagequality.experiment.AdaptiveImageQualityQuickExperiment11;
import com.facebook.photos.adaptiveimagequality.experiment.AdaptiveImageQualityQuickExperiment121314;
import com.facebook.photos.adaptiveimagequality.experiment.BaseAdaptiveImageQualityQuickExperiment.Config;
import com.facebook.photos.adaptiveimagequality.prefs.AdaptiveImageQualityPreferenceConstants;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides quality of images to render.
 */
@Singleton
public class AdaptiveImageQualityController {
  /**
   * Shared instance, set once by getInstance while holding the class lock and never reset
   * afterwards.
   */
  private static AdaptiveImageQualityController instance;

  private final QuickExperimentController quickExperimentController;
  private final FbDataConnectionManager dataConnectionManager;
  private final AdaptiveImageQualityQuickExperiment0910 experiment0910;
  private final AdaptiveImageQualityQuickExperiment11 experiment11;
  private final AdaptiveImageQualityQuickExperiment121314 experiment121314;
  private final Context context;
  private final NotificationManager notificationManager;
  private final Resources resources;
  private final MonotonicClock clock;
  private final FbSharedPreferences prefs;

  /**
   * Whether adaptive image quality mode is enabled by the gatekeeper.
   */
  private boolean enabled;

  /**
   * Set from the stored mode preference; when true and the gate is on, getImageQuality returns LOW
   * whatever the connection is doing.
   */
  private AtomicBoolean alwaysLow;

  /**
   * Cached data connection quality.
   */
  private ConnectionQuality connectionQuality = ConnectionQuality.UNKNOWN;

  /**
   * The active config.
   */
  private Config activeConfig;
  /**
   * clock.now() value at the last config search, starting at zero; updateActiveConfig uses it to
   * skip searches that come too soon after the previous one.
   */
  private long lastConfigCheckTime;

  public static enum ImageQuality {
    HIGH,
    MEDIUM,
    LOW
  }

  /**
   * Pulls every dependency from the given injector, including the gate flag, and passes them to
   * the injectable constructor.
   */
  private static AdaptiveImageQualityController createInstance(InjectorLike injector) {
    return new AdaptiveImageQualityController(
        (QuickExperimentController) injector.getInstance(QuickExperimentController.class),
        FbDataConnectionManager.getInstance(injector),
        AdaptiveImageQualityQuickExperiment0910.getInstance(injector),
        AdaptiveImageQualityQuickExperiment11.getInstance(injector),
        AdaptiveImageQualityQuickExperiment121314.getInstance(injector),
        ResourcesMethodAutoProvider.getResources(injector),
        RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        (FbSharedPreferences) injector.getInstance(FbSharedPreferences.class),
        (Lazy) LocalFbBroadcastManager.getLazy(injector),
        (Context) injector.getInstance(Context.class),
        (NotificationManager)NotificationManagerMethodAutoProvider.getNotificationManager(injector),
        Boolean_IsAdaptiveImageQualityModeEnabledGatekeeperAutoProvider.getIsEnabled(injector));
  }

  /**
   * Returns null when no instance exists yet and the injector is null; once an instance exists the
   * injector argument is ignored.
   */
  public static AdaptiveImageQualityController getInstance(@Nullable InjectorLike injector) {
    synchronized (AdaptiveImageQualityController.class) {
      // The check runs under the class lock, so concurrent first callers create only one instance.
      if (instance == null && injector != null) {
        // The previously entered scopes are restored even if creating the instance fails.
        ScopeSet $previouslyEnteredScopes = ScopeSet.get();
        byte $savedScopes = $previouslyEnteredScopes.getScope();
        try {
          SingletonScope $scope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack $injectorThreadStack = $scope.enterScope();
          try {
            // Built from the application injector inside the singleton scope, so its dependencies
            // are not tied to the caller's injector.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            $scope.exitScope($injectorThreadStack);
          }
        } finally {
          $previouslyEnteredScopes.exitScope($savedScopes);
        }
      }
    }
    return instance;
  }

  /**
   * Leaves every dependency null and the gate off; getImageQuality then refreshes nothing, finds
   * no config because the clock is null, and returns null.
   */
  @VisibleForTesting
  public AdaptiveImageQualityController() {
    this.quickExperimentController = null;
    this.dataConnectionManager = null;
    this.experiment0910 = null;
    this.experiment11 = null;
    this.experiment121314 = null;
    this.resources = null;
    this.clock = null;
    this.prefs = null;
    alwaysLow = new AtomicBoolean();
    this.notificationManager = null;
    this.context = null;
  }

  /**
   * The gate flag is read once here; unboxing it throws if the injector supplies null.
   */
  @Inject
  public AdaptiveImageQualityController(
      QuickExperimentController quickExperimentController,
      FbDataConnectionManager dataConnectionManager,
      AdaptiveImageQualityQuickExperiment0910 experiment0910,
      AdaptiveImageQualityQuickExperiment11 experiment11,
      AdaptiveImageQualityQuickExperiment121314 experiment121314,
      Resources resources,
      MonotonicClock clock,
      FbSharedPreferences prefs,
      @LocalBroadcast Lazy<FbBroadcastManager> broadcastManager,
      Context context,
      NotificationManager notificationManager,
      @IsAdaptiveImageQualityModeEnabled Boolean enabled) {

    this.quickExperimentController = quickExperimentController;
    this.dataConnectionManager = dataConnectionManager;
    this.experiment0910 = experiment0910;
    this.experiment11 = experiment11;
    this.experiment121314 = experiment121314;
    this.resources = resources;
    this.clock = clock;
    this.prefs = prefs;
    alwaysLow = new AtomicBoolean();
    this.notificationManager = notificationManager;
    this.context = context;

    this.enabled = enabled;

    // The preference is read and the broadcast receiver registered only when the gate is on, so
    // with the gate off alwaysLow stays false and no notification is ever posted.
    if (this.enabled) {
      loadPreferences();
      broadcastManager.get()
        .obtainReceiverBuilder()
        .addActionReceiver(FbDataConnectionManager.ACTION_QUALITY_CHANGED, new ActionReceiver() {
          // The preference is reloaded before updateNotification so that a mode switched to
          // alwaysLow suppresses the notification on the same broadcast.
          public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiver) {
            loadPreferences();
            updateNotification();
          }
      })
      .build()
      .register();
    }
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Checks the config's active flag, while computeImageQuality checks its enabled flag, so the two
   * can disagree about the same config.
   */
  public boolean hasActiveConfig() {
    return activeConfig != null && activeConfig.active;
  }

  /**
   * Null means no quality was decided, for example when the connection is at least MODERATE or no
   * experiment config applies.
   */
  @Nullable
  public ImageQuality getImageQuality() {
    if (!enabled) {
      return computeImageQuality();
    } else {
      // With the gate on, experiments are not consulted: a forced LOW wins, and otherwise the
      // result is null on a MODERATE or better connection and LOW below it.
      return alwaysLow.get() ? ImageQuality.LOW : getNetworkImageQuality();
    }
  }

  /**
   * Only the exact string "alwaysLow" turns the flag on; null or any other value, including the
   * default "adaptive", turns it off.
   */
  public void setAlwaysLowFromString(String setting) {
    setAlwaysLow(Objects.equal(setting, "alwaysLow"));
  }

  /**
   * Synchronized on the instance, while readers use the atomic get without the lock.
   */
  public synchronized void setAlwaysLow(boolean value) {
    alwaysLow.set(value);
  }

  /**
   * Reads the mode with "adaptive" as the default, so an unset preference leaves alwaysLow false.
   */
  final void loadPreferences() {
    String mode = prefs.getString(
        AdaptiveImageQualityPreferenceConstants.IMAGE_QUALITY_MODE,
        "adaptive");

    setAlwaysLowFromString(mode);
  }

  /**
   * Computes the image quality based on experiment configurations.
   * Look at each experiment config to activate. If the active config asks for it, the quality
   * follows the network connection quality; otherwise the active config's quality is parsed.
   *
   * @return image quality
   */
  @Nullable
  private ImageQuality computeImageQuality() {
    refreshExperiments();
    updateActiveConfig();
    // The config stays the one found by the last successful search, so a config once chosen keeps
    // applying until another experiment becomes active.
    if (activeConfig != null && activeConfig.enabled) {
      if (activeConfig.checkNetwork) {
        return getNetworkImageQuality();
      }
      return parseQuality(activeConfig);
    }
    return null;
  }

  /**
   * @return null when the connection is at least moderate. Otherwise LOW when enabled,
   *          or else the quality of the active config.
   */
  @Nullable
  @VisibleForTesting
  ImageQuality getNetworkImageQuality() {
    // Any connection quality of MODERATE or better yields null.
    if (isConnectionAtLeastModerate()) {
      return null;
    }
    // When the gate is on, every below-MODERATE connection maps to LOW; with the gate off the
    // active config's quality is used instead, e.g. a config quality of "MEDIUM" yields MEDIUM.
    if (enabled) {
      return ImageQuality.LOW;
    }
    return parseQuality(activeConfig);
  }

  /**
   * @param config the experiment config
   * @return null if no quality parsed. Otherwise returns parsed quality.
   */
  @Nullable
  @VisibleForTesting ImageQuality parseQuality(Config config) {
    ImageQuality quality = null;
    try {
      if (config != null) {
        // valueOf needs the exact constant name, so "LOW" gives LOW while "low" throws and falls
        // through to null.
        quality = ImageQuality.valueOf(config.quality);
      }
    } catch (IllegalArgumentException iae) {
      // catch exception and use null as the default quality
    }
    return quality;
  }

  @VisibleForTesting
  boolean isConnectionAtLeastModerate() {
    ConnectionQuality quality = dataConnectionManager.getConnectionQuality();
    // Relies on the ordering of ConnectionQuality, so MODERATE and every value ranked above it
    // count as at least moderate.
    return ComparableUtil.isAtLeast(quality, ConnectionQuality.MODERATE);
  }

  /**
   * Updates the experiment configurations from the quick experiment controller.
   */
  private void refreshExperiments() {
    // Null only with the test constructor, in which case refreshing is skipped.
    if (quickExperimentController != null) {
      quickExperimentController.refresh(experiment0910);
      quickExperimentController.refresh(experiment11);
      quickExperimentController.refresh(experiment121314);
    }
  }

  /**
   * Searches for the active config from experiment0910, experiment11, and experiment121314,
   * at most once per refresh interval. The first active config becomes the active config.
   */
  private void updateActiveConfig() {
    // Measured in the units of clock.now(); with lastConfigCheckTime 50000 and now 55000 the
    // difference of 5000 is under the interval and the search is skipped.
    int refreshInterval = 10000;
    if (clock != null && clock.now() - lastConfigCheckTime < refreshInterval) {
      return;
    }
    // A null clock skips the interval check above, so this guard is what stops the search for the
    // test constructor.
    if (quickExperimentController == null || clock == null) {
      return;
    }
    // Recorded before the search, so a search that finds nothing still delays the next one by a
    // full interval.
    lastConfigCheckTime = clock.now();

    Config config;
    // Experiments are checked in a fixed order and the first active one wins, so experiment0910
    // takes precedence over experiment11, which takes precedence over experiment121314.
    config = quickExperimentController.getConfig(experiment0910);
    if (config != null && config.active) {
      activeConfig = config;
      return;
    }

    config = quickExperimentController.getConfig(experiment11);
    if (config != null && config.active) {
      activeConfig = config;
      return;
    }

    config = quickExperimentController.getConfig(experiment121314);
    if (config != null && config.active) {
      activeConfig = config;
      return;
    }
  }

  /**
   * Notifies the user when the connection quality crosses the moderate level.
   */
  final void updateNotification() {
    // No notification while quality is forced low or the gate is off; the cached connectionQuality
    // is not updated in that case either.
    if (alwaysLow.get() || !enabled) {
      return;
    }
    ConnectionQuality newConnectionQuality = dataConnectionManager.getConnectionQuality();
    boolean isAtLeastModerate = ComparableUtil.isAtLeast(newConnectionQuality, ConnectionQuality.MODERATE);
    boolean wasAtLeastModerate = ComparableUtil.isAtLeast(connectionQuality,
        ConnectionQuality.MODERATE);
    // True when exactly one of the old and new qualities is at least MODERATE, i.e. the connection
    // crossed that level in either direction.
    boolean hasQualityChanged = (isAtLeastModerate && !wasAtLeastModerate)
        || (!isAtLeastModerate && wasAtLeastModerate);
    // Treats a pair of UNKNOWN readings as no change, whatever rank UNKNOWN has relative to
    // MODERATE.
    boolean allUnknown = newConnectionQuality == ConnectionQuality.UNKNOWN
        && connectionQuality == ConnectionQuality.UNKNOWN;
    // Stored before the early return, so the next broadcast compares against this reading even
    // when no notification is shown.
    connectionQuality = newConnectionQuality;
    if (allUnknown || !hasQualityChanged) {
     return;
    }

    String msg = "Wow. Much speed. Wow.";
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
        .setSmallIcon(android.R.drawable.ic_menu_compass)
        .setContentTitle((CharSequence) "Example App")
        .setContentText(msg)
        .setTicker(msg)
        .c(8)
        .b(true);
    // Crossing down below MODERATE replaces the text; crossing up keeps the first message.
    if (!isAtLeastModerate && wasAtLeastModerate) {
      msg = "Network is sooooooooo slow.";
      notificationBuilder.setContentText(msg)
          .setTicker(msg);
    }

    // Using one fixed id makes each notify call replace the previous notification rather than add
    // another one.
    int uniqueNumberId = 369;
    notificationManager.notify(uniqueNumberId, notificationBuilder.build());
  }
}
