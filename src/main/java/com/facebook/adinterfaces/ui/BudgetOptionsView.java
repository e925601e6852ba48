package com.facebook.adinterfaces.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.facebook.adinterfaces.protocol.FetchBudgetRecommendationsMethod;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The budget card's options: one radio button per recommended budget (as many as the fetch asks
 * for) and, last, the custom budget the user types. Each option's tag is its index; the custom
 * one's index follows the recommended ones.
 */
public class BudgetOptionsView extends EditableRadioGroup {
  private final List<RadioButton> options = new ArrayList<>();
  private final EditableRadioButton editableRadioButton;
  @Nullable private View.OnClickListener radioButtonClickListener;

  public BudgetOptionsView(Context context) {
    this(context, null);
  }

  public BudgetOptionsView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    for (int i = 0; i < FetchBudgetRecommendationsMethod.DEFAULT_OPTIONS; i++) {
      RadioButton option = new RadioButton(context);
      option.setTag(i);
      option.setVisibility(GONE);
      options.add(option);
      addButton(option);
      option.setOnClickListener(checkOnClick(option));
    }
    editableRadioButton = new EditableRadioButton(context);
    editableRadioButton.setTag(FetchBudgetRecommendationsMethod.DEFAULT_OPTIONS);
    addButton(editableRadioButton);
    editableRadioButton.setOnClickListener(checkOnClick(editableRadioButton));
  }

  private View.OnClickListener checkOnClick(final View button) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        check(button.getId());
        if (radioButtonClickListener != null) {
          radioButtonClickListener.onClick(v);
        }
      }
    };
  }

  public EditableRadioButton getEditableRadioButton() {
    return editableRadioButton;
  }

  public void setOnCheckChangedListener(@Nullable EditableRadioGroup$OnCheckedChangeRadioGroupListener listener) {
    setOnCheckedChangeRadioGroupListener(listener);
  }

  /**
   * Also told of every click on an option, after the option is checked.
   */
  public void setRadioButtonClickListeners(@Nullable View.OnClickListener listener) {
    this.radioButtonClickListener = listener;
  }

  /**
   * The index (tag) of the checked option, -1 when none is checked.
   */
  public int getSelectedIndex() {
    View checked = getCheckedButton();
    return checked == null ? -1 : (Integer) checked.getTag();
  }

  public void checkOption(int index) {
    if (index < options.size()) {
      check(options.get(index).getId());
    }
  }

  public void showOption(int index) {
    if (index < options.size()) {
      options.get(index).setVisibility(VISIBLE);
    }
  }

  public void hideOption(int index) {
    if (index < options.size()) {
      options.get(index).setVisibility(GONE);
    }
  }

  /**
   * The option reads its budget and, under it, the reach the budget is estimated to buy.
   */
  public void setOptionText(CharSequence budget, CharSequence reach, int index) {
    if (index < options.size()) {
      options.get(index).setText(reach.length() == 0 ? budget : budget + "\n" + reach);
    }
  }

  /**
   * Unchecks and hides the recommended options; the custom one keeps its state.
   */
  public void resetOptions() {
    for (RadioButton option : options) {
      uncheck(option.getId());
      option.setVisibility(GONE);
    }
  }

  /**
   * Clears and unchecks the custom option.
   */
  public void resetEditableOption() {
    editableRadioButton.getEditText().setText(null);
    uncheck(editableRadioButton.getId());
  }
}
