package com.facebook.analytics.counter;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/**
 * The process's counters writer as the analytics client module binds it: null in the default
 * process.
 */
public final class CountersPrefWriterMethodAutoProvider extends AbstractProvider<CountersPrefWriter> {

  @Nullable
  public static CountersPrefWriter getInstance(InjectorLike injector) {
    return injector.getInstance(CountersPrefWriter.class);
  }

  @Override
  public CountersPrefWriter get() {
    return getInstance(this);
  }
}
