/*
 * Decides for each HTTP request whether to log it, and if so reports one network_data event with
 * its name, method, status and byte counts. getInstance keeps one logger per application injector.
 * init merges the request names of every config provider into one set. shouldLog passes a request
 * when the TriState gatekeeper is on, and otherwise only if its name is in that set, so before
 * init runs only the gatekeeper can let requests through.
 */
package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.module.IsNetworkLoggingEnabled;
import com.facebook.analytics.webrequest.NetworkDataLoggerConfigProvider;
import com.facebook.common.init.INeedInit;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Logs what each HTTP request moved (method, status, bytes each way): every request while the
 * network logging gatekeeper is on, else only the requests that a
 * {@link NetworkDataLoggerConfigProvider} names, once {@link #init} has read them.
 */
@Singleton
public class NetworkDataLogger implements INeedInit {

  public static final String EVENT_NAME = "network_data";

  private static NetworkDataLogger sInstance;
  private static InjectorLike sInstanceInjector;

  private final AnalyticsLogger analyticsLogger;
  private final Provider<TriState> isNetworkLoggingEnabled;
  private final Set<NetworkDataLoggerConfigProvider> configProviders;
  /**
   * Starts empty and is replaced whole by init; volatile so threads calling shouldLog see the new
   * set without locking.
   */
  private volatile ImmutableSet<String> loggedRequestNames = ImmutableSet.of();

  @Inject
  public NetworkDataLogger(
      AnalyticsLogger analyticsLogger,
      @IsNetworkLoggingEnabled Provider<TriState> isNetworkLoggingEnabled,
      Set<NetworkDataLoggerConfigProvider> configProviders) {
    this.analyticsLogger = analyticsLogger;
    this.isNetworkLoggingEnabled = isNetworkLoggingEnabled;
    this.configProviders = configProviders;
  }

  public static NetworkDataLogger getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (NetworkDataLogger.class) {
      // Builds a new logger whenever the application injector differs from the one the cached
      // instance was made with, so each injector gets its own dependencies.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new NetworkDataLogger(
            DefaultAnalyticsLogger.getInstance(applicationInjector),
            applicationInjector.getProviderWithAnnotation(
                TriState.class, IsNetworkLoggingEnabled.class),
            applicationInjector.getSet(NetworkDataLoggerConfigProvider.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Override
  public void init() {
    // Names listed by several providers collapse into one entry, and calling init again replaces
    // the set rather than adding to it.
    ImmutableSet.Builder<String> names = ImmutableSet.builder();
    for (NetworkDataLoggerConfigProvider provider : configProviders) {
      names.addAll(provider.getLoggedRequestNames());
    }
    loggedRequestNames = names.build();
  }

  public boolean shouldLog(@Nullable String requestName) {
    // The default of false makes an unset gatekeeper count as off, and a null name can pass only
    // through the gatekeeper. Example: gatekeeper unset and "feed" in the set gives true for
    // "feed" and false for null.
    return isNetworkLoggingEnabled.get().asBoolean(false)
        || (requestName != null && loggedRequestNames.contains(requestName));
  }

  /**
   * A status code below 0 means the request got no response.
   */
  public void logRequest(
      @Nullable String requestName,
      String method,
      int statusCode,
      long bytesSent,
      long bytesReceived) {
    // A null request name still gets logged when the gatekeeper is on, and is sent as the
    // request_name parameter.
    if (!shouldLog(requestName)) {
      return;
    }
    analyticsLogger.reportEvent(new HoneyClientEvent(EVENT_NAME)
        .addParameter("request_name", requestName)
        .addParameter("method", method)
        .addParameter("status_code", statusCode)
        .addParameter("bytes_sent", bytesSent)
        .addParameter("bytes_received", bytesReceived));
  }
}
