/*
 * Shows a fixed array of section titles as list rows. Each row is inflated from the section header
 * layout and filled by setting its title as the text of the root view, and each row id is its
 * position.
 */
package com.facebook.composer.minutiae;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.listview.FbBaseAdapter;

public class MinutiaeHeaderAdapter extends FbBaseAdapter {
  private final LayoutInflater inflater;
  /**
   * Stored as given, without a copy; its length sets the row count and each entry is one header
   * title.
   */
  private final String[] sections;

  public MinutiaeHeaderAdapter(LayoutInflater inflater, String... sections) {
    this.inflater = inflater;
    this.sections = sections;
  }

  @Override
  public View createView(int position, ViewGroup parent) {
    // Inflated with no parent, so the layout root must itself be an FbTextView for the cast in
    // bindView to hold.
    return inflater.inflate(R.layout.minutiae_activity_picker_section_header, null);
  }

  @Override
  public void bindView(Object item, View view, int position, ViewGroup parent) {
    ((FbTextView) view).setText((String) item);
  }

  @Override
  public int getCount() {
    return sections.length;
  }

  @Override
  public Object getItem(int position) {
    return sections[position];
  }

  @Override
  public long getItemId(int position) {
    return position;
  }
}
