package com.facebook.messaging.payment.thread.robotext;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The conversion part of a group payment robotext item: inflated on demand from its stub in
 * {@link PaymentGroupRobotextView}.
 */
public class PaymentGroupRobotextConversionView extends CustomLinearLayout {

  public PaymentGroupRobotextConversionView(Context context) {
    this(context, null);
  }

  public PaymentGroupRobotextConversionView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  protected PaymentGroupRobotextConversionView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOrientation(VERTICAL);
  }
}
