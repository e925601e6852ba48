/*
 * Adds one action button as the aux view of a ContentView. The button is hidden when made, and
 * setters cover its visibility, click listener, text, icon, background and theme. setStyle changes
 * only the thumbnail's gravity: centred vertically for CENTER_ALIGNED_TITLE, else at the top.
 */
package com.facebook.fbui.widget.contentview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * A {@link ContentView} with an action button at its end.
 */
public class ContentViewWithButton extends ContentView {

  /**
   * The look of the action button.
   */
  public enum Theme {
    NONE,
    BLUE
  }

  /**
   * How the lines are placed.
   */
  public enum Style {
    DEFAULT,
    CENTER_ALIGNED_TITLE
  }

  private final Button actionButton;

  public ContentViewWithButton(Context context) {
    this(context, null);
  }

  public ContentViewWithButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ContentViewWithButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    actionButton = new Button(context);
    actionButton.setId(R.id.fbui_content_view_action_button);
    actionButton.setVisibility(View.GONE);
    // Because the button is the aux view, setShowAuxView on the parent also shows or hides it,
    // just as setShowActionButton does.
    setAuxView(actionButton);
  }

  public Button getActionButton() {
    return actionButton;
  }

  public void setShowActionButton(boolean show) {
    actionButton.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public void setActionButtonOnClickListener(@Nullable OnClickListener listener) {
    actionButton.setOnClickListener(listener);
    // Clickability follows the listener: null removes the listener and makes the button
    // unclickable.
    actionButton.setClickable(listener != null);
  }

  public void setActionButtonText(@Nullable CharSequence text) {
    actionButton.setText(text);
  }

  public void setActionButtonText(int resId) {
    actionButton.setText(resId);
  }

  public void setActionButtonDrawable(@Nullable Drawable drawable) {
    // The drawable goes to the left of the text at its intrinsic size, and the top, right and
    // bottom drawables are cleared.
    actionButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
  }

  public void setActionButtonBackground(@Nullable Drawable background) {
    actionButton.setBackgroundDrawable(background);
  }

  public void setActionButtonTheme(Theme theme) {
    if (theme == Theme.BLUE) {
      actionButton.setBackgroundResource(R.drawable.fbui_content_view_button_blue_bg);
      actionButton.setTextColor(getResources().getColor(R.color.fbui_content_view_button_blue_text));
    } else {
      // Any theme but BLUE, NONE included, clears the background and uses the plain button text
      // color.
      actionButton.setBackgroundDrawable(null);
      actionButton.setTextColor(getResources().getColor(R.color.fbui_content_view_button_text));
    }
  }

  public void setStyle(Style style) {
    setThumbnailGravity(
        style == Style.CENTER_ALIGNED_TITLE ? Gravity.CENTER_VERTICAL : Gravity.TOP);
  }
}
