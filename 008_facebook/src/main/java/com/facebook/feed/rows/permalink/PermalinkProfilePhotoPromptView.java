/*
 * Row view for the profile picture prompt, inflating its layout and showing either a dismissible
 * prompt or a plain button. The choice is read from the experiment once, in the constructor, and
 * setClickListeners routes listeners to whichever variant was shown.
 */
package com.facebook.feed.rows.permalink;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.feed.rows.abtest.AutoQESpecForMultipleRowsStoriesAbtestModule;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PermalinkProfilePhotoPromptView extends CustomFrameLayout {
  private View makeProfilePictureButton;
  private PermalinkProfilePhotoDismissiblePromptView dismissiblePromptView;
  private final boolean useDismissiblePrompt;
  /**
   * Filled by injectMembers during construction, not by a framework after it.
   */
  @Inject AutoQESpecForMultipleRowsStoriesAbtestModule abtestModule;

  public PermalinkProfilePhotoPromptView(Context context) {
    this(context, null);
  }

  private PermalinkProfilePhotoPromptView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    // Must run before the experiment is read below, or abtestModule would still be null.
    inject(this);
    setContentView(R.layout.permalink_profile_prompt_row_view);
    makeProfilePictureButton = findViewById(R.id.make_profile_picture_button);
    dismissiblePromptView = (PermalinkProfilePhotoDismissiblePromptView)
        findViewById(R.id.dismissible_prompt);
    // read once here, so binding uses the same prompt variant that was made visible
    useDismissiblePrompt = abtestModule.getProfilePhotoPromptConfig().isDismissible();
    // Only the chosen variant is made visible; the other keeps the visibility its layout gives it.
    if (useDismissiblePrompt) {
      dismissiblePromptView.setVisibility(View.VISIBLE);
    } else {
      makeProfilePictureButton.setVisibility(View.VISIBLE);
    }
  }

  public final void setClickListeners(@Nullable View.OnClickListener profileButtonListener,
      @Nullable View.OnClickListener dismissListener) {
    if (useDismissiblePrompt) {
        dismissiblePromptView.setClickListeners(profileButtonListener, dismissListener);
    } else {
      // The plain button has no dismiss control, so the dismiss listener is dropped here.
      makeProfilePictureButton.setOnClickListener(profileButtonListener);
    }
  }

  private static <T extends View> void inject(T v) {
    injectMembers(v, v.getContext());
  }

  /**
   * Casts the argument, so it only works for this view type.
   */
  private static void injectMembers(Object view, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((PermalinkProfilePhotoPromptView) view).abtestModule = 
        AutoQESpecForMultipleRowsStoriesAbtestModule
            .getInstance(injector);
  }

}
