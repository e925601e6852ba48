package com.facebook.privacy.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.graphql.model.GraphQLPrivacyEducationInfo;
import com.facebook.privacy.nux.PrivacyEducationBannerController;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The privacy education banner of a permalink: one line telling who can see the story once it is
 * reshared or its tags reach further. Hidden when the story has no active education.
 */
public class PrivacyEducationBannerView extends CustomLinearLayout {
  private final TextView educationTextView;

  public PrivacyEducationBannerView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
    setPadding(padding, padding, padding, padding);
    educationTextView = new TextView(context);
    addView(educationTextView);
  }

  public void bindEducationInfo(@Nullable GraphQLPrivacyEducationInfo educationInfo) {
    String content = PrivacyEducationBannerController.getEducationContent(educationInfo);
    educationTextView.setText(content);
    setVisibility(content == null ? View.GONE : View.VISIBLE);
  }
}
