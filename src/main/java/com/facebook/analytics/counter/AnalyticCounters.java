package com.facebook.analytics.counter;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

/**
 * A named set of counts. In a process other than the default one the counts are also written
 * through the {@link CountersPrefWriter}, so that the default process can report them.
 */
public abstract class AnalyticCounters {

  @Nullable private final CountersPrefWriter countersPrefWriter;
  private final Map<String, Long> counts = new TreeMap<String, Long>();

  protected AnalyticCounters(@Nullable CountersPrefWriter countersPrefWriter) {
    this.countersPrefWriter = countersPrefWriter;
  }

  /**
   * The name the set is reported and stored under.
   */
  protected abstract String getName();

  public void increment(String key, long delta) {
    ImmutableMap<String, Long> snapshot;
    synchronized (this) {
      Long count = counts.get(key);
      counts.put(key, (count == null ? 0 : count) + delta);
      snapshot = countersPrefWriter == null ? null : ImmutableMap.copyOf(counts);
    }
    if (snapshot != null) {
      countersPrefWriter.writeCounters(getName(), snapshot);
    }
  }

  public synchronized long get(String key) {
    Long count = counts.get(key);
    return count == null ? 0 : count;
  }

  public synchronized ImmutableMap<String, Long> snapshot() {
    return ImmutableMap.copyOf(counts);
  }

  /**
   * The counts so far, which start again from zero.
   */
  public synchronized ImmutableMap<String, Long> snapshotAndReset() {
    ImmutableMap<String, Long> snapshot = ImmutableMap.copyOf(counts);
    counts.clear();
    return snapshot;
  }
}
