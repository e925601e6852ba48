package com.facebook.pages.promotion.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows how the chosen ad account pays for a promotion: the account's payment info text.
 */
public class StoryPromotionPaymentInfo extends TextView {

  public StoryPromotionPaymentInfo(Context context) {
    super(context);
  }

  public StoryPromotionPaymentInfo(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setPaymentInfo(String paymentInfo) {
    setText(paymentInfo);
  }
}
