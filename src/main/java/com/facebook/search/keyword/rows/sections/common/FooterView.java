package com.facebook.search.keyword.rows.sections.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.facebook.R;

/**
 * See-more row at the foot of a search module. Built in code; SeeMorePartDefinition sets its
 * click listener.
 */
public class FooterView extends TextView {
  public FooterView(Context context) {
    super(context);
    setGravity(Gravity.CENTER);
    setText(R.string.see_more_text);
  }
}
