package com.facebook.timeline.protiles.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * The footer of a protiles section, a tappable line such as "See all friends".
 */
public class ProtilesFooterView extends TextView {

  public ProtilesFooterView(Context context) {
    super(context);
    setGravity(Gravity.CENTER);
  }

  public final void setTitle(@Nullable String title) {
    setText(title);
  }
}
