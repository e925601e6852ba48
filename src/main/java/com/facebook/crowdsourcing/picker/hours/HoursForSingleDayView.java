/*
 * A horizontal row of a label, a check box and a text view that edits one day's opening hours. The
 * current HoursForSingleDay is the single source of state. Every change goes through setHours,
 * which rebuilds it, syncs the check box, redraws the text and notifies the listener; bindHours
 * syncs the same views without notifying. Checking the box opens the day from 9:00 to 17:00,
 * unchecking it clears all intervals, and tapping the text of an open day edits only its first
 * interval.
 */
package com.facebook.crowdsourcing.picker.hours;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.facebook.R;
import com.facebook.crowdsourcing.data.HoursData$HoursForSingleDay;
import com.facebook.crowdsourcing.data.HoursData$HoursInterval;
import com.google.common.collect.ImmutableList;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * One weekday row of the hours picker: the day's name, an open check box and the opening hours,
 * which a tap edits through two time pickers (start, then end).
 */
public class HoursForSingleDayView extends LinearLayout {

  /** Hears edits of the day's hours. */
  public interface OnDayHoursChangedListener {
    void onDayHoursChanged(HoursData$HoursForSingleDay hours);
  }

  // The interval a day gets when it is checked open: 9:00 to 17:00, in seconds after midnight.
  private static final long DEFAULT_START = 9 * 3600;
  private static final long DEFAULT_END = 17 * 3600;

  private final TextView dayNameLabel;
  private final CheckBox openCheckBox;
  private final TextView hoursText;
  /**
   * A new row starts closed until bindHours or the check box sets its hours.
   */
  private HoursData$HoursForSingleDay hours =
      new HoursData$HoursForSingleDay(ImmutableList.<HoursData$HoursInterval>of());
  /**
   * May stay null; setHours then changes the view without telling anyone.
   */
  private OnDayHoursChangedListener listener;

  public HoursForSingleDayView(Context context) {
    this(context, null);
  }

  public HoursForSingleDayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    dayNameLabel = new TextView(context);
    openCheckBox = new CheckBox(context);
    hoursText = new TextView(context);
    addView(dayNameLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    addView(openCheckBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    addView(hoursText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
    openCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // setChecked inside bindHours and setHours calls back here with a state that already
        // matches the hours, so this guard ends the callback. Without it, bindHours would notify
        // the listener, and a checked box would overwrite the bound intervals with the default.
        if (isChecked == !hours.isClosed()) {
          return;
        }
        setHours(isChecked
            ? ImmutableList.of(new HoursData$HoursInterval(DEFAULT_START, DEFAULT_END))
            : ImmutableList.<HoursData$HoursInterval>of());
      }
    });
    hoursText.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // A closed day's text ignores taps, since there is no interval to edit.
        if (!hours.isClosed()) {
          editFirstInterval();
        }
      }
    });
    showHours();
  }

  public void setDayNameLabel(CharSequence dayName) {
    dayNameLabel.setText(dayName);
  }

  public void setOnDayHoursChangedListener(OnDayHoursChangedListener listener) {
    this.listener = listener;
  }

  /** Shows the given hours without telling the listener. */
  public void bindHours(HoursData$HoursForSingleDay hours) {
    this.hours = hours;
    openCheckBox.setChecked(!hours.isClosed());
    showHours();
  }

  public HoursData$HoursForSingleDay getHours() {
    return hours;
  }

  private void setHours(List<HoursData$HoursInterval> intervals) {
    hours = new HoursData$HoursForSingleDay(intervals);
    openCheckBox.setChecked(!hours.isClosed());
    showHours();
    if (listener != null) {
      listener.onDayHoursChanged(hours);
    }
  }

  private void showHours() {
    if (hours.isClosed()) {
      hoursText.setText(R.string.suggest_edits_closed);
      return;
    }
    StringBuilder builder = new StringBuilder();
    for (HoursData$HoursInterval interval : hours.intervals) {
      if (builder.length() > 0) {
        builder.append('\n');
      }
      builder.append(getResources().getString(
          R.string.suggest_edits_hours_range, formatTime(interval.start), formatTime(interval.end)));
    }
    hoursText.setText(builder);
  }

  /**
   * Shows seconds after midnight as a wall time in the user's 12- or 24-hour format. The formatter
   * and the calendar both use UTC, so the device's time zone adds no offset; for example, 61200
   * shows as 17:00 or 5:00 PM.
   */
  private String formatTime(long secondsAfterMidnight) {
    DateFormat format = android.text.format.DateFormat.getTimeFormat(getContext());
    TimeZone utc = TimeZone.getTimeZone("UTC");
    format.setTimeZone(utc);
    Calendar calendar = Calendar.getInstance(utc);
    calendar.setTimeInMillis(secondsAfterMidnight * 1000);
    return format.format(calendar.getTime());
  }

  /** Picks a new start, then a new end, for the first interval; the others stay. */
  private void editFirstInterval() {
    final HoursData$HoursInterval first = hours.intervals.get(0);
    final boolean is24Hour = android.text.format.DateFormat.is24HourFormat(getContext());
    // The start picker opens at the current start: 34200 gives hour 9, minute 30. Cancelling it
    // leaves the hours unchanged.
    new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
      @Override
      public void onTimeSet(TimePicker picker, int startHour, int startMinute) {
        final long start = startHour * 3600L + startMinute * 60L;
        // The end picker opens only after a start is set, and it opens at the current end.
        // setHours runs only in this callback, so cancelling here also discards the picked start.
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
          @Override
          public void onTimeSet(TimePicker picker, int endHour, int endMinute) {
            long end = endHour * 3600L + endMinute * 60L;
            // The day's intervals are an immutable list, so a copy is changed and a new day is
            // built from it.
            List<HoursData$HoursInterval> intervals = new ArrayList<>(hours.intervals);
            intervals.set(0, new HoursData$HoursInterval(start, end));
            setHours(intervals);
          }
        }, (int) (first.end / 3600), (int) (first.end % 3600 / 60), is24Hour).show();
      }
    }, (int) (first.start / 3600), (int) (first.start % 3600 / 60), is24Hour).show();
  }
}
