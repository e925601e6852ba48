/*
 * Forwards each FbAlarmManager call unchanged to the system AlarmManager, which is fetched once
 * from a Context at construction. Instances come either from the constructor, as AlarmModule's
 * provider builds them, or from the static getInstance cache, which is kept apart from that
 * binding.
 */
package com.facebook.common.alarm;

import com.facebook.inject.InjectorLike;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link FbAlarmManager} over the system's AlarmManager.
 */
@Singleton
public class FbAlarmManagerImpl implements FbAlarmManager {
  private final AlarmManager mAlarmManager;

  /**
   * Cache for getInstance, read and written only under the class lock, together with the injector
   * it was built for.
   */
  private static FbAlarmManagerImpl sInstance;
  private static InjectorLike sInstanceInjector;

  /**
   * The one instance of the application injector (a singleton).
   */
  public static FbAlarmManagerImpl getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (FbAlarmManagerImpl.class) {
      // Rebuilt whenever the caller's application injector differs from the one the cached
      // instance came from, so each application injector gets an instance over its own Context;
      // the earlier instance is then dropped.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new FbAlarmManagerImpl(
          applicationInjector.getInstance(Context.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Inject
  public FbAlarmManagerImpl(Context context) {
    this.mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
  }

  @Override
  public void set(int type, long triggerAtMillis, PendingIntent operation) {
    mAlarmManager.set(type, triggerAtMillis, operation);
  }

  @Override
  public void setExact(int type, long triggerAtMillis, PendingIntent operation) {
    mAlarmManager.setExact(type, triggerAtMillis, operation);
  }

  @Override
  public void setRepeating(
      int type, long triggerAtMillis, long intervalMillis, PendingIntent operation) {
    mAlarmManager.setRepeating(type, triggerAtMillis, intervalMillis, operation);
  }

  @Override
  public void setInexactRepeating(
      int type, long triggerAtMillis, long intervalMillis, PendingIntent operation) {
    mAlarmManager.setInexactRepeating(type, triggerAtMillis, intervalMillis, operation);
  }

  @Override
  public void cancel(PendingIntent operation) {
    mAlarmManager.cancel(operation);
  }
}
