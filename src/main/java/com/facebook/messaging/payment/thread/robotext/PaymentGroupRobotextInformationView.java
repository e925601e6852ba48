package com.facebook.messaging.payment.thread.robotext;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The information part of a group payment robotext item: inflated on demand from its stub in
 * {@link PaymentGroupRobotextView}.
 */
public class PaymentGroupRobotextInformationView extends CustomLinearLayout {

  public PaymentGroupRobotextInformationView(Context context) {
    this(context, null);
  }

  public PaymentGroupRobotextInformationView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  protected PaymentGroupRobotextInformationView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOrientation(VERTICAL);
  }
}
