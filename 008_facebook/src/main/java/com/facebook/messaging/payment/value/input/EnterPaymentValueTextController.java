/*
 * Drives the amount-entry field. Once bound to a DollarIconEditText, it attaches a formatting text
 * watcher and turns that watcher's events into several responses: sounds, a fly-in animation for
 * each typed digit, a shake for rejected input, a toast when the value is too large, and
 * onValueChanged calls to its Listener. It also animates the text size as the digit count changes,
 * switches the dollar icon between blue and gray, and can pad cents to two digits. bindEditText
 * must run before any method that touches the field.
 */
package com.facebook.messaging.payment.value.input;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.Assisted;
import com.facebook.messaging.payment.utils.PaymentTextUtils;
import com.facebook.messaging.payment.utils.PaymentsSoundUtil;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import javax.inject.Inject;

public class EnterPaymentValueTextController {
  private final Context context;
  private final Toaster toaster;
  /**
   * Null until bindEditText is called; every method that reads or changes the field depends on it
   * being set.
   */
  DollarIconEditText dollarIconEditText;
  private final PaymentTextUtils paymentTextUtils;
  private final PaymentValueFormattingTextWatcher formattingTextWatcher;
  final PaymentsSoundUtil soundUtil;
  private ValueAnimator scaleAnimator;
  private ValueAnimator flyInAnimator;

  EnterPaymentValueTextController.Listener listener;
  /**
   * Bridges watcher events to this controller; it reads dollarIconEditText, so it is only
   * installed once a field is bound.
   */
  private final PaymentValueFormattingTextWatcher.Callback watcherCallback
      = new PaymentValueFormattingTextWatcher.Callback() {
    @Override
    public final void onValueChanged() {
      listener.onValueChanged(dollarIconEditText.getText().toString());
    }

    @Override
    public final void onCharacterAdded(int cursor) {
      soundUtil.playKeypadInSound();
      // False only while appendText runs, so programmatic text still plays the sound but gets no
      // fly-in.
      if (animateDigits) {
        animateFlyInDigit(cursor);
      }
    }

    @Override
    public final void onCharacterRemoved() {
      soundUtil.playKeypadOutSound();
    }

    @Override
    public final void onValueTooLarge() {
      showValueTooLargeError();
    }

    @Override
    public final void onInvalidInput() {
      shakeInvalidInput();
    }
  };
  /**
   * Cleared by appendText for the duration of its append, since the watcher reacts inside that
   * call.
   */
  boolean animateDigits = true;

  @Inject
  public EnterPaymentValueTextController(
      @Assisted final Listener listener,
      final Context context,
      final Toaster toaster,
      final PaymentTextUtils paymentTextUtils,
      final PaymentValueFormattingTextWatcher formattingTextWatcher,
      final PaymentsSoundUtil soundUtil) {
    this.listener = listener;
    this.context = context;
    this.toaster = toaster;
    this.paymentTextUtils = paymentTextUtils;
    this.formattingTextWatcher = formattingTextWatcher;
    this.soundUtil = soundUtil;
  }

  /**
   * Adds the formatting watcher, hands it the bridge callback, then sizes the text for whatever
   * the field already holds.
   */
  public final void bindEditText(final DollarIconEditText editText) {
    dollarIconEditText = editText;
    dollarIconEditText.addTextChangedListener(formattingTextWatcher);
    formattingTextWatcher.setCallback(watcherCallback);
    updateTextScale(dollarIconEditText.getText().toString());
  }

  /*
   * Pads the decimal part with 0's so that it always has two digits.
   */
  public final void padDecimals() {
    // Examples: "12." becomes "12.00" and "12.5" becomes "12.50"; "12.50", "12" and empty text are
    // left as they are.
    final String textString = dollarIconEditText.getText().toString();
    if (!textString.isEmpty()) {
      final int dotLocation = textString.indexOf(".");
      if (dotLocation != -1) {
        if (dotLocation == textString.length() - 1) {
          // Goes through appendText so the padding zeros do not fly in.
          appendText("00");
        } else if (dotLocation == textString.length() - 2) {
          appendText("0");
        }
      }
    }
  }

  /**
   * Refreshes icon colour and text size for the given amount text.
   */
  public final void onAmountChanged(final String text) {
    updateDollarIconState(text);
    updateTextScale(text);
  }

  private void updateDollarIconState(final String text) {
    final boolean isEntryTextNotEmpty = !StringUtil.isEmpty(text);
    if (isEntryTextNotEmpty) {
      dollarIconEditText.setDollarIconState(
          DollarIconEditText$DollarIconState.DOLLAR_ICON_BLUE);
    } else {
      dollarIconEditText.setDollarIconState(
          DollarIconEditText$DollarIconState.DOLLAR_ICON_GRAY);
    }
  }

  public final void setInputEnabled(final boolean enabled) {
    dollarIconEditText.setEnabled(enabled);
  }

  /**
   * The decimal point is not counted, so "123.45" is sized as 5 characters.
   */
  private void updateTextScale(final String text) {
    int length;
    if (text.contains(".")) {
      length = text.length() - 1;
    } else {
      length = text.length();
    }

    final float newSize = (float) paymentTextUtils.getValueTextSize(length);
    animateTextSize(newSize);
  }

  private void animateTextSize(final float newTextSize) {
    final float oldTextSize = dollarIconEditText.getTextSize();
    // Skipping equal sizes avoids restarting an animation when the new digit count maps to the
    // same size.
    if (oldTextSize != newTextSize) {
      if (scaleAnimator != null) {
        // A running resize is cancelled, and the new one starts from the current, possibly
        // mid-animation, size, so rapid typing resizes smoothly.
        scaleAnimator.cancel();
        scaleAnimator = null;
      }
      scaleAnimator = ValueAnimator.ofFloat(oldTextSize, newTextSize);
      scaleAnimator.setDuration(context.getResources().getInteger(
        R.integer.payment_amount_scale_text_duration));
      scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public final void onAnimationUpdate(final ValueAnimator animation) {
          float textSize = (Float) animation.getAnimatedValue();
          // getTextSize returns pixels, so the animated value is applied in pixels to match.
          dollarIconEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
      });
      scaleAnimator.start();
    }
  }

  private void animateFlyInDigit(final int index) {
    if (flyInAnimator != null) {
      // end() jumps the previous animation to its final value and runs its end listener, which
      // clears the old digit's spans before the new digit starts.
      flyInAnimator.end();
      flyInAnimator = null;
    }
    flyInAnimator = ValueAnimator.ofFloat(0f, 1f);
    final int duration = context.getResources().getInteger(R.integer.payment_flying_in_digits_duration);
    flyInAnimator.setDuration(duration);
    flyInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public final void onAnimationUpdate(final ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        final Editable text = dollarIconEditText.getText();
        // If characters were removed so that index is past the end, the animation stops instead of
        // setting an out-of-range span.
        if (text.length() < index) {
          animation.cancel();
        } else {
          // The span covers the single character ending at index. Each frame adds a new span with
          // the current progress instead of replacing the earlier one, so spans pile up until the
          // animation ends.
          text.setSpan(new FlyingInCharacterStaticSpan(progress), index - 1, index,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
      }
    });
    flyInAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public final void onAnimationStart(final Animator animation) {
      }

      @Override
      public final void onAnimationEnd(final Animator animation) {
        // Removes every FlyingInCharacterStaticSpan in the text, not only this animation's,
        // leaving the digit drawn normally.
        Editable editable = dollarIconEditText.getText();

        FlyingInCharacterStaticSpan[] spans = editable.getSpans(0, editable.length(),
            FlyingInCharacterStaticSpan.class);
        for (FlyingInCharacterStaticSpan span : spans) {
          editable.removeSpan(span);
        }
      }

      @Override
      public final void onAnimationCancel(final Animator animation) {
      }

      @Override
      public final void onAnimationRepeat(final Animator animation) {
      }
    });
    flyInAnimator.start();
  }

  final void showValueTooLargeError() {
    String errorMessage = context.getResources().getString(R.string.send_money_value_too_large);
    // Triggered by the watcher's too-large event; the field text itself is not changed here.
    toaster.show(new ToastBuilder(errorMessage));
  }

  final void shakeInvalidInput() {
    Animation animation = AnimationUtils.loadAnimation(context, R.anim.invalid_input_shake);
    dollarIconEditText.startAnimation(animation);
  }

  // Text appended here does not play the fly-in digit animation.
  public final void appendText(String text) {
    // TextWatcher callbacks fire inside the append call, so onCharacterAdded sees the flag
    // cleared; it is restored right after.
    animateDigits = false;
    this.dollarIconEditText.getText().append(text);
    animateDigits = true;
  }

  /**
   * Receives the field's full text each time the watcher reports a value change.
   */
  public static interface Listener {

    void onValueChanged(String newValue);
  }
}
