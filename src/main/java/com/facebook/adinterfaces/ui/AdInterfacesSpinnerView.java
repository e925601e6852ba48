package com.facebook.adinterfaces.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * A card's picker: a spinner of choices, or, where the choice can no longer change, the chosen
 * item alone with its status line.
 */
public class AdInterfacesSpinnerView extends LinearLayout {
  private final Spinner spinner;
  private final TextView selectedNameView;
  private final TextView selectedStatusView;

  public AdInterfacesSpinnerView(Context context) {
    this(context, null);
  }

  public AdInterfacesSpinnerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    spinner = new Spinner(context);
    selectedNameView = new TextView(context);
    selectedStatusView = new TextView(context);
    addView(spinner);
    addView(selectedNameView);
    addView(selectedStatusView);
    selectedNameView.setVisibility(GONE);
    selectedStatusView.setVisibility(GONE);
  }

  /**
   * Shows the spinner with these choices; the listener hears every selection, the first one
   * included.
   */
  public void setSpinnerAdapter(
      SpinnerAdapter adapter, @Nullable AdapterView.OnItemSelectedListener listener) {
    spinner.setAdapter(adapter);
    spinner.setOnItemSelectedListener(listener);
    spinner.setVisibility(VISIBLE);
    selectedNameView.setVisibility(GONE);
    selectedStatusView.setVisibility(GONE);
  }

  /**
   * Hides the spinner and shows only the chosen item; a null status hides the status line.
   */
  public void showSelectedItem(@Nullable CharSequence name, @Nullable CharSequence status) {
    spinner.setVisibility(GONE);
    selectedNameView.setText(name);
    selectedNameView.setVisibility(VISIBLE);
    selectedStatusView.setText(status);
    selectedStatusView.setVisibility(status == null ? GONE : VISIBLE);
  }

  public void setSelected(int position) {
    spinner.setSelection(position);
  }

  public int getSelectedPosition() {
    return spinner.getSelectedItemPosition();
  }
}
