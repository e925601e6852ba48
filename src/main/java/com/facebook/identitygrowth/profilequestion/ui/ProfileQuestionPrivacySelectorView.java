package com.facebook.identitygrowth.profilequestion.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The selector of the privacy that a profile question answer is saved with; the chosen option
 * lives in a {@link ProfileQuestionPrivacySelectorView$PrivacyData}.
 */
public class ProfileQuestionPrivacySelectorView extends LinearLayout {

  public ProfileQuestionPrivacySelectorView(Context context) {
    this(context, null);
  }

  public ProfileQuestionPrivacySelectorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
