package com.facebook.feed.rows.sections.attachments.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feedplugins.base.footer.ui.DefaultFooterView;

/**
 * A substory page with the substory's own footer (like, comment, share) under its bling bar.
 */
public class SubStoryItemView extends GenericSubStoryItemView {
  private final DefaultFooterView footer;

  public SubStoryItemView(Context context) {
    super(context);
    footer = new DefaultFooterView(context);
    footer.setId(R.id.substory_item_footer);
    addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public DefaultFooterView getFooter() {
    return footer;
  }
}
