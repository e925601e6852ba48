/*
 * A footer row holding a single centered text. ROW_TYPE builds one per row from the parent's
 * context, and setFooterText sets what it shows.
 */
package com.facebook.feedplugins.base.footer.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.feed.ui.rowtype.FeedRowType;

/**
 * A feed unit's footer that is one button: a centered text; the whole row takes the clicks.
 */
public class OneButtonFooterView extends FrameLayout {

  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new OneButtonFooterView(parent.getContext());
    }
  };

  private final TextView footerText;

  public OneButtonFooterView(Context context) {
    super(context);
    footerText = new TextView(context);
    // WRAP_CONTENT with CENTER gravity keeps the text in the middle of the frame whatever size the
    // frame is given.
    addView(
        footerText,
        new LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  public void setFooterText(CharSequence text) {
    footerText.setText(text);
  }
}
