/*
 * Builds a new resolver per get from the injector's Context; the scan's caching lives inside that
 * instance.
 */
package com.facebook.push.mqtt.service;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class DefaultPushServiceComponentResolverAutoProvider
    extends AbstractProvider<DefaultPushServiceComponentResolver> {
  @Override
  public DefaultPushServiceComponentResolver get() {
    return new DefaultPushServiceComponentResolver(getInstance(Context.class));
  }
}
