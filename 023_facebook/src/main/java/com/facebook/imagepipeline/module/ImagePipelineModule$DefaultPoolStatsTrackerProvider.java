/*
 * Builds pool statistics trackers tagged with a counters name fixed at construction; each get()
 * creates a new DefaultPoolStatsTracker, pulling a CountersPrefWriter and a Clock from the
 * injector through getInstance at that moment.
 */
package com.facebook.imagepipeline.module;

import com.facebook.analytics.counter.CountersPrefWriter;
import com.facebook.common.time.Clock;
import com.facebook.imagepipeline.instrumentation.DefaultPoolStatsTracker;
import com.facebook.inject.AbstractProvider;

class ImagePipelineModule$DefaultPoolStatsTrackerProvider
    extends AbstractProvider {
    private final String statsCountersName;

    @Override
    public Object get() {
      return createTracker();
    }

    /**
     * The name is stored once and reused for every tracker this provider creates.
     */
    public ImagePipelineModule$DefaultPoolStatsTrackerProvider(String statsCountersName) {
      this.statsCountersName = statsCountersName;
    }

    public DefaultPoolStatsTracker createTracker() {
      return new DefaultPoolStatsTracker(
          (CountersPrefWriter) this.getInstance(CountersPrefWriter.class),
          (Clock) this.getInstance(Clock.class),
          statsCountersName);
    }
}
