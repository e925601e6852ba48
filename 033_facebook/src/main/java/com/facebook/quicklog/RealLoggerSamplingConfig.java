/*
 * Supplies the sample rate for an event and action pair. It asks AnalyticsLoggingPolicy unless
 * cachedSampleRate holds a value of zero or more, and it turns a rate of -1 from either source
 * into 100000. A shared instance is built lazily by getInstance.
 */
package com.facebook.quicklog;

import com.facebook.analytics.service.AnalyticsLoggingPolicy;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RealLoggerSamplingConfig implements LoggerSamplingConfig {

  private final AnalyticsLoggingPolicy loggingPolicy;

  /**
   * -1 means no cached value; any value of 0 or more would be returned for every event and action
   * alike.
   */
  private int cachedSampleRate = -1;

  @Inject
  public RealLoggerSamplingConfig(AnalyticsLoggingPolicy loggingPolicy) {
    this.loggingPolicy = loggingPolicy;
  }

  @Override
  public int getSampleRate(short eventId, short actionId) {
    int sampleRate = cachedSampleRate >= 0
        ? cachedSampleRate
        : loggingPolicy.getSampleRate(eventId, actionId);
    // In RealQuickPerformanceLogger a rate of 100000 logs about one call in 100000, while 0 logs
    // none.
    return sampleRate == -1 ? 100000 : sampleRate;
  }

  private static RealLoggerSamplingConfig instance;

  private static RealLoggerSamplingConfig createInstance(InjectorLike injector) {
    return new RealLoggerSamplingConfig(AnalyticsLoggingPolicy.getInstance(injector));
  }

  /**
   * Returns null until a call passes a non-null injector. The scopes entered around creation are
   * exited in reverse order even if construction throws, and instance then stays null so a later
   * call tries again.
   */
  public static RealLoggerSamplingConfig getInstance(@Nullable InjectorLike injector) {
    synchronized(RealLoggerSamplingConfig.class) {
      if(null == instance && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte enterScopeAndMemoizePluginScope = scopeSet.enterSingletonScope();
        try{
          SingletonScope instanceScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = instanceScope.enterScope();
          try{
            instance = createInstance(injector.getRootInjector());
          } finally {
            instanceScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(enterScopeAndMemoizePluginScope);
        }
      }
      return instance;
    }
  }
}
