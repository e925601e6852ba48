/*
 * Makes VMMemoryInfo over Runtime.getRuntime(), both from the static getInstance, which ignores
 * its injector, and from get. Each call returns a new instance, but all of them share the one
 * process runtime.
 */
package com.facebook.common.diagnostics;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Provides {@link VMMemoryInfo} over the process's runtime.
 */
public final class VMMemoryInfoMethodAutoProvider extends AbstractProvider<VMMemoryInfo> {
  public static VMMemoryInfo getInstance(InjectorLike injector) {
    return new VMMemoryInfo(Runtime.getRuntime());
  }

  @Override
  public VMMemoryInfo get() {
    return new VMMemoryInfo(Runtime.getRuntime());
  }
}
