/*
 * A linear layout that inflates the find-pages story layout and exposes setters for its subtitle
 * text and its button's click listener. It also tracks in hasBeenAttached whether the view is
 * currently attached to a window.
 */
package com.facebook.feedplugins.findpages.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.resources.ui.FbButton;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.RecyclableView;

public class FindPagesView extends CustomLinearLayout implements RecyclableView {
  private TextView subtitleView;
  private FbButton button;
  private boolean hasBeenAttached;
  
  public FindPagesView(Context context) {
    super(context, null);
    setContentView(R.layout.feed_story_find_pages);
    subtitleView = (TextView) getView(R.id.story_find_pages_subtitle);
    button = (FbButton) getView(R.id.find_pages_button);
  }
  
  public void setSubtitleText(String text) {
    subtitleView.setText(text);
  }
  
  public void setButtonClickListener(View.OnClickListener listener) {
    button.setOnClickListener(listener);
  }
  
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The flag reflects the current attachment, not whether the view was ever attached: detaching
    // resets it to false.
    setHasBeenAttached(true);
  }
  
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    setHasBeenAttached(false);
  }

  public final boolean getHasBeenAttached() {
    return hasBeenAttached;
  }

  /**
   * Public, so outside code can also overwrite the value the attach and detach callbacks maintain.
   */
  public void setHasBeenAttached(boolean hasBeenAttached) {
    this.hasBeenAttached = hasBeenAttached;
  }
}
