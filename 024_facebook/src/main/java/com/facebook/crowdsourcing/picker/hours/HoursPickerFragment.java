/*
 * Shows a screen for editing a place's weekly hours. The fragment inflates a themed layout and
 * collects one row view per weekday. It labels each row with the locale's weekday name, then hands
 * the views, the incoming selected option and the hours data to the controller. The controller
 * reports each edit through onHoursChanged, and every report rewrites the activity result, so the
 * caller gets the latest choice when the screen closes. If no change is reported, this fragment
 * never sets a result.
 */
package com.facebook.crowdsourcing.picker.hours;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.locale.LocaleMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.crowdsourcing.data.HoursData;
import com.facebook.fbui.popover.PopoverSpinner;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.HasTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.text.DateFormatSymbols;
import java.util.Locale;

import javax.inject.Inject;

public class HoursPickerFragment extends FbFragment implements HoursPickerController.OnHoursChangedListener {
  /**
   * Filled by inject(Object, Context) during onFragmentCreate, not by field injection here, so
   * both fields are null until then.
   */
  @Inject Locale locale;
  @Inject HoursPickerController controller;

  private PopoverSpinner optionsSpinner;
  private LinearLayout valuesContainer;
  /**
   * Indexed like the array from DateFormatSymbols.getWeekdays(): slot 1 is Sunday through slot 7
   * Saturday, so a weekday number picks the matching row directly.
   */
  private HoursForSingleDayView dayViews[];

  /**
   * The intent's extras become the fragment arguments, which onCreateView reads for the selected
   * option and the hours data.
   */
  public static HoursPickerFragment newInstance(Intent intent) {
    HoursPickerFragment fragment = new HoursPickerFragment();
    Bundle bundle = intent.getExtras();
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Has to run before onCreateView, because setDayNameLabels reads locale and bindViews needs
    // controller.
    inject(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    // The host activity must supply HasTitleBar; otherwise checkNotNull throws a
    // NullPointerException here.
    HasTitleBar titleBar = Preconditions.checkNotNull(getHostInterface(HasTitleBar.class));
    titleBar.setCustomTitle(null);
    titleBar.setTitleRes(R.string.suggest_edits_hours_title);

    titleBar.setPrimaryButton(
        TitleBarButtonSpec.newBuilder()
            .setText(getString(R.string.suggest_edits_done))
            .setEnabled(true)
            .build());

    // Every toolbar button, including Done, only navigates back. No data is saved here: the result
    // was already set by onHoursChanged.
    titleBar.setOnToolbarButtonListener(new FbTitleBar.OnToolbarButtonListener() {
      @Override
      public void onToolbarButtonClicked(View view, TitleBarButtonSpec titleBarButtonSpec) {
        getActivity().onBackPressed();
      }
    });
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Layout inflation uses the Caspian theme on top of the fragment's context, whatever theme the
    // host activity has.
    ContextThemeWrapper themedContext =
            new ContextThemeWrapper(getContext(), R.style.Theme_Facebook_Caspian);
    LayoutInflater themedInflater = inflater.cloneInContext(themedContext);
    View view = themedInflater.inflate(R.layout.hours_picker_fragment, container, false);

    optionsSpinner = (PopoverSpinner) findView(view, R.id.hours_picker_options);
    valuesContainer = (LinearLayout) findView(view, R.id.hours_picker_values_container);

    // The order of this array must match the weekday numbering; swapping two entries would put the
    // wrong day name and data on a row.
    dayViews = new HoursForSingleDayView[] {
        new HoursForSingleDayView(getContext()), // placeholder for index 0; weekday indices start at 1
        (HoursForSingleDayView) findView(view, R.id.hours_picker_sunday),
        (HoursForSingleDayView) findView(view, R.id.hours_picker_monday),
        (HoursForSingleDayView) findView(view, R.id.hours_picker_tuesday),
        (HoursForSingleDayView) findView(view, R.id.hours_picker_wednesday),
        (HoursForSingleDayView) findView(view, R.id.hours_picker_thursday),
        (HoursForSingleDayView) findView(view, R.id.hours_picker_friday),
        (HoursForSingleDayView) findView(view, R.id.hours_picker_saturday)
    };

    setDayNameLabels();

    // getInt yields 0 when the extra is missing. A missing hours parcel becomes Optional.absent()
    // through fromNullable.
    int selectedOption = getArguments().getInt("extra_hours_selected_option");
    HoursData hoursData = (HoursData) getArguments().getParcelable("extra_hours_data");
    controller.bindViews(
        optionsSpinner,
        valuesContainer,
        dayViews,
        selectedOption,
        Optional.fromNullable(hoursData),
        this);

    return view;
  }

  /**
   * Only option 0 carries hours data. With option 0 the intent holds both extras; with option 2 it
   * holds just the option number and no hours.
   */
  private void setResultIntent() {
    Intent intentToReturn = new Intent();
    intentToReturn.putExtra("extra_hours_selected_option", controller.getSelectedOption());
    if (controller.getSelectedOption() == 0) {
      intentToReturn.putExtra("extra_hours_data", controller.getHoursData());
    }
    getActivity().setResult(Activity.RESULT_OK, intentToReturn);
  }

  private void setDayNameLabels() {
    // The weekday names and dayViews share indices, so index 2 means Monday in both arrays.
    String dayNames[] = new DateFormatSymbols(locale).getWeekdays();
    for (int index : HoursData.DAYS_OF_WEEK) {
      // Capitalized because some locales return weekday names in lower case.
      CharSequence dayName = StringUtil.capitalize(dayNames[index]);
      dayViews[index].setDayNameLabel(dayName);
    }
  }

  @Override
  public void onHoursChanged() {
    setResultIntent();
  }

  private static <T extends InjectableComponentWithContext> void inject(T instance) {
    inject(instance, instance.getContext());
  }

  /**
   * The instance must be an HoursPickerFragment, or the cast throws ClassCastException. The
   * controller comes from the injector found through the context.
   */
  private static void inject(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    HoursPickerFragment fragment = (HoursPickerFragment) instance;
    fragment.controller = HoursPickerController.getInstance(injector);
    fragment.locale = LocaleMethodAutoProvider.provideLocale();
  }
}
