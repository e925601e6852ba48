/*
 * Decides whether video playback should drop to reduced quality, based on the mode in an
 * experiment config. The constructor checks once whether the device can hardware-decode H.264 at a
 * fixed profile and level, and keeps the result. Each call to shouldReduceQuality reads the config
 * and logs an experiment exposure. It then applies one of three rules: always reduce, reduce on a
 * connection worse than a threshold, or reduce when hardware decode is missing. The shared
 * instance comes from getInstance, which builds it from the injector.
 */
package com.facebook.video.engine;

import android.os.Build;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.http.observer.ConnectionQuality;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.video.abtest.VideoQualityByConnectionExperiment;
import com.facebook.video.abtest.VideoQualityByConnectionExperiment$Config;
import com.google.android.exoplayer.MediaCodecUtil;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VideoQualitySelector {
  /**
   * Shared instance, created on the first getInstance call that has an injector; it is read and
   * written only while holding the class lock.
   */
  private static VideoQualitySelector instance;

  private static VideoQualitySelector createInstance(InjectorLike injector) {
    return new VideoQualitySelector(FbDataConnectionManager.getInstance(injector), VideoQualityByConnectionExperiment.getInstance(injector), injector.getInstance(QuickExperimentController.class));
  }

  private final FbDataConnectionManager dataConnectionManager;
  /**
   * Fixed at construction. It is false below API 16, and false when the codec probe rejects its
   * arguments or reports no support.
   */
  private final boolean hardwareDecodeSupported;
  private final VideoQualityByConnectionExperiment qualityExperiment;
  private final QuickExperimentController quickExperimentController;

  @Inject
  public VideoQualitySelector(FbDataConnectionManager dataConnectionManager, VideoQualityByConnectionExperiment qualityExperiment, QuickExperimentController quickExperimentController) {
    this.dataConnectionManager = dataConnectionManager;
    this.qualityExperiment = qualityExperiment;
    this.quickExperimentController = quickExperimentController;
    boolean supportedHardwareDecode = false;
    // The codec probe is only attempted on API 16 and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      try {
        // The profile and level arguments are fixed, so the result is the same for the life of the
        // object. An IllegalArgumentException from the probe is swallowed, which leaves the flag
        // false.
        if (MediaCodecUtil.isH264ProfileSupported(2, 256)) {
          supportedHardwareDecode = true;
        }
      } catch (IllegalArgumentException e) {
      }
    }
    this.hardwareDecodeSupported = supportedHardwareDecode;
  }

  /**
   * With a null injector, this returns whatever instance already exists, possibly null. The first
   * call with an injector builds the instance inside both singleton scopes. The finally blocks
   * leave those scopes in reverse order even if construction throws, and in that case instance
   * stays null so a later call can retry.
   */
  public static VideoQualitySelector getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoQualitySelector.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack enterScope = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(enterScope);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return instance;
    }
  }

  /**
   * The exposure is logged on every call, before the mode is examined, so each decision counts as
   * an exposure whichever branch returns.
   */
  public boolean shouldReduceQuality() {
    boolean reduceQuality = false;
    VideoQualityByConnectionExperiment$Config config = this.quickExperimentController.getConfig(this.qualityExperiment);
    this.quickExperimentController.logExposure(this.qualityExperiment);
    switch (config.mode) {
      case ALWAYS:
        return true;
      case ON_POOR_CONNECTION:
        ConnectionQuality quality = this.dataConnectionManager.getConnectionQuality();
        // UNKNOWN never triggers a reduction. Otherwise enum compareTo compares declaration order.
        // With the threshold at ordinal 2, a quality at ordinal 1 gives a negative result and
        // reduces, while ordinal 2 gives 0 and does not.
        if (quality != ConnectionQuality.UNKNOWN && quality.compareTo(config.connectionQualityThreshold) < 0) {
          reduceQuality = true;
        }
        return reduceQuality;
      case ON_BASELINE_PROFILE_DEVICE:
        // Uses the constructor's probe result, so this mode reduces on every call for a device
        // whose probe failed.
        if (!this.hardwareDecodeSupported) {
          reduceQuality = true;
        }
        return reduceQuality;
      default:
        return false;
    }
  }
}
