package com.facebook.analytics.throttling;

import com.facebook.analytics.logger.EventThrottlingPolicy;
import com.facebook.common.random.Random_InsecureRandomMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Lets one in every N events of a key through, chosen at random; N is the key's sample ratio
 * (1, the default, lets every event through).
 */
@Singleton
public class SampleRatioThrottlingPolicy implements EventThrottlingPolicy {

  private static SampleRatioThrottlingPolicy sInstance;
  private static InjectorLike sInstanceInjector;

  private final Random random;
  private final Map<String, Integer> sampleRatios = new ConcurrentHashMap<String, Integer>();

  @Inject
  public SampleRatioThrottlingPolicy(Random random) {
    this.random = random;
  }

  public static SampleRatioThrottlingPolicy getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (SampleRatioThrottlingPolicy.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new SampleRatioThrottlingPolicy(
            Random_InsecureRandomMethodAutoProvider.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  /**
   * Keep one in {@code ratio} events of this key (a ratio below 1 counts as 1).
   */
  public void setSampleRatio(String eventKey, int ratio) {
    sampleRatios.put(eventKey, Math.max(1, ratio));
  }

  public int getSampleRatio(String eventKey) {
    Integer ratio = sampleRatios.get(eventKey);
    return ratio == null ? 1 : ratio;
  }

  @Override
  public boolean shouldLog(String eventKey) {
    int ratio = getSampleRatio(eventKey);
    return ratio == 1 || random.nextInt(ratio) == 0;
  }
}
