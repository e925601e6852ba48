package com.facebook.zero.upsell.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.zero.upsell.model.UpsellListViewModel;

/**
 * A vertical list of upsell rows that an upsell dialog view shows under its message.
 */
public abstract class UpsellDialogList extends LinearLayout {

  public UpsellDialogList(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }

  /** Shows the rows of the model, replacing what the list showed before. */
  public abstract void bindModel(UpsellListViewModel model);

  /** A thin line that separates two rows. */
  protected View createDivider() {
    View divider = new View(getContext());
    divider.setBackgroundColor(Color.LTGRAY);
    divider.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
    return divider;
  }
}
