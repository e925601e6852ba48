package com.facebook.adinterfaces.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;

import com.facebook.adinterfaces.events.AdInterfacesEventBus;
import com.facebook.adinterfaces.events.AdInterfacesEvents$CustomBudgetChangeEvent;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.BaseAdInterfacesData;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;
import com.facebook.inject.InjectorLike;

import java.math.BigDecimal;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The custom option of the budget card: the amount the user types becomes the model's custom
 * budget (in the currency's smallest unit, in the currency of the model's budget), and each
 * change is posted as a CustomBudgetChangeEvent. When the option is checked its field takes the
 * focus; when another option is checked the keyboard goes away.
 */
public class CustomBudgetViewController extends BaseAdInterfacesViewController<EditableRadioButton> {
  private final AdInterfacesEventBus eventBus;
  private final TextWatcher amountWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      onAmountChanged(s.toString());
    }
  };

  @Inject
  public CustomBudgetViewController(AdInterfacesEventBus eventBus) {
    this.eventBus = eventBus;
  }

  public static CustomBudgetViewController getInstance(InjectorLike injector) {
    return new CustomBudgetViewController(AdInterfacesEventBus.getInstance(injector));
  }

  @Override
  public void bindView(EditableRadioButton view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    view.getEditText().addTextChangedListener(amountWatcher);
  }

  @Override
  public void unbind() {
    EditableRadioButton view = getView();
    if (view != null) {
      view.getEditText().removeTextChangedListener(amountWatcher);
    }
    super.unbind();
  }

  /**
   * The checked option changed: a checked custom option takes the focus.
   */
  public void onSelectionChanged() {
    EditableRadioButton view = getView();
    if (view != null && view.isChecked()) {
      view.getEditText().requestFocus();
    }
  }

  /**
   * Another option was checked: the field lets go of the keyboard.
   */
  public void onCustomBudgetDeselected() {
    EditableRadioButton view = getView();
    if (view == null) {
      return;
    }
    view.getEditText().clearFocus();
    InputMethodManager inputMethodManager =
        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(view.getEditText().getWindowToken(), 0);
    }
  }

  final void onAmountChanged(String text) {
    AdInterfacesDataModel dataModel = getDataModel();
    if (dataModel == null) {
      return;
    }
    AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget = toBudget(text, dataModel);
    // Every data model of the ad screens is a BaseAdInterfacesData, which keeps the custom budget.
    ((BaseAdInterfacesData) dataModel).setCustomBudget(budget);
    EditableRadioButton view = getView();
    if (view != null && view.isChecked()) {
      dataModel.setSelectedBudget(budget);
    }
    eventBus.post(new AdInterfacesEvents$CustomBudgetChangeEvent(budget));
  }

  /**
   * E.g. "25.50" with a budget offset of 100 is 2550; an empty or unreadable text is no budget.
   */
  @Nullable
  private static AdInterfacesQueryFragmentsModels$CurrencyQuantityModel toBudget(
      String text, AdInterfacesDataModel dataModel) {
    BigDecimal value;
    try {
      value = new BigDecimal(text.trim());
    } catch (NumberFormatException e) {
      return null;
    }
    AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget = dataModel.getBudget();
    int offset = budget == null || budget.getOffset() <= 0 ? 1 : budget.getOffset();
    long amount = value.multiply(BigDecimal.valueOf(offset)).longValue();
    return new AdInterfacesQueryFragmentsModels$CurrencyQuantityModel(
        Long.toString(amount), offset, AdInterfacesDataHelper.getCurrency(dataModel));
  }
}
