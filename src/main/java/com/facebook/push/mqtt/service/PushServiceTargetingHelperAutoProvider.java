/*
 * Builds a PushServiceTargetingHelper for the injector from the Context and ProcessUtil that it
 * reads the package, process and signatures from.
 */
package com.facebook.push.mqtt.service;

import android.content.Context;

import com.facebook.common.process.ProcessUtil;
import com.facebook.inject.AbstractProvider;

public final class PushServiceTargetingHelperAutoProvider
    extends AbstractProvider<PushServiceTargetingHelper> {

  @Override
  public PushServiceTargetingHelper get() {
    return new PushServiceTargetingHelper(
        getInstance(Context.class),
        getInstance(ProcessUtil.class));
  }
}
