package com.facebook.feed.rows.sections.attachments.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.attachments.angora.AttachmentHasClear;
import com.facebook.feed.ui.rowtype.FeedRowType;

import javax.annotation.Nullable;

/**
 * The row of an attachment that can no longer be shown (removed, or not visible to the viewer):
 * a title over a line of context text explaining why, with the placeholder image the attachment
 * binders set.
 */
public class UnavailableAttachmentView extends LinearLayout implements AttachmentHasClear {

  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new UnavailableAttachmentView(parent.getContext());
    }
  };

  private final TextView titleView;
  private final TextView contextTextView;
  private final ImageView clearableImageView;

  public UnavailableAttachmentView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    clearableImageView = new ImageView(context);
    clearableImageView.setVisibility(GONE);
    addView(
        clearableImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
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

  /** The placeholder image; null hides it. */
  @Override
  public void setClearableImage(@Nullable Drawable drawable) {
    clearableImageView.setImageDrawable(drawable);
    clearableImageView.setVisibility(drawable == null ? GONE : VISIBLE);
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
