/*
 * Shows a message in a text view child and slides the whole layout down into place when it was
 * hidden, or up by its own height on hide(). Each show first removes a pending auto-hide and
 * cancels any running slide. A banner that is already shown just changes its text without sliding
 * again. A temporary banner posts a delayed hide, which hide() or the next show removes.
 */
package com.facebook.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ui.animations.EntryAnimationListener;

import javax.annotation.Nullable;

/**
 * A one-line banner that slides down into view with a message, and slides away on hide(). A
 * temporary banner hides itself after {@link #TEMPORARY_BANNER_MS}.
 */
public class AnimatedNotificationBanner extends FrameLayout {
  public static final long TEMPORARY_BANNER_MS = 3000;
  private static final long ANIMATION_MS = 250;

  /** The text view that shows the message. */
  protected final TextView pendingBanner;

  /**
   * Posted by a temporary show and removed by every later show or hide, so only the newest
   * message's timer can hide the banner.
   */
  private final Runnable hideRunnable = new Runnable() {
    @Override
    public void run() {
      hide();
    }
  };

  public AnimatedNotificationBanner(Context context) {
    this(context, null);
  }

  public AnimatedNotificationBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    pendingBanner = new TextView(context);
    pendingBanner.setGravity(Gravity.CENTER);
    // Eight density-independent pixels on each side; at density 2 this is 16 px.
    int padding = Math.round(8 * getResources().getDisplayMetrics().density);
    pendingBanner.setPadding(padding, padding, padding, padding);
    addView(pendingBanner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    // Starts hidden, so the first show takes the sliding path.
    setVisibility(View.GONE);
  }

  public void showTextBanner(String text, boolean temporary) {
    showTextBannerWithListener(text, temporary, null);
  }

  public void showTextBannerWithListener(
      String text, boolean temporary, @Nullable final EntryAnimationListener listener) {
    // Without this, an earlier temporary banner's timer could hide the new message before its own
    // time is up.
    removeCallbacks(hideRunnable);
    pendingBanner.setText(text);
    animate().cancel();
    // A visible banner is not slid in again; its translation is reset and the listener is told at
    // once.
    boolean wasShown = getVisibility() == View.VISIBLE;
    setVisibility(View.VISIBLE);
    if (wasShown) {
      setTranslationY(0);
      if (listener != null) {
        listener.onEntryAnimationFinished();
      }
    } else {
      // Starts 48 dp above its place (at density 2, -96 px) and slides down to 0.
      setTranslationY(-getResources().getDisplayMetrics().density * 48);
      animate().translationY(0).setDuration(ANIMATION_MS).setListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          if (listener != null) {
            listener.onEntryAnimationFinished();
          }
        }
      });
    }
    if (temporary) {
      postDelayed(hideRunnable, TEMPORARY_BANNER_MS);
    }
  }

  /**
   * Slides the banner away; a banner that is not shown stays hidden.
   */
  public void hide() {
    removeCallbacks(hideRunnable);
    if (getVisibility() != View.VISIBLE) {
      return;
    }
    // Slides up by its full height, then goes GONE and is moved back to 0 for the next show.
    animate().translationY(-getHeight()).setDuration(ANIMATION_MS)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            setVisibility(View.GONE);
            setTranslationY(0);
          }
        });
  }
}
