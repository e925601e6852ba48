/*
 * Builds a PushStateBroadcaster for the injector from the Context and ProcessUtil it uses to tell
 * local delivery from cross-process delivery.
 */
package com.facebook.push.mqtt.service;

import android.content.Context;

import com.facebook.common.process.ProcessUtil;
import com.facebook.inject.AbstractProvider;

public final class PushStateBroadcasterAutoProvider
    extends AbstractProvider<PushStateBroadcaster> {

  @Override
  public PushStateBroadcaster get() {
    return new PushStateBroadcaster(
        getInstance(Context.class),
        getInstance(ProcessUtil.class));
  }
}
