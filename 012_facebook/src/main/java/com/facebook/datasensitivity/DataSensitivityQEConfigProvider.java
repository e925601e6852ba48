/*
 * Decides, from the data-sensitivity quick experiment, what adaptive image quality setting to use.
 * It returns one only while the device is connected but not on wifi. getInstance lazily creates
 * one instance per process with double-checked locking inside the singleton scope, taking
 * dependencies from the application injector. getAdaptiveImageQualityConfig checks the network,
 * logs an experiment exposure and reads the experiment config. It then wraps the config's
 * ImageQuality in an AdaptiveImageQualityConfig. Both the experiment config and the built
 * AdaptiveImageQualityConfig are cached in fields on first use, so later calls on the same
 * instance reuse them rather than reading the experiment again.
 */
package com.facebook.datasensitivity;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.photos.adaptiveimagequality.base.AdaptiveImageQualityConfig;
import com.facebook.photos.adaptiveimagequality.AdaptiveImageQualityController.ImageQuality;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataSensitivityQEConfigProvider {

  /**
   * Volatile so threads that skip the lock in getInstance see a fully constructed provider.
   */
  private static volatile DataSensitivityQEConfigProvider instance;
  private final QuickExperimentController quickExperimentController;
  private final DataSensitivityQE dataSensitivityQE;
  private final FbNetworkManager networkManager;
  /**
   * Null until the first mobile-network call to getAdaptiveImageQualityConfig fills it through
   * getConfig.
   */
  private DataSensitivityQE.Config config;
  /**
   * Built once from the first non-null ImageQuality seen and returned unchanged afterwards.
   */
  private AdaptiveImageQualityConfig adaptiveImageQualityConfig;

  @Inject
  public DataSensitivityQEConfigProvider(QuickExperimentController quickExperimentController,
      DataSensitivityQE dataSensitivityQE,
      FbNetworkManager networkManager) {
    this.quickExperimentController = quickExperimentController;
    this.dataSensitivityQE = dataSensitivityQE;
    this.networkManager = networkManager;
  }

  public static DataSensitivityQEConfigProvider getInstance(@Nullable InjectorLike injectorlike) {
    if (instance == null) {
      synchronized (DataSensitivityQEConfigProvider.class) {
        // With no instance yet and a null injector, nothing is built and null is returned.
        if (instance == null && injectorlike != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeSetState = scopeSet.enterSingletonScope();
          try {
            SingletonScope singletonScope = (SingletonScope) injectorlike.getInstance(SingletonScope.class);
            InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
            try {
              // Dependencies are resolved from the application injector, not from the injector
              // that was passed in.
              instance = newInstance(injectorlike.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scopeSetState);
          }
        }
      }
    }

    return instance;
  }

  private static DataSensitivityQEConfigProvider newInstance(InjectorLike injectorlike) {
    return new DataSensitivityQEConfigProvider(
        QuickExperimentControllerImpl.getInstance(injectorlike),
        DataSensitivityQE.getInstance(),
        FbNetworkManager.getInstance(injectorlike)
        );
  }

  private DataSensitivityQE.Config getConfig() {
    // The controller is asked only once; after that this instance keeps the first config it
    // received.
    if (this.config == null)
      this.config = (DataSensitivityQE.Config) this.quickExperimentController.getConfig(dataSensitivityQE);
    return this.config;
  }

  /**
   * Returns null when not on a mobile (non-wifi) connection or the config has no ImageQuality.
   */
  @Nullable
  public final AdaptiveImageQualityConfig getAdaptiveImageQualityConfig() {
    // Example: connected on wifi makes the condition false, so no exposure is logged and null is
    // returned. On a connected cellular network the exposure is logged on every call.
    if (this.networkManager.isConnected() && !this.networkManager.isConnectedToWifi()) {
      // Exposure is logged before imageQuality is checked, so it is recorded even when the method
      // ends up returning null.
      this.quickExperimentController.logExposure(dataSensitivityQE);
      ImageQuality imageQuality = getConfig().imageQuality;
      if (imageQuality != null)
        return buildAdaptiveImageQualityConfig(imageQuality);
    }
    return null;
  }

  private AdaptiveImageQualityConfig buildAdaptiveImageQualityConfig(ImageQuality imageQuality) {
    // After the first build the argument is ignored. A later call with a different ImageQuality
    // still gets the object built from the first one.
    if (adaptiveImageQualityConfig == null)
      adaptiveImageQualityConfig = new AdaptiveImageQualityConfig(
          true,
          true,
          imageQuality.toString(),
          false);
    return adaptiveImageQualityConfig;
  }
}
