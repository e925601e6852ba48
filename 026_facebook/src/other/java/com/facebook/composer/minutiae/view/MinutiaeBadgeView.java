package com.facebook.composer.minutiae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.soundwave.ControlledSoundWaveView;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * View that renders a badge for Ridge.  Depending on the input value it displays either:
 * - an animated sound wave (0)
 * - a number (any other value except -1)
 * A value of -1 only stops the sound wave animation.
 */
public class MinutiaeBadgeView extends CustomFrameLayout {
  /**
   * The locale is fixed at construction, so digit grouping follows it; in US English 1234 shows as
   * "1,234".
   */
  private NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());

  private FbTextView textView;
  private ControlledSoundWaveView soundWaveView;

  public MinutiaeBadgeView(Context context) {
    super(context);
    init();
  }

  public MinutiaeBadgeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public MinutiaeBadgeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    setContentView(R.layout.minutiae_badge_view_inner_contents);
    textView = (FbTextView) getView(R.id.minutiae_badge_text);
    soundWaveView = (ControlledSoundWaveView) getView(R.id.minutiae_badge_animation);
  }

  /**
   * Update the data on this view.  It will either stop the sound wave, display the sound wave,
   * or display text, depending on the input value.
   * @param rank
   * - If this is -1, just stop the sound wave animation
   * - If this is 0, display the animated sound wave
   * - Otherwise, display the number
   */
  public void setData(int rank) {
    // -1 only stops the animation. Visibility and text are left as they were, so a visible wave
    // stays on screen, frozen.
    if (rank == -1) {
      soundWaveView.stop();
    } else if (rank == 0) {
      textView.setVisibility(View.GONE);
      soundWaveView.setVisibility(View.VISIBLE);
      soundWaveView.start();
    } else {
      // Every other value, including negatives such as -5, is shown as formatted text.
      textView.setText(numberFormat.format(rank));
      textView.setVisibility(View.VISIBLE);
      soundWaveView.setVisibility(View.GONE);
      // Stopped as well as hidden, so a hidden wave does not keep animating.
      soundWaveView.stop();
    }
  }
}
