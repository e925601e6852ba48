/*
 * Builds a vertical list of radio rows from a list view model, with a divider after each row and
 * an action button at the end. Row and button click listeners may be set before or after
 * bindModel. They are stored in fields and applied both to rows and buttons created later and to
 * any that already exist.
 */
package com.facebook.zero.upsell.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.zero.upsell.model.UpsellListViewModel;
import com.facebook.zero.upsell.model.UpsellListViewModel$UpsellRowViewModel;
import com.google.common.collect.Lists;

import java.util.List;

public class UpsellDialogRadioList extends UpsellDialogList {
  private final List<UpsellDialogRadioList$UpsellDialogRadioRow> rows = Lists.newArrayList();
  private UpsellDialogButton button;
  private OnClickListener buttonClickListener;
  private OnClickListener rowClickListener;

  public UpsellDialogRadioList(Context context) {
    super(context);
    applySpacing();
  }

  private void applySpacing() {
    setPadding(0, 0, 0, getResources().getDimensionPixelSize(
        R.dimen.upsell_interstitial_view_spacing));
  }

  @Override
  public void bindModel(UpsellListViewModel model) {
    // Rebinding discards the previous rows and views, so each call rebuilds the whole list.
    rows.clear();
    removeAllViews();

    for (UpsellListViewModel$UpsellRowViewModel row : model.getRows()) {
      UpsellDialogRadioList$UpsellDialogRadioRow uiRow =
          new UpsellDialogRadioList$UpsellDialogRadioRow(getContext());
      // The listener is attached before bind because bind performs a click on a preselected row,
      // which would otherwise reach no listener.
      uiRow.setOnClickListener(rowClickListener);
      uiRow.bind(row);
      rows.add(uiRow);
      addView(uiRow);
      // A divider follows every row, including the last, so one sits just above the button.
      addView(createDivider());
    }

    // Inflating against this view without attaching gives the button layout params from this
    // container, so its top margin can be set before it is added.
    button =
        (UpsellDialogButton) LayoutInflater.from(getContext())
            .inflate(R.layout.upsell_dialog_action_button, this, false);

    ((LinearLayout.LayoutParams) button.getLayoutParams()).topMargin =
        getResources().getDimensionPixelSize(R.dimen.upsell_interstitial_view_spacing);

    button.setText(model.getButtonText());
    button.setOnClickListener(buttonClickListener);
    addView(button);
    setVisibility(View.VISIBLE);
  }

  public void setRowOnClickListener(OnClickListener listener) {
    rowClickListener = listener;

    for (UpsellDialogRadioList$UpsellDialogRadioRow row : rows) {
      row.setOnClickListener(listener);
    }
  }

  public void setButtonOnClickListener(OnClickListener listener) {
    buttonClickListener = listener;

    // The button exists only after the first bindModel; until then the listener is just stored and
    // attached when bindModel creates the button.
    if (button != null) {
      button.setOnClickListener(listener);
    }
  }
}
