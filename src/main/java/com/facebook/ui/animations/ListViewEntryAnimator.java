package com.facebook.ui.animations;

import android.os.SystemClock;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Animates the rows of a list in when the view holding the list is shown: each row that the
 * adapter hands out for the first time after {@link #onViewShown()} slides up and fades in, one
 * row a little after the other. Rows handed out again (recycled while scrolling) are not animated
 * again until the view has been hidden and shown again. One animator serves one list.
 */
public class ListViewEntryAnimator {

  private static final long ROW_DURATION_MS = 250;
  private static final long ROW_STAGGER_MS = 60;
  private static final float ROW_OFFSET_FRACTION = 0.25f;

  private final SparseBooleanArray animatedPositions = new SparseBooleanArray();
  private boolean shown;
  private int rowsAnimated;
  private long nextStartTime;

  @Inject
  public ListViewEntryAnimator() {
  }

  /** A new animator for each caller: it keeps the state of one list. */
  public static ListViewEntryAnimator getInstance(InjectorLike injector) {
    return new ListViewEntryAnimator();
  }

  public void onViewShown() {
    shown = true;
    nextStartTime = 0;
    animatedPositions.clear();
    rowsAnimated = 0;
  }

  public void onViewHidden() {
    shown = false;
    animatedPositions.clear();
    rowsAnimated = 0;
  }

  /** Called from the adapter's getView with the row it returns. */
  public void onGetView(int position, View row, ViewGroup parent) {
    if (!shown || animatedPositions.get(position)) {
      return;
    }
    animatedPositions.put(position, true);
    int height = parent.getHeight() > 0 ? parent.getHeight() : row.getHeight();
    long now = SystemClock.uptimeMillis();
    long startDelay = Math.max(0, nextStartTime - now);
    nextStartTime = now + startDelay + ROW_STAGGER_MS;
    row.animate().cancel();
    row.setAlpha(0f);
    row.setTranslationY(height * ROW_OFFSET_FRACTION);
    row.animate()
        .alpha(1f)
        .translationY(0f)
        .setStartDelay(startDelay)
        .setDuration(ROW_DURATION_MS)
        .start();
    rowsAnimated++;
  }
}
