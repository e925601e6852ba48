/*
 * Lets code depend on this interface instead of AlarmManager itself; FbAlarmManagerImpl forwards
 * each method, with the same arguments, to the system AlarmManager method of the same name.
 */
package com.facebook.common.alarm;

import android.app.PendingIntent;

/**
 * Sets and cancels alarms, as android's AlarmManager does.
 */
public interface FbAlarmManager {
  void set(int type, long triggerAtMillis, PendingIntent operation);

  void setExact(int type, long triggerAtMillis, PendingIntent operation);

  void setRepeating(int type, long triggerAtMillis, long intervalMillis, PendingIntent operation);

  void setInexactRepeating(
      int type, long triggerAtMillis, long intervalMillis, PendingIntent operation);

  void cancel(PendingIntent operation);
}
