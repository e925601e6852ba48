/*
 * Hands out the process-wide CountersPrefKeyUtil singleton; the injector passed to getInstance is
 * not used.
 */
package com.facebook.analytics.counter;

import com.facebook.inject.AbstractProvider;

public final class CountersPrefKeyUtilAutoProvider extends AbstractProvider<CountersPrefKeyUtil> {
  @Override
  public CountersPrefKeyUtil get() {
    return CountersPrefKeyUtil.getInstance(this);
  }
}
