/*
 * Lays out a horizontal prompt of two buttons built in code, one to add a profile photo and one to
 * dismiss. Their listeners are set from outside through setClickListeners.
 */
package com.facebook.feed.rows.permalink;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * The prompt to add a profile photo that the viewer can also dismiss: a button that makes one and
 * a button that closes the prompt.
 */
public class PermalinkProfilePhotoDismissiblePromptView extends LinearLayout {
  private final Button profilePictureButton;
  private final Button dismissButton;

  public PermalinkProfilePhotoDismissiblePromptView(Context context) {
    this(context, null);
  }

  public PermalinkProfilePhotoDismissiblePromptView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    profilePictureButton = new Button(context);
    profilePictureButton.setText(R.string.timeline_add_profile_photo);
    // A zero width with weight 1 makes the photo button take all the width the dismiss button
    // leaves.
    addView(profilePictureButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    dismissButton = new Button(context);
    dismissButton.setText(R.string.permalink_profile_photo_prompt_dismiss);
    addView(dismissButton);
  }

  /**
   * Either listener may be null, which leaves that button with no click listener; a later call
   * replaces both.
   */
  public void setClickListeners(
      @Nullable View.OnClickListener profileButtonListener,
      @Nullable View.OnClickListener dismissListener) {
    profilePictureButton.setOnClickListener(profileButtonListener);
    dismissButton.setOnClickListener(dismissListener);
  }
}
