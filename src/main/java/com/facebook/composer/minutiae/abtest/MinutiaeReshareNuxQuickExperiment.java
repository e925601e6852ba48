/*
 * Reads the reshare nux experiment's parameters into a config and keeps one lazily built instance
 * of the experiment. getConfig is the untyped entry point and passes straight to parseConfig.
 * parseConfig reads "enabled" (false when unset), "tooltip_text" and "experiment_group" (null when
 * unset). getInstance builds the instance under the class lock, inside the singleton scope, and
 * then restores the scope state it found.
 */
package com.facebook.composer.minutiae.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The "android_minutiae_reshare_nux" experiment: whether a reshare composer offers the minutiae
 * tip, with which text. One shared instance per process, created lazily by getInstance.
 */
@Singleton
public class MinutiaeReshareNuxQuickExperiment
    implements QuickExperiment<MinutiaeReshareNuxQuickExperiment$Config> {
  /**
   * Stays null until getInstance is called with a non-null injector; after that the same object is
   * returned on every call.
   */
  private static MinutiaeReshareNuxQuickExperiment instance;

  @Inject
  public MinutiaeReshareNuxQuickExperiment() {
  }

  public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    return parseConfig(quickExperimentParameters);
  }

  /** Off, with no text and no group, when the parameters are absent. */
  public MinutiaeReshareNuxQuickExperiment$Config parseConfig(
      QuickExperimentParameters quickExperimentParameters) {
    return new MinutiaeReshareNuxQuickExperiment$Config(
        quickExperimentParameters.getBoolean("enabled", false),
        quickExperimentParameters.getString("tooltip_text", null),
        quickExperimentParameters.getString("experiment_group", null));
  }

  public static MinutiaeReshareNuxQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
    // The class lock stops two threads from both seeing null and each building an instance.
    synchronized (MinutiaeReshareNuxQuickExperiment.class) {
      // With no instance yet and a null injector, nothing is built and null is returned.
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Saved so the outer finally can restore this scope state even when construction throws.
        byte state = scopeSet.getScope();
        try {
          SingletonScope singletonScope =
              injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = new MinutiaeReshareNuxQuickExperiment();
          } finally {
            // Leaves the singleton scope through the thread stack that enterScope returned,
            // whether or not construction succeeded.
            SingletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(state);
        }
      }
    }
    return instance;
  }
}
