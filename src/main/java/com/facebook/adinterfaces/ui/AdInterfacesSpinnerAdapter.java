/*
 * Backs a spinner with a list of items. The closed spinner shows a plain text view per position,
 * and the open list builds a vertical row per position.
 */
package com.facebook.adinterfaces.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The choices of an ad screen's spinner: the open list shows each choice's title with its status
 * line under it; the closed spinner shows the picked choice's text.
 */
public class AdInterfacesSpinnerAdapter extends BaseAdapter {
  private final Context context;
  /**
   * Kept by reference, not copied; positions index straight into it.
   */
  private final List<AdInterfacesSpinnerAdapter$SpinnerAdapterItem> items;

  public AdInterfacesSpinnerAdapter(Context context, List<AdInterfacesSpinnerAdapter$SpinnerAdapterItem> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public AdInterfacesSpinnerAdapter$SpinnerAdapterItem getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they follow the order of the list rather than the items.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Only a TextView convertView is reused; anything else is replaced with a new one.
    TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
    view.setText(getItem(position).getSelectedText());
    return view;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    AdInterfacesSpinnerAdapter$SpinnerAdapterItem item = getItem(position);
    // Each call builds a fresh row; convertView is not reused here.
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(context);
    title.setText(item.getTitle());
    row.addView(title);
    // Only a null status drops the second line; an empty one still adds an empty text view.
    if (item.getStatus() != null) {
      TextView status = new TextView(context);
      status.setText(item.getStatus());
      row.addView(status);
    }
    return row;
  }
}
