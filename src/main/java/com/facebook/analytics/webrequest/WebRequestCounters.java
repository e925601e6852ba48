package com.facebook.analytics.webrequest;

import com.facebook.analytics.counter.AnalyticCounters;
import com.facebook.analytics.counter.CountersPrefWriter;
import com.facebook.analytics.counter.CountersPrefWriterMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Counts the app's web requests by request name, and for all of them together under
 * {@link #ALL}: how many, how many failed (no response or an error status) and the bytes each way.
 */
@Singleton
public class WebRequestCounters extends AnalyticCounters {

  public static final String ALL = "all";

  private static WebRequestCounters sInstance;
  private static InjectorLike sInstanceInjector;

  @Inject
  public WebRequestCounters(@Nullable CountersPrefWriter countersPrefWriter) {
    super(countersPrefWriter);
  }

  public static WebRequestCounters getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (WebRequestCounters.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new WebRequestCounters(
            CountersPrefWriterMethodAutoProvider.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Override
  protected String getName() {
    return "web_request_counters";
  }

  /**
   * Counts one finished request; a status code below 0 means it got no response.
   */
  public void recordRequest(
      @Nullable String requestName, int statusCode, long bytesSent, long bytesReceived) {
    boolean failed = statusCode < 0 || statusCode >= 400;
    record(ALL, failed, bytesSent, bytesReceived);
    if (requestName != null) {
      record(requestName, failed, bytesSent, bytesReceived);
    }
  }

  private void record(String name, boolean failed, long bytesSent, long bytesReceived) {
    increment(name + ".count", 1);
    if (failed) {
      increment(name + ".failures", 1);
    }
    increment(name + ".bytes_sent", bytesSent);
    increment(name + ".bytes_received", bytesReceived);
  }
}
