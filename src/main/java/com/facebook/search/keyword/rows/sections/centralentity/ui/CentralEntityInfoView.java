/*
 * The card row builds its own children in code: a vertical column of three single-line texts (18,
 * 14 and 12 sp) that cut long text with an ellipsis, and a text-view button on the right. Each
 * text setter hides its line when the text is empty, so the column shrinks. The button starts
 * hidden and setActionButtonText shows it; no method here hides it again, so a caller does that
 * through getActionButtonView, as the binder's updateActionButton does.
 */
package com.facebook.search.keyword.rows.sections.centralentity.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * The lower row of a central entity card: the entity's name, a subtitle and a line of facts on
 * the left, and an action button (like, add friend, ...) on the right, shown once it has a text.
 */
public class CentralEntityInfoView extends LinearLayout {
  private final TextView titleView;
  private final TextView subtitleView;
  private final TextView metaView;
  private final TextView actionButton;

  public CentralEntityInfoView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);

    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(VERTICAL);
    titleView = newTextView(context, 18);
    subtitleView = newTextView(context, 14);
    metaView = newTextView(context, 12);
    texts.addView(titleView);
    texts.addView(subtitleView);
    texts.addView(metaView);
    // Zero width with weight 1 gives the text column all the width the button leaves, so a long
    // title gets an ellipsis instead of pushing the button off the row.
    addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

    actionButton = newTextView(context, 14);
    actionButton.setGravity(Gravity.CENTER);
    // Converts 8 dp to pixels at the screen density; for example, 8 dp is 16 px at a density of
    // 2.0.
    int padding = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    actionButton.setPadding(padding, padding, padding, padding);
    actionButton.setVisibility(View.GONE);
    addView(actionButton, new LinearLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  private static TextView newTextView(Context context, int textSizeSp) {
    TextView textView = new TextView(context);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    textView.setSingleLine(true);
    textView.setEllipsize(TextUtils.TruncateAt.END);
    return textView;
  }

  /**
   * An empty text hides its line.
   */
  private static void setTextOrHide(TextView textView, @Nullable CharSequence text) {
    textView.setText(text);
    // TextTextUtils.isEmpty counts both null and "" as empty, so either hides the line.
    textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }

  public final void setTitleText(@Nullable CharSequence text) {
    setTextOrHide(titleView, text);
  }

  public final void setSubtitleText(@Nullable CharSequence text) {
    setTextOrHide(subtitleView, text);
  }

  public final void setMetaText(@Nullable CharSequence text) {
    setTextOrHide(metaView, text);
  }

  /**
   * textResId must name a real string resource; the binder uses 0 to mean "no action", and in that
   * case the caller skips this call.
   */
  public final void setActionButtonText(int textResId) {
    actionButton.setText(textResId);
    actionButton.setVisibility(View.VISIBLE);
  }

  public final void setActionButtonTextColor(int colorResId) {
    // colorResId is a colour resource id that is resolved here, not a colour value.
    actionButton.setTextColor(getResources().getColor(colorResId));
  }

  public final void setActionButtonResource(int backgroundResId) {
    actionButton.setBackgroundResource(backgroundResId);
  }

  public final void setActionButtonOnClickListener(@Nullable View.OnClickListener listener) {
    actionButton.setOnClickListener(listener);
  }

  public final View getActionButtonView() {
    return actionButton;
  }
}
