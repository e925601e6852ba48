package com.facebook.adinterfaces;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * A stepper: a minus button, a label and a plus button. The step never goes below 1; each change
 * asks the callback for the label to show.
 */
public class FBStepperWithLabel extends LinearLayout {

  /**
   * Told of every new step; returns the label for it.
   */
  public interface StepperCallback {
    String onStepChanged(int step);
  }

  private static final int MIN_STEP = 1;

  private final Button minusButton;
  private final Button plusButton;
  private final TextView label;
  @Nullable private StepperCallback stepperCallback;
  private int step = MIN_STEP;

  public FBStepperWithLabel(Context context) {
    this(context, null);
  }

  public FBStepperWithLabel(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    minusButton = new Button(context);
    minusButton.setText("-");
    label = new TextView(context);
    label.setGravity(Gravity.CENTER);
    plusButton = new Button(context);
    plusButton.setText("+");
    addView(minusButton);
    addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    addView(plusButton);
    minusButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setStep(step - 1);
      }
    });
    plusButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setStep(step + 1);
      }
    });
  }

  public void setStepperCallback(@Nullable StepperCallback stepperCallback) {
    this.stepperCallback = stepperCallback;
  }

  public int getStep() {
    return step;
  }

  /**
   * Steps below the minimum are raised to it. The callback hears of every call, so it can show the
   * label for the first step too.
   */
  public void setStep(int newStep) {
    step = Math.max(MIN_STEP, newStep);
    minusButton.setEnabled(step > MIN_STEP);
    if (stepperCallback != null) {
      label.setText(stepperCallback.onStepChanged(step));
    } else {
      label.setText(String.valueOf(step));
    }
  }
}
