/*
 * Opens the hours picker through FbChromeActivity, with the hours picker fragment type and the
 * option and hours as extras. It then reads the fragment's views and the activity's result. Each
 * test builds its own activity, and the result is checked straight after a change.
 */
package com.facebook.crowdsourcing.picker.hours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.crowdsourcing.data.HoursData;
import com.facebook.crowdsourcing.data.HoursData$HoursForSingleDay;
import com.facebook.crowdsourcing.data.HoursData$HoursInterval;
import com.facebook.fbui.popover.PopoverSpinner;
import com.google.common.collect.ImmutableList;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hours picker screen, opened in the fragment host on its fragment type (the crowdsourcing
 * module's fragment factory makes it): it shows a row per weekday with the given hours, a change
 * leaves the chosen hours as the screen's result, and another option leaves the option alone.
 */
@RunWith(RobolectricTestRunner.class)
public class HoursPickerScreenTest {

  /**
   * Friday is open from 10 * 3600 = 36,000 to 14 * 3600 = 50,400 seconds and every other day is
   * closed. setup() runs the activity to resumed, so the fragment and its views exist.
   */
  private Activity open(int option) {
    HoursData hours = new HoursData();
    hours.setHoursForDay(Calendar.FRIDAY, new HoursData$HoursForSingleDay(ImmutableList.of(
        new HoursData$HoursInterval(10 * 3600, 14 * 3600))));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, FragmentConstants.hoursPickerFragmentType)
        .putExtra("extra_hours_selected_option", option)
        .putExtra("extra_hours_data", hours);
    return Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
  }

  /**
   * Returns the first HoursPickerFragment the fragment manager holds, or null when none was added.
   */
  private static HoursPickerFragment shownPicker(Activity activity) {
    for (Fragment fragment
        : ((FbChromeActivity) activity).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof HoursPickerFragment) {
        return (HoursPickerFragment) fragment;
      }
    }
    return null;
  }

  @Test
  public void opensOnTheGivenHoursAndReturnsTheChangedOnes() {
    Activity activity = open(HoursPickerController.OPTION_HOURS);
    HoursPickerFragment picker = shownPicker(activity);
    assertNotNull(picker);
    View view = picker.getView();

    HoursForSingleDayView friday = (HoursForSingleDayView) view.findViewById(R.id.hours_picker_friday);
    // Each day row holds the day's label as child 0 and its open checkbox as child 1.
    assertEquals("Friday", ((TextView) friday.getChildAt(0)).getText().toString());
    assertTrue(((CheckBox) friday.getChildAt(1)).isChecked());
    HoursForSingleDayView tuesday = (HoursForSingleDayView) view.findViewById(R.id.hours_picker_tuesday);
    assertFalse(((CheckBox) tuesday.getChildAt(1)).isChecked());

    ((CheckBox) tuesday.getChildAt(1)).setChecked(true);

    // Checking Tuesday alone sets RESULT_OK with the option and the whole hours data, Friday
    // included.
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent result = shadowOf(activity).getResultIntent();
    // -1 is only the fallback for a missing extra, and no option equals it, so a missing option
    // cannot pass.
    assertEquals(HoursPickerController.OPTION_HOURS, result.getIntExtra("extra_hours_selected_option", -1));
    HoursData returned = (HoursData) result.getParcelableExtra("extra_hours_data");
    assertFalse(returned.getHoursForDay(Calendar.TUESDAY).isClosed());
    assertEquals(10 * 3600, returned.getHoursForDay(Calendar.FRIDAY).intervals.get(0).start);
  }

  @Test
  public void anotherOptionHidesTheDaysAndReturnsNoHours() {
    Activity activity = open(HoursPickerController.OPTION_HOURS);
    View view = shownPicker(activity).getView();
    PopoverSpinner options = (PopoverSpinner) view.findViewById(R.id.hours_picker_options);

    // Calls the spinner's selection listener directly with position 1 and id 1, standing in for a
    // choice from its popover.
    AdapterView.OnItemSelectedListener listener = options.getOnItemSelectedListener();
    listener.onItemSelected(options, null, 1, 1);

    // With an option other than hours, the weekday rows are hidden and the result carries the
    // option alone, with no hours extra.
    assertEquals(View.GONE, view.findViewById(R.id.hours_picker_values_container).getVisibility());
    Intent result = shadowOf(activity).getResultIntent();
    assertEquals(1, result.getIntExtra("extra_hours_selected_option", -1));
    assertFalse(result.hasExtra("extra_hours_data"));
  }
}
