package com.facebook.common.perftest;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Tells whether the app runs under a performance test, which turns off work that would make the
 * measurements vary (such as prefetching). A test run starts the app with the system property
 * "fb.perf_testing" set to "true".
 */
@Singleton
public class PerfTestConfig {
  public static final String PERF_TESTING_PROPERTY = "fb.perf_testing";

  private static final PerfTestConfig INSTANCE = new PerfTestConfig();

  @Inject
  public PerfTestConfig() {
  }

  public static PerfTestConfig getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public static Provider<PerfTestConfig> getProvider(InjectorLike injector) {
    return new Provider<PerfTestConfig>() {
      @Override
      public PerfTestConfig get() {
        return INSTANCE;
      }
    };
  }

  public boolean isPerfTesting() {
    return Boolean.parseBoolean(System.getProperty(PERF_TESTING_PROPERTY, "false"));
  }

  public boolean isPerfTestEnabled() {
    return isPerfTesting();
  }
}
