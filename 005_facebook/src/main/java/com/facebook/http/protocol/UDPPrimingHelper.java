/*
 * Decides whether UDP priming packets may be sent, and sends them. The priming experiment config
 * is loaded lazily and cached in a volatile field, and UDPPacketSender is configured whenever a
 * load finds priming enabled. Each send builds a URI from a base string plus the request's
 * parameters and passes it to UDPPacketSender with the server host and a timestamp. On a cold
 * start with the advanced flag on, the request is also saved. The experiment cache callbacks reset
 * the cached config to null, so the next isPrimingEnabled call loads it again and logs exposure
 * again.
 */
package com.facebook.http.protocol;

import android.net.Uri;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentCacheUpdateListener;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.udppriming.client.ColdStartPrimingInformation;
import com.facebook.common.udppriming.client.EncryptChannelInformation;
import com.facebook.common.udppriming.client.UDPPacketSender;
import com.facebook.common.udppriming.client.UDPPrimingQueryWhiteList;
import com.facebook.config.server.ServerConfig;
import com.facebook.http.annotations.IsAdvancedUDPPrimingInColdStartEnabled;
import com.facebook.http.qe.UDPPrimingQuickExperiment;
import com.facebook.http.qe.UDPPrimingQuickExperiment$Config;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.app.config.PagesManagerConfig;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.apache.http.NameValuePair;

/**
 * Helper class to deal with sending UDP priming packets.
 */
@Singleton
public class UDPPrimingHelper implements QuickExperimentCacheUpdateListener {
  private final QuickExperimentController quickExperimentController;
  private final Clock clock;
  private final UDPPrimingQuickExperiment primingQuickExperiment;
  private final Provider<Boolean> advancedPrimingEnabled;
  /**
   * Read once from ServerConfig in the constructor; every channel check and send uses this host.
   */
  private String serverHost;
  /**
   * Null means not loaded yet or invalidated. It is volatile so the lock-free read in
   * isPrimingEnabled sees a config that another thread stored under the lock.
   */
  private volatile UDPPrimingQuickExperiment$Config cachedConfig;
  private static UDPPrimingHelper instance;

  /**
   * Builds the shared helper on the first call that passes a non-null injector. Before that, a
   * null injector yields null. Holding the class lock makes concurrent first calls build only one
   * instance.
   */
  public static UDPPrimingHelper getInstance(@Nullable InjectorLike injector) {
    synchronized (UDPPrimingHelper.class) {
      if (instance == null && injector != null) {
        // The singleton is built inside the singleton scope, restoring the scope state afterwards.
        ScopeSet scopeSet = ScopeSet.get();
        // Saved before entering the singleton scope; the outer finally restores it even if
        // construction throws.
        byte savedScopes = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedScopes);
        }
      }
      return instance;
    }
  }

  @Inject
  public UDPPrimingHelper(
      QuickExperimentController quickExperimentController,
      Clock clock,
      UDPPrimingQuickExperiment primingQuickExperiment,
      ServerConfig serverConfig,
      @IsAdvancedUDPPrimingInColdStartEnabled Provider<Boolean> advancedPrimingEnabled) {
    this.quickExperimentController = quickExperimentController;
    this.clock = clock;
    this.primingQuickExperiment = primingQuickExperiment;
    this.serverHost = serverConfig.getServerHost();
    this.cachedConfig = null;
    this.advancedPrimingEnabled = advancedPrimingEnabled;
  }

  /**
   * Double-checked lazy load: the fast path reads the field once, without locking. Only a null
   * result takes the lock. The lock matters when two threads both see null: the first loads and
   * logs, and the second rechecks, finds the config, and skips the load.
   */
  public boolean isPrimingEnabled() {
    UDPPrimingQuickExperiment$Config config = cachedConfig;
    if (config != null) {
      return config.enabled;
    }

    synchronized (this) {
      config = cachedConfig;
      if (config == null) {
        config = quickExperimentController.getConfig(primingQuickExperiment);
        cachedConfig = config;
        if (config.enabled) {
          // This runs on each load that is enabled, including reloads after an invalidation, so
          // sender settings follow the newest experiment values.
          UDPPacketSender.configure(config.senderSettings);
        }
        // Exposure is logged once per load, not once per call, because later calls return from the
        // fast path.
        quickExperimentController.logExposure(primingQuickExperiment);
      }

      return config.enabled;
    }
  }

  /**
   * True when priming is enabled but the server has no encrypted channel.
   */
  public boolean isUnencryptedPrimingAllowed() {
    if (isPrimingEnabled()) {
      // Checked on each call against serverHost, so the answer can change once an encrypted
      // channel appears, even while the cached config stays the same.
      return !EncryptChannelInformation.getInstance().hasEncryptedChannel(serverHost);
    }

    return false;
  }

  /**
   * Only priming messages for encrypted connections are allowed.
   */
  public boolean canPrimeRequest(ApiRequest request) {
    // The null check comes first, so getName is never called on null. A null request also never
    // triggers the config load or exposure logging inside isPrimingEnabled.
    return request != null &&
           isPrimingEnabled() &&
           UDPPrimingQueryWhiteList.isWhitelisted(request.getName()) &&
           EncryptChannelInformation.getInstance().hasEncryptedChannel(serverHost);
  }

  public boolean sendPrimingPacket(
      String reqInitial,
      ApiRequest request,
      String clientToken) {
    // This path never records the request for cold-start priming.
    return sendPrimingPacketWithColdStart(reqInitial, request, clientToken, false);
  }

  /**
   * Sends without checking canPrimeRequest itself. The return value is only the result of
   * UDPPacketSender.send; saving for a cold start does not change it.
   */
  public boolean sendPrimingPacketWithColdStart(
      String reqInitial,
      ApiRequest request,
      String clientToken,
      boolean maybeColdStart) {
    if (request == null) {
      return false;
    }

    // Uri.Builder encodes each name and value and appends them in iteration order, so base "/q"
    // with parameters a=1 and b=x y builds "/q?a=1&b=x%20y".
    Uri.Builder primingPacket = Uri.parse(reqInitial).buildUpon();
    for (NameValuePair nameValuePair : request.getParameters()) {
      primingPacket.appendQueryParameter(
          nameValuePair.getName(),
          nameValuePair.getValue());
    }

    String reqFull = primingPacket.build().toString();
    // Integer division truncates the clock value, so 12345 becomes 12.
    boolean result = UDPPacketSender.send(
        reqFull,
        clientToken,
        serverHost,
        clock.now() / 1000L);

    if (maybeColdStart) {
      ColdStartPrimingInformation cs = ColdStartPrimingInformation.getInstance();
      // The provider is read on every cold-start-flagged send, and the value is stored in
      // ColdStartPrimingInformation even when it is false.
      boolean advancePrimeEnabled = advancedPrimingEnabled.get().booleanValue();
      cs.setAdvancedPrimingEnabled(advancePrimeEnabled);

      // Both conditions are needed: with the flag off, or outside a cold start, the request is
      // sent but not saved.
      if (advancePrimeEnabled && cs.isColdStart()) {
        ColdStartPrimingInformation.getInstance().saveRequest(reqFull, serverHost);
      }
    }

    return result;
  }

  public String getServerHost() {
    return this.serverHost;
  }

  /**
   * The ServerConfig comes from PagesManagerConfig. The flag is injected as a Provider, so
   * sendPrimingPacketWithColdStart reads a fresh value each time.
   */
  private static UDPPrimingHelper createInstance(InjectorLike injector) {
    return new UDPPrimingHelper(
        injector.getInstance(QuickExperimentController.class),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        (UDPPrimingQuickExperiment) UDPPrimingQuickExperiment.getInstance(injector),
        (ServerConfig) PagesManagerConfig.getInstance(injector),
        injector.getProviderWithAnnotation(Boolean.class, IsAdvancedUDPPrimingInColdStartEnabled.class)
    );
  }

  @Override
  public void onCacheUpdated() {
    clearConfig();
  }

  @Override
  public void onCacheCleared() {
    clearConfig();
  }

  private void clearConfig() {
    // No lock is needed, because a null field sends the next isPrimingEnabled call into the locked
    // reload.
    cachedConfig = null;
  }
}
