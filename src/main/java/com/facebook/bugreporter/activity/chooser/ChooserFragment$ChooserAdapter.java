package com.facebook.bugreporter.activity.chooser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The chooser's rows: one per option, labelled with its title and tagged with the option, which
 * the click handler reads back from the row.
 */
class ChooserFragment$ChooserAdapter extends BaseAdapter {
  private final ChooserFragment fragment;
  private final LayoutInflater inflater;

  ChooserFragment$ChooserAdapter(ChooserFragment fragment, LayoutInflater inflater) {
    this.fragment = fragment;
    this.inflater = inflater;
  }

  @Override
  public int getCount() {
    return fragment.options.size();
  }

  @Override
  public ChooserOption getItem(int position) {
    return fragment.options.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView row = (TextView) (convertView != null
        ? convertView
        : inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    ChooserOption option = getItem(position);
    row.setText(option.getTitle());
    row.setTag(option);
    return row;
  }
}
