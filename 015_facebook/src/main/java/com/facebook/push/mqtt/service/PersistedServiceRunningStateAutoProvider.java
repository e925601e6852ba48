/*
 * Injector provider that builds the running-state store from the injected Android Context;
 * provide() delegates to create().
 */
package com.facebook.push.mqtt.service;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class PersistedServiceRunningStateAutoProvider extends AbstractProvider<PersistedServiceRunningState>{

  @Override
  public Object provide() {
    return create();
  }

  public PersistedServiceRunningState create(){
    return new PersistedServiceRunningState(
        getInstance(Context.class));
  }
}
