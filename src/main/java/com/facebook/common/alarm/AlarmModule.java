/*
 * Wires FbAlarmManager to FbAlarmManagerImpl. The implementation's provider builds it from the
 * injector's Context and is scoped as a singleton, so requests for either type share that one
 * instance.
 */
package com.facebook.common.alarm;

import android.content.Context;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

import javax.inject.Singleton;

/**
 * Binds {@link FbAlarmManager} to the system's alarms.
 */
public class AlarmModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(FbAlarmManager.class).to(FbAlarmManagerImpl.class);
    bind(FbAlarmManagerImpl.class).toProvider(new AbstractProvider<FbAlarmManagerImpl>() {
      @Override
      public FbAlarmManagerImpl get() {
        return new FbAlarmManagerImpl(getInstance(Context.class));
      }
    }).in(Singleton.class);
  }
}
