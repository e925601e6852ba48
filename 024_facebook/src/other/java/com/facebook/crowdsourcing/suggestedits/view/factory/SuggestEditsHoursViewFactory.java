/*
 * Builds and binds the list row for a place's opening hours in the suggest-edits list. createView
 * inflates a SuggestEditsHoursView, and bindView clears it and picks one of three displays from
 * the field's selected option. A stored value becomes one line per weekday, or an empty-hours
 * placeholder when every interval is zero. The no-value, always-open and permanently-closed
 * options show the checked option's text instead. Each display gets a click listener that opens
 * the picker through the shared launcher, but only when an input type is supplied; weekday names
 * come from the injected locale and times from HoursDataHelper.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.locale.LocaleMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.crowdsourcing.data.HoursData$HoursInterval;
import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.picker.SuggestEditsPickerLauncher;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces;
import com.facebook.crowdsourcing.suggestedits.helper.ExtractValuesHelper;
import com.facebook.crowdsourcing.suggestedits.helper.HoursDataHelper;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestionEditedListener;
import com.facebook.crowdsourcing.suggestedits.view.SuggestEditsHoursView;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.Method;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Handles binding an HOURS_FIELD row and returning the underlying view.
 */
public class SuggestEditsHoursViewFactory implements SuggestEditsViewFactory {
  /**
   * Tag passed to the error reporter when a field arrives with an option this factory cannot
   * display.
   */
  private static final String logTag = SuggestEditsHoursViewFactory.class.getSimpleName();
  /**
   * Days are shown Monday first, Sunday last; the values are Calendar day constants, which also
   * index the array returned by DateFormatSymbols.getWeekdays().
   */
  private static final ImmutableList<Integer> weekdayOrder =
      ImmutableList.of(
          Calendar.MONDAY,
          Calendar.TUESDAY,
          Calendar.WEDNESDAY,
          Calendar.THURSDAY,
          Calendar.FRIDAY,
          Calendar.SATURDAY,
          Calendar.SUNDAY);

  private final FbErrorReporter errorReporter;
  private final HoursDataHelper hoursDataHelper;
  /**
   * Locale for the localized weekday names built in showWeekdayHours.
   */
  private final Locale locale;

  /**
   * Package-private so the anonymous click listener can reach it through the outer instance.
   */
  final SuggestEditsPickerLauncher pickerLauncher;

  @Override
  public final SuggestEditsListViewType getListViewType() {
    return SuggestEditsListViewType.HOURS_FIELD;
  }

  @Override
  public final View createView(ViewGroup parent) {
    return inflateRow(parent);
  }

  @Override
  public final Object resolveField(
      View view,
      Object field,
      SuggestEditsFieldChangedListener fieldChangedListener) {
    // Hands back the same field object, only cast to SuggestEditsField.
    return asField((SuggestEditsInterfaces.SuggestEditsField) field);
  }

  @Override
  public final void bindView(
      View view,
      Object field,
      @Nullable Object previousField,
      SuggestEditsFieldChangedListener fieldChangedListener,
      SuggestionEditedListener suggestionEditedListener,
      @Nullable SuggestEditsInputType inputType,
      Fragment fragment) {
    // The cast relies on the view having been made by createView, which always inflates a
    // SuggestEditsHoursView.
    SuggestEditsHoursView suggestEditsHoursView = (SuggestEditsHoursView) view;
    bindHoursField(
        suggestEditsHoursView,
        (SuggestEditsInterfaces.SuggestEditsField) field,
        fieldChangedListener,
        inputType,
        fragment);
  }

  @Inject
  public SuggestEditsHoursViewFactory(
      FbErrorReporter errorReporter,
      HoursDataHelper hoursDataHelper,
      Locale locale,
      SuggestEditsPickerLauncher pickerLauncher) {
    this.errorReporter = errorReporter;
    this.hoursDataHelper = hoursDataHelper;
    this.locale = locale;
    this.pickerLauncher = pickerLauncher;
  }

  public static SuggestEditsHoursViewFactory getInstance(final InjectorLike injector) {
    return SuggestEditsHoursViewFactory.buildFromInjector(injector);
  }

  /**
   * Each dependency comes from the injector except the locale, which LocaleMethodAutoProvider
   * supplies directly.
   */
  private static SuggestEditsHoursViewFactory buildFromInjector(final InjectorLike injector) {
    return new SuggestEditsHoursViewFactory(
        FbErrorReporterImpl.getInstance(injector),
        HoursDataHelper.getInstance(injector),
        LocaleMethodAutoProvider.getLocale(),
        (SuggestEditsPickerLauncher) SuggestEditsPickerLauncher.getInstance(injector));
  }

  private static SuggestEditsHoursView inflateRow(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Passing false for attachToRoot uses the parent only for layout parameters and leaves adding
    // the row to the caller.
    return (SuggestEditsHoursView)
        inflater.inflate(R.layout.suggest_edits_hours_list_row, parent, false);
  }

  private void bindHoursField(
      SuggestEditsHoursView suggestEditsHoursView,
      SuggestEditsInterfaces.SuggestEditsField field,
      SuggestEditsFieldChangedListener fieldChangedListener,
      @Nullable SuggestEditsInputType inputType,
      Fragment fragment) {
    // A view may be bound more than once, so earlier day rows and option text must be removed
    // before the new content is added.
    suggestEditsHoursView.clear();
    // HAS_VALUE whose intervals are all zero goes to bindOpenField, for example a value whose only
    // interval is 0 to 0. HAS_VALUE with any nonzero time goes to bindHasValueField. The three
    // no-hours options share bindEmptyField.
    switch (field.getSelectedOption()) {
      case HAS_VALUE:
        SuggestEditsInterfaces.CrowdsourcedHours hours =
            ExtractValuesHelper.getHoursValue(field);
        if (isEmptyHours(hours)) {
          bindOpenField(suggestEditsHoursView, field, fieldChangedListener, inputType, fragment);
        } else {
          bindHasValueField(
              suggestEditsHoursView, field, fieldChangedListener, inputType, fragment);
        }
        break;
      case DOESNT_HAVE_VALUE:
      case ALWAYS_OPEN:
      case PERMANENTLY_CLOSED:
        bindEmptyField(suggestEditsHoursView, field, fieldChangedListener, inputType, fragment);
        break;
      default:
        // Any other option is only reported, so the view stays cleared and gets no click listener.
        errorReporter.report(
            logTag,
            "Trying to bind view with unsupported option selected: " + field.getSelectedOption());
        break;
    }
  }

  private static boolean isEmptyHours(
      SuggestEditsInterfaces.CrowdsourcedHours hours) {
    // Stops at the first day that has a nonzero interval. A day with no intervals counts as empty,
    // so hours with no intervals on any day are treated as empty too.
    return areIntervalsEmpty(hours.getMondayHours()) && areIntervalsEmpty(hours.getTuesdayHours())
        && areIntervalsEmpty(hours.getWednesdayHours())
        && areIntervalsEmpty(hours.getThursdayHours())
        && areIntervalsEmpty(hours.getFridayHours())
        && areIntervalsEmpty(hours.getSaturdayHours())
        && areIntervalsEmpty(hours.getSundayHours());
  }

  private static boolean areIntervalsEmpty(
      ImmutableList<? extends Object> intervals) {
    for (Object intervalObject : intervals) {
      try {
        // The intervals of each day have their own types, so getStart()/getEnd() are looked up
        // by reflection.
        Method mStart = intervalObject.getClass().getMethod("getStart");
        Method mEnd = intervalObject.getClass().getMethod("getEnd");
        Long start = (Long) mStart.invoke(intervalObject);
        Long end = (Long) mEnd.invoke(intervalObject);
        // An interval counts as set if either end is nonzero: start 0 and end 0 is empty, while
        // start 0 and end 3600 is not.
        if (start != 0 || end != 0) {
          return false;
        }
      } catch (Exception ex) {
        // Intervals whose accessors fail are skipped.
      }
    }
    // Reached when the list is empty or no interval had a nonzero start or end.
    return true;
  }

  private static SuggestEditsInterfaces.SuggestEditsField asField(SuggestEditsInterfaces.SuggestEditsField field) {
    return field;
  }

  // Shows the hours of each weekday and binds the click listener.
  private void bindHasValueField(
      SuggestEditsHoursView suggestEditsHoursView,
      SuggestEditsInterfaces.SuggestEditsField field,
      SuggestEditsFieldChangedListener fieldChangedListener,
      SuggestEditsInputType inputType,
      Fragment fragment) {
    SuggestEditsInterfaces.CrowdsourcedField.UserValues.Edges.Node hoursFieldValue =
        ExtractValuesHelper.getHoursValue(field);
    // Without a value no day lines are added, but the icon and click listener are still set.
    if (hoursFieldValue != null) {
      showWeekdayHours(suggestEditsHoursView, hoursFieldValue);
    }
    suggestEditsHoursView.setFieldIcon(ExtractValuesHelper.getFieldIcon(field));
    suggestEditsHoursView.setOnClickListener(
        createClickListener(field, fieldChangedListener, inputType, fragment));
  }

  private void bindEmptyField(
      SuggestEditsHoursView suggestEditsHoursView,
      SuggestEditsInterfaces.SuggestEditsField field,
      SuggestEditsFieldChangedListener fieldChangedListener,
      SuggestEditsInputType inputType,
      Fragment fragment) {
    // The selected option's own text is shown with the field icon. The listener goes on the field
    // area through setFieldOnClickListener rather than on the whole row.
    SuggestEditsInterfaces.SuggestEditsOption hoursCheckedOption =
        ExtractValuesHelper.getCheckedOption(field);
    String iconUrl = ExtractValuesHelper.getFieldIcon(field);
    suggestEditsHoursView
        .showCheckedOption(hoursCheckedOption.getText(), iconUrl)
        .setFieldOnClickListener(createClickListener(field, fieldChangedListener, inputType, fragment));
  }

  private void bindOpenField(
      SuggestEditsHoursView suggestEditsHoursView,
      SuggestEditsInterfaces.SuggestEditsField field,
      SuggestEditsFieldChangedListener fieldChangedListener,
      SuggestEditsInputType inputType,
      Fragment fragment) {
    // Shows the placeholder for hours that exist but hold only zero times, and keeps the row
    // clickable like the other cases.
    suggestEditsHoursView.showEmptyHours();
    suggestEditsHoursView.setOnClickListener(
        createClickListener(field, fieldChangedListener, inputType, fragment));
  }

  private View.OnClickListener createClickListener(
      final SuggestEditsInterfaces.SuggestEditsField field,
      final SuggestEditsFieldChangedListener fieldChangedListener,
      @Nullable final SuggestEditsInputType inputType,
      final Fragment fragment) {
    // With no input type, every binder receives a null listener, so tapping the row opens no
    // picker.
    if (inputType == null) {
      return null;
    } else {
      return new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SuggestEditsHoursViewFactory.this.pickerLauncher.launchPicker(field, inputType, fieldChangedListener, fragment);
        }
      };
    }
  }

  private void showWeekdayHours(
      SuggestEditsHoursView suggestEditsHoursView,
      SuggestEditsInterfaces.CrowdsourcedField.UserValues.Edges.Node hoursFieldValue) {
    Resources resources = suggestEditsHoursView.getResources();
    // Built on each bind so names follow the injected locale. The names are capitalized because
    // some locales write them in lower case, for example French "lundi" becomes "Lundi".
    DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(locale);
    String[] weekdays = dateFormatSymbols.getWeekdays();
    for (int dayIndex : weekdayOrder) {
      String value = formatIntervals(dayIndex, hoursFieldValue, resources);
      // A day whose formatted text is empty, meaning it has no intervals, is shown as closed
      // rather than with hours.
      if (Strings.isNullOrEmpty(value)) {
        suggestEditsHoursView.addClosedDay(StringUtil.capitalize(weekdays[dayIndex]));
      } else {
        suggestEditsHoursView.addDayHours(
            StringUtil.capitalize(weekdays[dayIndex]),
            value);
      }
    }
  }

  private String formatIntervals(
      int dayIndex,
      SuggestEditsInterfaces.CrowdsourcedField.UserValues.Edges.Node hoursFieldValue,
      Resources resources) {
    StringBuilder builder = new StringBuilder();
    String separator = "";
    // Each interval is rendered with the suggest_edits_hours_range string from its formatted start
    // and end. Intervals are joined by newlines, so two intervals give two lines, and the
    // separator is empty before the first so no line break leads the text.
    for (HoursData$HoursInterval interval : HoursDataHelper.getHoursForDay(dayIndex, hoursFieldValue).intervals) {
      builder.append(separator);
      builder.append(
          resources.getString(
              R.string.suggest_edits_hours_range,
              hoursDataHelper.formatTime(interval.start),
              hoursDataHelper.formatTime(interval.end)));
      separator = "\n";
    }
    return builder.toString();
  }
}
