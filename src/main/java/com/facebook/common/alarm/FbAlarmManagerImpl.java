package com.facebook.common.alarm;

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
