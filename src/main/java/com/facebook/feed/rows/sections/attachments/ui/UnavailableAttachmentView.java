package com.facebook.feed.rows.sections.attachments.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.feed.ui.rowtype.FeedRowType;

/**
 * The row of an attachment that can no longer be shown (removed, or not visible to the viewer):
 * a title over a line of context text explaining why.
 */
public class UnavailableAttachmentView extends LinearLayout {

  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new UnavailableAttachmentView(parent.getContext());
    }
  };

  private final TextView titleView;
  private final TextView contextTextView;

  public UnavailableAttachmentView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    titleView = new TextView(context);
    contextTextView = new TextView(context);
    addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    addView(
        contextTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void setTitle(CharSequence title) {
    setTextOrHide(titleView, title);
  }

  /** The line under the title; hidden when there is none. */
  public void setContextText(CharSequence contextText) {
    setTextOrHide(contextTextView, contextText);
  }

  CharSequence getTitle() {
    return titleView.getText();
  }

  CharSequence getContextText() {
    return contextTextView.getText();
  }

  private static void setTextOrHide(TextView view, CharSequence text) {
    view.setText(text);
    view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
  }
}
