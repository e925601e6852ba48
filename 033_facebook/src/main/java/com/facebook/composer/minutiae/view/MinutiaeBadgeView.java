/*
 * Shows a badge that is either a locale-formatted count or an animated sound wave, and setData
 * switches between the two. Each constructor creates the number formatter and inflates the inner
 * layout, so both child views exist before setData or setVisibility use them. The wave is also
 * stopped whenever the whole badge is hidden with GONE.
 */
package com.facebook.composer.minutiae.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.soundwave.ControlledSoundWaveView;

import java.text.NumberFormat;
import java.util.Locale;

public class MinutiaeBadgeView extends CustomFrameLayout {

  /**
   * Built from the default locale when the view is constructed, so a count of 1234 shows the
   * grouping of that locale, for example "1,234" in English.
   */
  private final NumberFormat numberFormat;
  private FbTextView textView;
  private ControlledSoundWaveView soundWaveView;

  public MinutiaeBadgeView(Context context) {
    super(context);
    this.numberFormat = NumberFormat.getInstance(Locale.getDefault());
    initView();
  }

  public MinutiaeBadgeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.numberFormat = NumberFormat.getInstance(Locale.getDefault());
    initView();
  }

  public MinutiaeBadgeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.numberFormat = NumberFormat.getInstance(Locale.getDefault());
    initView();
  }

  private void initView() {
    setContentView(R.layout.minutiae_badge_view_inner_contents);
    textView = getView(R.id.minutiae_badge_text);
    soundWaveView = getView(R.id.minutiae_badge_animation);
  }

  public void setData(int badgeCount) {
    // -1 only stops the animation and leaves the visibility and text of both children as they
    // were.
    if (badgeCount == -1) {
      soundWaveView.stopWave();
    } else if (badgeCount == 0) {
      textView.setVisibility(GONE);
      soundWaveView.setVisibility(VISIBLE);
      soundWaveView.startWave();
    } else {
      // Every other value is formatted as a number, including negatives other than -1.
      String countText = numberFormat.format(badgeCount);
      textView.setText(countText);
      textView.setVisibility(VISIBLE);
      soundWaveView.setVisibility(GONE);
      soundWaveView.stopWave();
    }
  }

  @Override
  public void setVisibility(int visibility) {
    // Only GONE stops the wave, while INVISIBLE leaves it running.
    if (visibility == GONE) {
      soundWaveView.stopWave();
    }

    super.setVisibility(visibility);
  }
}
