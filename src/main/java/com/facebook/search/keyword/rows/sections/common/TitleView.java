package com.facebook.search.keyword.rows.sections.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title row of a search module: an optional divider above a line with an icon and the title
 * text. Built in code; TitlePartDefinition binds the text, icon, colour and click listener.
 */
public class TitleView extends LinearLayout {
  private final View divider;
  private final ImageView iconView;
  private final TextView textView;

  public TitleView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    divider = new View(context);
    divider.setBackgroundColor(0xFFE9EAED);
    addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(HORIZONTAL);
    row.setGravity(Gravity.CENTER_VERTICAL);
    iconView = new ImageView(context);
    iconView.setVisibility(GONE);
    row.addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    textView = new TextView(context);
    row.addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void setHasDivider(boolean hasDivider) {
    divider.setVisibility(hasDivider ? VISIBLE : GONE);
  }

  public void setText(CharSequence text) {
    textView.setText(text);
  }

  public CharSequence getText() {
    return textView.getText();
  }

  public void setTextColor(int color) {
    textView.setTextColor(color);
  }

  /** Shows the icon with this drawable resource; 0 hides it. */
  public void setTitleIconResourceId(int resourceId) {
    if (resourceId == 0) {
      iconView.setVisibility(GONE);
    } else {
      iconView.setImageResource(resourceId);
      iconView.setVisibility(VISIBLE);
    }
  }
}
