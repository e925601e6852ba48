/*
 * Renders an UpsellListViewModel as one group of views per row: an optional recommendation line, a
 * line with the row text and its right text, an inflated UpsellDialogButton, and a divider. It
 * keeps the buttons it made so a listener set later can be attached to each, and stores the last
 * listener set so buttons made by the next bindModel get it too.
 */
package com.facebook.zero.upsell.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.zero.upsell.model.UpsellListViewModel;
import com.facebook.zero.upsell.model.UpsellListViewModel$UpsellRowViewModel;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Upsell rows that each have their own button: a promo's recommendation, name and price, then a
 * button that keeps the row's tag. The button listener may be set before or after bindModel.
 */
public class UpsellDialogActionList extends UpsellDialogList {
  private final List<UpsellDialogButton> buttons = Lists.newArrayList();
  private OnClickListener buttonClickListener;

  public UpsellDialogActionList(Context context) {
    super(context);
  }

  @Override
  public void bindModel(UpsellListViewModel model) {
    // Clearing old buttons and views first makes a second bind replace the list instead of
    // appending to it; a model with no rows leaves the list empty but still made visible.
    buttons.clear();
    removeAllViews();

    for (UpsellListViewModel$UpsellRowViewModel row : model.getRows()) {
      if (row.getRecommendationReason() != null) {
        TextView recommendation = new TextView(getContext());
        recommendation.setText(row.getRecommendationReason());
        addView(recommendation);
      }

      TextView text = new TextView(getContext());
      text.setText(row.getText());
      TextView rightText = new TextView(getContext());
      rightText.setText(row.getRightText());
      LinearLayout line = new LinearLayout(getContext());
      line.setOrientation(HORIZONTAL);
      // Width 0 with weight 1 lets the main text take all space the right text leaves, which keeps
      // the right text at the line's end.
      line.addView(text, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
      line.addView(rightText);
      addView(line);

      // attachToRoot is false, so the button gets this view's layout params but is added by
      // addView below, after its listener is set.
      UpsellDialogButton button =
          (UpsellDialogButton) LayoutInflater.from(getContext())
              .inflate(R.layout.upsell_dialog_action_button, this, false);
      button.setText(row.getButtonText());
      // The tag lets one shared listener tell which row's promo was clicked.
      button.setTag(row.getTag());
      // Null when no listener has been set yet; setButtonOnClickListener attaches one later.
      button.setOnClickListener(buttonClickListener);
      buttons.add(button);
      addView(button);
      addView(createDivider());
    }
    setVisibility(View.VISIBLE);
  }

  public void setButtonOnClickListener(OnClickListener listener) {
    buttonClickListener = listener;
    // Updates buttons already built, while the stored field covers buttons built by later
    // bindModel calls.
    for (UpsellDialogButton button : buttons) {
      button.setOnClickListener(listener);
    }
  }
}
