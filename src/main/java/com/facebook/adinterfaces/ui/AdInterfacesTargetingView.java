/*
 * Builds its whole layout in code: a gender label and a radio group of three buttons, then an age
 * label over a row with a minimum and a maximum number picker, both limited to 13 through 65.
 * Gender taps and picker scrolls both go through notifyChanged, which reports the gender and both
 * ages to the listener unless setTargeting is running. The age listener keeps the minimum at or
 * below the maximum.
 */
package com.facebook.adinterfaces.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLAdsTargetingGender;

import javax.annotation.Nullable;

/**
 * The audience card of an ad screen: the gender and the age range the ad reaches. Tells its
 * listener when the user changes either.
 */
public class AdInterfacesTargetingView extends LinearLayout {
  /** The youngest and oldest ages an ad can target; the oldest stands for "and over". */
  public static final int MIN_AGE = 13;
  public static final int MAX_AGE = 65;

  private final RadioGroup genderGroup;
  private final RadioButton allButton;
  private final RadioButton menButton;
  private final RadioButton womenButton;
  private final NumberPicker minAgePicker;
  private final NumberPicker maxAgePicker;
  /**
   * Null means changes are noticed but reported to no one.
   */
  @Nullable private AdInterfacesTargetingView$OnTargetingChangedListener listener;
  /**
   * True only while setTargeting runs, so the values it sets are not reported as user changes.
   */
  private boolean binding;

  public AdInterfacesTargetingView(Context context) {
    this(context, null);
  }

  public AdInterfacesTargetingView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    TextView genderLabel = new TextView(context);
    genderLabel.setText(R.string.ad_interfaces_gender);
    addView(genderLabel);
    genderGroup = new RadioGroup(context);
    allButton = addGenderButton(context, R.string.ad_interfaces_gender_all);
    menButton = addGenderButton(context, R.string.ad_interfaces_gender_men);
    womenButton = addGenderButton(context, R.string.ad_interfaces_gender_women);
    addView(genderGroup);
    TextView ageLabel = new TextView(context);
    ageLabel.setText(R.string.ad_interfaces_age);
    addView(ageLabel);
    LinearLayout ageRow = new LinearLayout(context);
    minAgePicker = addAgePicker(context, ageRow);
    maxAgePicker = addAgePicker(context, ageRow);
    addView(ageRow);
    // RadioGroup.check fires this too, which is why notifyChanged filters on binding.
    genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        notifyChanged();
      }
    });
    NumberPicker.OnValueChangeListener ageListener = new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // The range never turns over: moving one end past the other moves both.
        if (picker == minAgePicker && newValue > maxAgePicker.getValue()) {
          // With the max at 30, if the user rolls the min to 35, the max is set to 35 before the
          // listener hears 35 to 35.
          maxAgePicker.setValue(newValue);
        } else if (picker == maxAgePicker && newValue < minAgePicker.getValue()) {
          minAgePicker.setValue(newValue);
        }
        notifyChanged();
      }
    };
    minAgePicker.setOnValueChangedListener(ageListener);
    maxAgePicker.setOnValueChangedListener(ageListener);
  }

  private RadioButton addGenderButton(Context context, int textRes) {
    RadioButton button = new RadioButton(context);
    // The group checks and reports buttons by id, and getGender compares against these ids, so
    // each button needs its own.
    button.setId(generateViewId());
    button.setText(textRes);
    genderGroup.addView(button);
    return button;
  }

  private static NumberPicker addAgePicker(Context context, LinearLayout row) {
    NumberPicker picker = new NumberPicker(context);
    picker.setMinValue(MIN_AGE);
    picker.setMaxValue(MAX_AGE);
    row.addView(picker);
    return picker;
  }

  /** Shows the targeting without telling the listener. */
  public void setTargeting(@Nullable GraphQLAdsTargetingGender gender, int minAge, int maxAge) {
    binding = true;
    if (gender == GraphQLAdsTargetingGender.MALE) {
      genderGroup.check(menButton.getId());
    } else if (gender == GraphQLAdsTargetingGender.FEMALE) {
      genderGroup.check(womenButton.getId());
    } else {
      genderGroup.check(allButton.getId());
    }
    // The minimum is set first so the maximum can be raised to it: setTargeting(FEMALE, 40, 30)
    // shows 40 to 40, and (null, 0, 0) shows all genders, 13 to 65.
    minAgePicker.setValue(clampAge(minAge, MIN_AGE));
    maxAgePicker.setValue(Math.max(clampAge(maxAge, MAX_AGE), minAgePicker.getValue()));
    binding = false;
  }

  /** An age outside the range an ad can target (or none, 0) reads as the given default. */
  private static int clampAge(int age, int defaultAge) {
    // With default 65, an age of 70 gives 65 and an age of 30 gives 30.
    return age < MIN_AGE || age > MAX_AGE ? defaultAge : age;
  }

  public GraphQLAdsTargetingGender getGender() {
    int checked = genderGroup.getCheckedRadioButtonId();
    if (checked == menButton.getId()) {
      return GraphQLAdsTargetingGender.MALE;
    }
    if (checked == womenButton.getId()) {
      return GraphQLAdsTargetingGender.FEMALE;
    }
    // No checked button, id -1, also reads as ALL.
    return GraphQLAdsTargetingGender.ALL;
  }

  public int getMinAge() {
    return minAgePicker.getValue();
  }

  public int getMaxAge() {
    return maxAgePicker.getValue();
  }

  /** Lets the user change the targeting, or only shows it. */
  public void setEditable(boolean editable) {
    // Each radio button is enabled or disabled one by one.
    for (int i = 0; i < genderGroup.getChildCount(); i++) {
      genderGroup.getChildAt(i).setEnabled(editable);
    }
    minAgePicker.setEnabled(editable);
    maxAgePicker.setEnabled(editable);
  }

  public void setOnTargetingChangedListener(
      @Nullable AdInterfacesTargetingView$OnTargetingChangedListener listener) {
    this.listener = listener;
  }

  /**
   * Package-private; sends all three current values, not just the one that changed.
   */
  void notifyChanged() {
    if (!binding && listener != null) {
      listener.onTargetingChanged(getGender(), getMinAge(), getMaxAge());
    }
  }
}
