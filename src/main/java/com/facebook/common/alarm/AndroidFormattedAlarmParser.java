package com.facebook.common.alarm;

import android.app.AlarmManager;
import android.content.Context;

import com.facebook.inject.InjectorLike;

import java.util.Date;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells when the user's next alarm clock rings, as the system's alarm app set it.
 */
@Singleton
public class AndroidFormattedAlarmParser {
  private static AndroidFormattedAlarmParser sInstance;

  private final Context mContext;

  @Inject
  public AndroidFormattedAlarmParser(Context context) {
    this.mContext = context;
  }

  public static AndroidFormattedAlarmParser getInstance(InjectorLike injector) {
    synchronized (AndroidFormattedAlarmParser.class) {
      if (sInstance == null) {
        sInstance = new AndroidFormattedAlarmParser(
            injector.getApplicationInjector().getInstance(Context.class));
      }
      return sInstance;
    }
  }

  /**
   * The time of the next alarm clock, or null when none is set.
   */
  @Nullable
  public Date getNextAlarmTime() {
    AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    AlarmManager.AlarmClockInfo next =
        alarmManager == null ? null : alarmManager.getNextAlarmClock();
    return next == null ? null : new Date(next.getTriggerTime());
  }
}
