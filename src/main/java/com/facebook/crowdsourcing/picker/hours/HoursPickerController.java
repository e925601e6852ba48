/*
 * Binds an hours picker's views to one shared state: the position chosen in an options spinner and
 * an HoursData holding each weekday's hours. bindViews loads the initial option and hours, fills
 * the spinner from a string-array resource, and hooks listeners on the spinner and on each day
 * view. Every change updates the state first and then calls the single OnHoursChangedListener.
 * That listener reads the result back through getSelectedOption and getHoursData.
 */
package com.facebook.crowdsourcing.picker.hours;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.crowdsourcing.data.HoursData;
import com.facebook.crowdsourcing.data.HoursData$HoursForSingleDay;
import com.facebook.fbui.popover.PopoverSpinner;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Optional;

import javax.inject.Inject;

/**
 * Keeps the state of the hours picker: the option chosen in the spinner (0 means "open on the
 * hours below", which shows the weekday rows) and the hours of each weekday.
 */
public class HoursPickerController {

  /** Told after every change of the option or of a day's hours. */
  public interface OnHoursChangedListener {
    /**
     * Takes no arguments, so a listener reads the new option and hours through the controller's
     * getters.
     */
    void onHoursChanged();
  }

  /** The spinner option whose hours are given per weekday. */
  public static final int OPTION_HOURS = 0;

  private int selectedOption;
  /**
   * Starts empty so that getHoursData has an object before bindViews runs. When initial hours are
   * given, bindViews keeps that same object and day edits call setHoursForDay on it.
   */
  private HoursData hoursData = new HoursData();

  @Inject
  public HoursPickerController() {}

  /**
   * Each call returns a new, unbound controller.
   */
  public static HoursPickerController getInstance(InjectorLike injector) {
    return new HoursPickerController();
  }

  public void bindViews(
      PopoverSpinner optionsSpinner,
      final LinearLayout valuesContainer,
      HoursForSingleDayView[] dayViews,
      int initialOption,
      Optional<HoursData> initialHours,
      final OnHoursChangedListener listener) {
    selectedOption = initialOption;
    hoursData = initialHours.isPresent() ? initialHours.get() : new HoursData();

    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
        optionsSpinner.getContext(),
        R.array.hours_picker_options,
        android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    optionsSpinner.setAdapter(adapter);
    optionsSpinner.setSelection(selectedOption);
    // The rows start in step with the option, for example GONE for initialOption 1, before any
    // spinner callback arrives.
    valuesContainer.setVisibility(selectedOption == OPTION_HOURS ? View.VISIBLE : View.GONE);
    optionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A callback for the position already held, such as one for the initial setSelection,
        // changes nothing and does not notify.
        if (position == selectedOption) {
          return;
        }
        selectedOption = position;
        valuesContainer.setVisibility(position == OPTION_HOURS ? View.VISIBLE : View.GONE);
        listener.onHoursChanged();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    for (final int day : HoursData.DAYS_OF_WEEK) {
      // The view is looked up by the day value itself, so dayViews needs an entry at every index
      // listed in DAYS_OF_WEEK.
      HoursForSingleDayView dayView = dayViews[day];
      dayView.bindHours(hoursData.getHoursForDay(day));
      dayView.setOnDayHoursChangedListener(new HoursForSingleDayView.OnDayHoursChangedListener() {
        @Override
        public void onDayHoursChanged(HoursData$HoursForSingleDay hours) {
          // The hours are stored before notifying, so the listener already sees them through
          // getHoursData.
          hoursData.setHoursForDay(day, hours);
          listener.onHoursChanged();
        }
      });
    }
  }

  public int getSelectedOption() {
    return selectedOption;
  }

  public HoursData getHoursData() {
    return hoursData;
  }
}
