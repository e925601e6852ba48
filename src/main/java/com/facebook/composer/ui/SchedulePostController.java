package com.facebook.composer.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.facebook.common.util.TriState;

import java.util.Calendar;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Lets the viewer pick the date and time a post is published at, and keeps the time picked.
 */
public class SchedulePostController {

  /**
   * The screen the schedule picker serves: told when a time was picked or the picker was left.
   */
  public interface SchedulePostControllerHost {
    /** A time was picked; the host shows it. */
    void refreshViews();

    /** The picker was left without a time. */
    void onDismissed();
  }

  private final SchedulePostControllerHost host;
  private final FragmentManager fragmentManager;
  @Nullable private final TextView fadeInView;
  private final Provider<TriState> consolidatedActionsEnabledProvider;
  private final Context context;

  /** The picked time in milliseconds, or 0 while none is picked. */
  private long scheduledTime;

  public SchedulePostController(
      SchedulePostControllerHost host,
      FragmentManager fragmentManager,
      @Nullable TextView fadeInView,
      Provider<TriState> consolidatedActionsEnabledProvider,
      Context context) {
    this.host = host;
    this.fragmentManager = fragmentManager;
    this.fadeInView = fadeInView;
    this.consolidatedActionsEnabledProvider = consolidatedActionsEnabledProvider;
    this.context = context;
  }

  /**
   * Asks for a date, then a time, starting from the time picked before (or an hour from now).
   * Leaving either dialog keeps the earlier time and tells the host.
   */
  public void showSchedulePostDialog() {
    final Calendar calendar = Calendar.getInstance();
    if (scheduledTime > 0) {
      calendar.setTimeInMillis(scheduledTime);
    } else {
      calendar.add(Calendar.HOUR_OF_DAY, 1);
    }
    DatePickerDialog dateDialog = new DatePickerDialog(
        context,
        new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            calendar.set(year, month, dayOfMonth);
            showTimeDialog(calendar);
          }
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
    dateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        host.onDismissed();
      }
    });
    dateDialog.show();
  }

  private void showTimeDialog(final Calendar calendar) {
    TimePickerDialog timeDialog = new TimePickerDialog(
        context,
        new TimePickerDialog.OnTimeSetListener() {
          @Override
          public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            setScheduledTime(calendar.getTimeInMillis());
          }
        },
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        DateFormat.is24HourFormat(context));
    timeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        host.onDismissed();
      }
    });
    timeDialog.show();
  }

  private void setScheduledTime(long time) {
    scheduledTime = time;
    // With the consolidated composer actions, the picked time also shows on the given view.
    if (fadeInView != null && consolidatedActionsEnabledProvider.get().asBoolean(false)) {
      fadeInView.setText(getFormattedScheduledTime());
      fadeInView.setAlpha(0f);
      fadeInView.setVisibility(View.VISIBLE);
      fadeInView.animate().alpha(1f);
    }
    host.refreshViews();
  }

  /**
   * The picked time in milliseconds, or 0 while none is picked.
   */
  public long getScheduledTime() {
    return scheduledTime;
  }

  /**
   * The picked date and time as the viewer reads them; empty while none is picked.
   */
  public String getFormattedScheduledTime() {
    if (scheduledTime <= 0) {
      return "";
    }
    return DateUtils.formatDateTime(context, scheduledTime,
        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
            | DateUtils.FORMAT_ABBREV_ALL);
  }

  /**
   * The line the composer shows for a scheduled post; null while no time is picked.
   */
  @Nullable
  public String getScheduleInfo() {
    return scheduledTime <= 0 ? null : getFormattedScheduledTime();
  }
}
