/*
 * Injection provider that constructs a new initializer profiling utility from the injected
 * monotonic clock every time get is called.
 */
package com.facebook.common.init;

import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.AbstractProvider;

public final class InitializerProfilingUtilAutoProvider extends AbstractProvider<InitializerProfilingUtil> {
  @Override
  public InitializerProfilingUtil get() {
    return createProfilingUtil();
  }

  public InitializerProfilingUtil createProfilingUtil() {
    return new InitializerProfilingUtil(
      getInstance(MonotonicClock.class)
    );
  }
}
