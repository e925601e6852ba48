package com.facebook.common.executors;

import com.facebook.common.time.MonotonicClock;
import com.facebook.common.util.ResultWithExtra;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Wraps a task to tell how long it waited in its executor's queue: the time from creation to the
 * start of call() is added to the result's extras as "queue_time" (in ms).
 */
public class QueueTimeTrackingCallable<T> implements Callable<ResultWithExtra<T>> {
  public static final String QUEUE_TIME_KEY = "queue_time";

  private final MonotonicClock mClock;
  private final Callable<ResultWithExtra<T>> mDelegate;
  private final long mCreatedMs;

  public QueueTimeTrackingCallable(MonotonicClock clock, Callable<ResultWithExtra<T>> delegate) {
    this.mClock = clock;
    this.mDelegate = delegate;
    this.mCreatedMs = clock.now();
  }

  @Override
  public ResultWithExtra<T> call() throws Exception {
    long queueTimeMs = mClock.now() - mCreatedMs;
    ResultWithExtra<T> result = mDelegate.call();
    ImmutableMap.Builder<String, String> extra = ImmutableMap.builder();
    if (result.extra != null) {
      for (Map.Entry<String, String> entry : result.extra.entrySet()) {
        if (!QUEUE_TIME_KEY.equals(entry.getKey())) {
          extra.put(entry);
        }
      }
    }
    extra.put(QUEUE_TIME_KEY, Long.toString(queueTimeMs));
    return ResultWithExtra.of(result.value, extra.build());
  }
}
