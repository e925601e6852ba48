/*
 * Tests HoursData and HoursPickerController without a screen. One test writes a week's hours to a
 * Parcel and reads them back; the other binds the controller to hand-built day rows and opens a
 * closed day. Hours are seconds since midnight, kept as an interval list per Calendar weekday.
 */
package com.facebook.crowdsourcing.picker.hours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.facebook.crowdsourcing.data.HoursData;
import com.facebook.crowdsourcing.data.HoursData$HoursForSingleDay;
import com.facebook.crowdsourcing.data.HoursData$HoursInterval;
import com.facebook.fbui.popover.PopoverSpinner;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The hours picker keeps the hours of each weekday: they survive a parcel, the day rows show the
 * given hours, and opening a closed day lands in the result with a change reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HoursPickerControllerTest {

  @Test
  public void hoursSurviveParcel() {
    HoursData hours = new HoursData();
    // Monday gets two intervals: 8 * 3600 = 28,800 to 43,200 seconds and 13 * 3600 = 46,800 to
    // 64,800 seconds.
    hours.setHoursForDay(Calendar.MONDAY, new HoursData$HoursForSingleDay(ImmutableList.of(
        new HoursData$HoursInterval(8 * 3600, 12 * 3600),
        new HoursData$HoursInterval(13 * 3600, 18 * 3600))));

    Parcel parcel = Parcel.obtain();
    hours.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    HoursData read = HoursData.CREATOR.createFromParcel(parcel);
    parcel.recycle();

    HoursData$HoursForSingleDay monday = read.getHoursForDay(Calendar.MONDAY);
    assertEquals(2, monday.intervals.size());
    assertEquals(13 * 3600, monday.intervals.get(1).start);
    assertEquals(18 * 3600, monday.intervals.get(1).end);
    // Sunday was never set, so it reads back as closed.
    assertTrue(read.getHoursForDay(Calendar.SUNDAY).isClosed());
  }

  @Test
  public void openingClosedDayChangesHoursAndTellsListener() {
    Context context = RuntimeEnvironment.getApplication();
    // Eight slots, so the Calendar day constants SUNDAY = 1 to SATURDAY = 7 index the array
    // directly; slot 0 stays null.
    HoursForSingleDayView[] dayViews = new HoursForSingleDayView[8];
    LinearLayout container = new LinearLayout(context);
    for (int day : HoursData.DAYS_OF_WEEK) {
      dayViews[day] = new HoursForSingleDayView(context);
      container.addView(dayViews[day]);
    }
    HoursData initial = new HoursData();
    initial.setHoursForDay(Calendar.FRIDAY, new HoursData$HoursForSingleDay(ImmutableList.of(
        new HoursData$HoursInterval(10 * 3600, 14 * 3600))));
    // An array so the anonymous listener can count into it.
    final int[] changes = {0};

    HoursPickerController controller = new HoursPickerController();
    controller.bindViews(new PopoverSpinner(context), container, dayViews, 0,
        Optional.of(initial), new HoursPickerController.OnHoursChangedListener() {
          @Override
          public void onHoursChanged() {
            changes[0]++;
          }
        });

    assertEquals(View.VISIBLE, container.getVisibility());
    // The open checkbox is each row's second child.
    CheckBox fridayOpen = (CheckBox) dayViews[Calendar.FRIDAY].getChildAt(1);
    assertTrue(fridayOpen.isChecked());
    // Binding the initial hours reports no change; only the later toggle does.
    assertEquals(0, changes[0]);

    ((CheckBox) dayViews[Calendar.TUESDAY].getChildAt(1)).setChecked(true);

    assertEquals(1, changes[0]);
    assertEquals(0, controller.getSelectedOption());
    // The newly opened Tuesday gets one interval. The test does not fix its times, only that it
    // ends after it starts. Friday's start of 10 * 3600 = 36,000 is untouched, and the selected
    // option stays 0.
    HoursData$HoursForSingleDay tuesday = controller.getHoursData().getHoursForDay(Calendar.TUESDAY);
    assertEquals(1, tuesday.intervals.size());
    assertTrue(tuesday.intervals.get(0).end > tuesday.intervals.get(0).start);
    assertEquals(10 * 3600, controller.getHoursData().getHoursForDay(Calendar.FRIDAY).intervals.get(0).start);
  }
}
