/*
 * Gates the media type comparison experiment on WebP support and hands out its config, re-read at
 * most every ten seconds. Callers use fetchConfig, or getConfig, which turns the checked exception
 * into an unchecked one. fetchConfig checks WebP support first, then refreshConfig re-reads the
 * config and group name from the quick experiment controller when they are stale, and then it logs
 * an exposure. getGroupName only reflects the last refresh. The single instance is built once,
 * under the class lock and inside both singleton scopes.
 */
package com.facebook.ui.images.abtest.mediatype;

import android.os.Build;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.bitmaps.WebpTranscoder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaTypeExperimentController {

  private static MediaTypeExperimentController instance;
  private final QuickExperimentController quickExperimentController;
  private final MediaTypeComparisonExperiment comparisonExperiment;
  private final Lazy<WebpTranscoder> webpTranscoder;
  /**
   * Set together by refreshConfig; config stays null until the first fetchConfig that passes the
   * WebP check.
   */
  private MediaTypeComparisonExperiment$Config config;
  private long configTimestamp;
  private String groupName = null;

  private static MediaTypeExperimentController createInstance(InjectorLike injectorLike) {
    return new MediaTypeExperimentController(
        injectorLike.getInstance(QuickExperimentController.class),
        MediaTypeComparisonExperiment.getInstance(injectorLike),
        WebpTranscoder.getLazy(injectorLike));
  }

  @Inject
  public MediaTypeExperimentController(
      QuickExperimentController quickExperimentController,
      MediaTypeComparisonExperiment comparisonExperiment,
      Lazy<WebpTranscoder> webpTranscoder) {
    this.quickExperimentController = quickExperimentController;
    this.comparisonExperiment = comparisonExperiment;
    this.webpTranscoder = webpTranscoder;
  }

  public static MediaTypeExperimentController getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (MediaTypeExperimentController.class) {
      if (instance == null && injectorLike != null) {
        // Creates the singleton inside the singleton scope.
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createInstance(injectorLike.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  public boolean isWebpSupported() {
    // On API level 14 and later WebP counts as supported without touching the transcoder, so the
    // lazy transcoder is only created on older devices.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH || webpTranscoder.get().isSupported();
  }

  public MediaTypeComparisonExperiment$Config getConfig() {
    try {
      return fetchConfig();
    } catch (MediaTypeExperimentController$TranscoderNotSupportedException e) {
      // The checked exception becomes the cause of an unchecked one.
      throw new RuntimeException(e);
    }
  }

  public MediaTypeComparisonExperiment$Config fetchConfig()
      throws MediaTypeExperimentController$TranscoderNotSupportedException {
    if (!isWebpSupported()) {
      throw new MediaTypeExperimentController$TranscoderNotSupportedException();
    }
    refreshConfig();
    // An exposure is logged on every successful fetch, even when the cached config is reused.
    quickExperimentController.logExposure(comparisonExperiment); // Log exposure
    return config;
  }

  @Nullable
  public String getGroupName() {
    // Returns null until refreshConfig has run at least once.
    return groupName;
  }

  private void refreshConfig() {
    // 10 seconds period of re-reading config
    if (config == null || System.currentTimeMillis() - configTimestamp > 10000) {
      config = quickExperimentController.getConfig(comparisonExperiment);
      configTimestamp = System.currentTimeMillis();
      groupName = quickExperimentController.getExperimentInfo(comparisonExperiment).getGroup();
    }
  }
}
