/*
 * Section header view for the events dashboard. Each constructor inflates the header layout and
 * keeps its text view, and both setTitle overloads write into it: one takes text, the other a
 * string resource id.
 */
package com.facebook.events.dashboard;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;

public class EventsDashboardStickySectionHeaderView extends CustomFrameLayout {
  private FbTextView titleView;

  public EventsDashboardStickySectionHeaderView(Context context) {
    super(context);
    initViews();
  }

  public EventsDashboardStickySectionHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public EventsDashboardStickySectionHeaderView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.events_dashboard_sticky_section_header_layout);
    titleView = (FbTextView) getView(R.id.events_dashboard_sticky_section_header_text);
  }

  public void setTitle(CharSequence text) {
    titleView.setText(text);
  }

  /**
   * titleResourceId must name a string resource; the text view resolves it.
   */
  public void setTitle(int titleResourceId) {
    titleView.setText(titleResourceId);
  }
}
