/*
 * Reports the processor count from the Java runtime, never below 1; getNumberOfCores returns the
 * same value.
 */
package com.facebook.common.cpu;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells how many processors the device has, for sizing thread pools.
 */
@Singleton
public class ProcessorInfoUtil {
  /**
   * getInstance always returns this one object, though the injected constructor can still make
   * others.
   */
  private static final ProcessorInfoUtil INSTANCE = new ProcessorInfoUtil();

  @Inject
  public ProcessorInfoUtil() {
  }

  public static ProcessorInfoUtil getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public int getProcessorCount() {
    return Math.max(1, Runtime.getRuntime().availableProcessors());
  }

  public int getNumberOfCores() {
    return getProcessorCount();
  }
}
