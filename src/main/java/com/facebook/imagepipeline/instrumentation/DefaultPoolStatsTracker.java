/*
 * Maps each pool event to counter increments in a counter set named by the string it is given, so
 * trackers given different names keep separate counts.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.analytics.counter.AnalyticCounters;
import com.facebook.analytics.counter.CountersPrefWriter;
import com.facebook.common.time.Clock;
import com.facebook.imagepipeline.common.PoolStatsTracker;

/**
 * Counts what one pool does (reuses, allocations, frees, caps reached) in a counter set of its
 * own, named by the pool's binding. The counts carry no times, so the clock is not kept.
 */
public class DefaultPoolStatsTracker implements PoolStatsTracker {
  private final Counters counters;

  public DefaultPoolStatsTracker(
      CountersPrefWriter countersPrefWriter,
      Clock clock,
      String statsCountersName) {
    this.counters = new Counters(countersPrefWriter, statsCountersName);
  }

  @Override
  public void onValueReuse(int bucketedSize) {
    // The bucketed size is not recorded; only the number of reuses is.
    counters.increment("value_reuse", 1);
  }

  @Override
  public void onSoftCapReached() {
    counters.increment("soft_cap_reached", 1);
  }

  @Override
  public void onHardCapReached() {
    counters.increment("hard_cap_reached", 1);
  }

  @Override
  public void onAlloc(int size) {
    // Both a count and a byte total: allocations of 4096 and 8192 bytes leave alloc_count at 2 and
    // alloc_bytes at 12288.
    counters.increment("alloc_count", 1);
    counters.increment("alloc_bytes", size);
  }

  @Override
  public void onFree(int sizeInBytes) {
    counters.increment("free_count", 1);
    counters.increment("free_bytes", sizeInBytes);
  }

  @Override
  public void onValueRelease(int sizeInBytes) {
    counters.increment("value_release_count", 1);
    counters.increment("value_release_bytes", sizeInBytes);
  }

  /**
   * An AnalyticCounters whose name is supplied at construction rather than fixed, so each
   * tracker's set takes the name its caller chose.
   */
  private static class Counters extends AnalyticCounters {
    private final String name;

    Counters(CountersPrefWriter countersPrefWriter, String name) {
      super(countersPrefWriter);
      this.name = name;
    }

    @Override
    protected String getName() {
      return name;
    }
  }
}
