/*
 * Frame view that inflates the section header layout in its constructor and keeps its text view,
 * so setText can replace the header text any time after construction.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomFrameLayout;

public class FeedSectionHeaderView extends CustomFrameLayout {
  private TextView sectionText;

  private void initView() {
    setContentView(R.layout.section_header_view);
    sectionText = (TextView) getView(R.id.section_text);
  }

  public FeedSectionHeaderView(Context context) {
    super(context);
    initView();
  }

  public void setText(String text) {
    sectionText.setText(text);
  }
}
