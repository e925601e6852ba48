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
  /** Flag C: the place picker takes the network location provider as on. */
  public static final String PERF_TEST_FLAG_C_PROPERTY = "fb.perf_test_flag_c";
  /** Flag D: the place picker takes a fixed test location instead of the device's. */
  public static final String PERF_TEST_FLAG_D_PROPERTY = "fb.perf_test_flag_d";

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

  /**
   * The flags count only during a perf test run.
   */
  public boolean isPerfTestFlagC() {
    return isPerfTesting()
        && Boolean.parseBoolean(System.getProperty(PERF_TEST_FLAG_C_PROPERTY, "false"));
  }

  public boolean isPerfTestFlagD() {
    return isPerfTesting()
        && Boolean.parseBoolean(System.getProperty(PERF_TEST_FLAG_D_PROPERTY, "false"));
  }
}
