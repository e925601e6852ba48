package com.facebook.composer.ui.underwood;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.widget.CustomFrameLayout;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nullable;

/**
 * The underwood's hint that a photo can be long-pressed and dragged: it shows the hint, presses
 * it down with a spring, and when the press is over tells its listener, which then shows a
 * reorder.
 */
public class UnderwoodLongPressNuxView extends CustomFrameLayout {
  private static final SpringConfig PRESS_SPRING_CONFIG = SpringConfig.fromOrigamiValues(40, 7);
  /** How far the hint shrinks while it is pressed. */
  private static final float PRESSED_SCALE = 0.9f;
  private static final long FADE_IN_MS = 300;

  /** Set by the component injection. */
  SpringSystem springSystem;

  @Nullable private EventListener eventListener;
  private Spring pressSpring;
  @Nullable private ObjectAnimator fadeIn;

  /** Told when the hint's press animation is over. */
  public interface EventListener {
    void onNuxAnimationEnd(Animator animation);
  }

  public UnderwoodLongPressNuxView(Context context) {
    this(context, null);
  }

  public UnderwoodLongPressNuxView(Context context, AttributeSet attrs) {
    super(context, attrs);
    FbInjector.inject(UnderwoodLongPressNuxView.class, this);
    setContentView(R.layout.underwood_long_press_nux_view);
  }

  public void setEventListener(@Nullable EventListener eventListener) {
    this.eventListener = eventListener;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    ViewHelper.setAlpha(this, 0f);
    fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
    fadeIn.setDuration(FADE_IN_MS);
    fadeIn.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        press(animation);
      }
    });
    fadeIn.start();
  }

  @Override
  protected void onDetachedFromWindow() {
    if (fadeIn != null) {
      fadeIn.removeAllListeners();
      fadeIn.cancel();
      fadeIn = null;
    }
    if (pressSpring != null) {
      pressSpring.destroy();
      pressSpring = null;
    }
    super.onDetachedFromWindow();
  }

  /** Presses the hint down and lets it spring back; the listener hears of it once it rests. */
  private void press(final Animator animation) {
    pressSpring = springSystem.createSpring()
        .setSpringConfig(PRESS_SPRING_CONFIG)
        .setCurrentValue(1)
        .addListener(new SimpleSpringListener() {
          @Override
          public void onSpringUpdate(Spring spring) {
            float scale = (float) spring.getCurrentValue();
            ViewHelper.setScaleX(UnderwoodLongPressNuxView.this, scale);
            ViewHelper.setScaleY(UnderwoodLongPressNuxView.this, scale);
          }

          @Override
          public void onSpringAtRest(Spring spring) {
            if (spring.getEndValue() < 1) {
              spring.setEndValue(1);
            } else if (eventListener != null) {
              eventListener.onNuxAnimationEnd(animation);
            }
          }
        });
    pressSpring.setEndValue(PRESSED_SCALE);
  }
}
