/*
 * Wraps an inflated layout that holds a sectioned list and a filler view. Callers attach the list
 * adapter, an item click listener and a filler click listener through thin setters that forward to
 * those views. initViews runs from both constructors, so sectionedList is set before any setter
 * can be called.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.facebook.R;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.SectionedListAdapter;

public class OverlaySelectorView extends CustomRelativeLayout {

  private BetterListView sectionedList;

  public OverlaySelectorView(Context context) {
    super(context);
    initViews();
  }

  public OverlaySelectorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.overlay_selector_view);
    sectionedList = (BetterListView) findViewById(R.id.sectioned_list);
  }


  public void setOnItemClickListener(AdapterView.OnItemClickListener listsner) {
    sectionedList.setOnItemClickListener(listsner);
  }

  public void setOnFillerClickListener(View.OnClickListener onFillerClickListener) {
    // The filler view is looked up by id on each call rather than kept in a field.
    findViewById(R.id.filler).setOnClickListener(onFillerClickListener);
  }

  public void setSectionedListAdapter(SectionedListAdapter adapter) {
    sectionedList.setAdapter(adapter);
  }
}
