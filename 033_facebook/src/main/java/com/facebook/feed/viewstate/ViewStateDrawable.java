/*
 * Draws a narrow column of colored rows, one per feed story, over the right edge of a ListView.
 * Each row is tinted by the story's seen state, and a highlight row is overlaid at the current
 * position. Rows are painted once into an offscreen bitmap when onViewStateChanged delivers new
 * states, and markSeen repaints single rows in place. draw copies that bitmap shifted by
 * scrollOffset and then advances the scroll and fade animations; each keeps posting an invalidate
 * every 32 ms until it rests, so frames chain through repeated draw calls.
 */
package com.facebook.feed.viewstate;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.common.util.SizeUtil;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Lists;

import java.util.ArrayList;

public class ViewStateDrawable extends Drawable implements ViewStateCollection$OnViewStateChangedListener {
  private final ListView listView;

  private final Paint unseenPaint;
  private final Paint seenPaint;
  private final Paint selectedPaint;
  private final Paint bitmapPaint;
  private final int storyWidth;
  private final int storyHeight;
  private final ArrayList<GraphQLStorySeenState> stories;
  private final Runnable fadeOutTask;

  /**
   * Offscreen strip holding one row per story; bitmapCanvas paints into it, and both stay null
   * until ensureBitmap first runs.
   */
  private Bitmap bitmap;
  private Canvas bitmapCanvas;
  private int scrollTarget;
  private int alpha;
  /**
   * Position measured in rows rather than pixels, fractional during a scroll; draw multiplies it
   * by storyHeight.
   */
  private double scrollOffset;
  private double scrollStep;
  ViewStateDrawable$AnimationState fadeState;
  private ViewStateDrawable$ScrollAnimationState scrollState;

  public ViewStateDrawable(ListView listView) {
    this.listView = listView;

    Resources resources = listView.getContext().getResources();
    unseenPaint = new Paint();
    unseenPaint.setColor(resources.getColor(R.color.view_state_unseen_color));
    seenPaint = new Paint();
    seenPaint.setColor(resources.getColor(R.color.view_state_seen_color));
    selectedPaint = new Paint();
    selectedPaint.setColor(resources.getColor(R.color.view_state_selected_color));
    bitmapPaint = new Paint();
    storyWidth = resources.getDimensionPixelSize(R.dimen.view_state_story_width);
    storyHeight = resources.getDimensionPixelSize(R.dimen.view_state_story_height);

    this.stories = Lists.newArrayList();
    // Kept in a field so startFadeIn can cancel, through this same Runnable instance, a fade-out
    // posted by scheduleFadeOut.
    this.fadeOutTask = new Runnable() {
      @Override
      public void run() {
        fadeState = ViewStateDrawable$AnimationState.FADE_OUT;
        advanceFade();
      }
    };
    scrollState = ViewStateDrawable$ScrollAnimationState.REST;
    fadeState = ViewStateDrawable$AnimationState.REST;
  }

  public void scrollTo(int viewStateIndex, int scrollTarget, boolean shouldMarkSeen) {
    // Repeating the current target does nothing, so a row is marked seen only when the target
    // changes.
    if (this.scrollTarget != scrollTarget) {
      this.scrollTarget = scrollTarget;

      if (shouldMarkSeen) {
        markSeen(viewStateIndex);
      }

      // The scroll animation covers the distance in nine steps.
      this.scrollStep = (this.scrollTarget - this.scrollOffset) / 9;
      // The sign of the step picks the direction; e.g. offset 0 to target 18 gives a step of 2.0
      // and SCROLL_DOWN, arriving after nine advances.
      scrollState = (this.scrollStep < 0) ? ViewStateDrawable$ScrollAnimationState.SCROLL_UP :
          ViewStateDrawable$ScrollAnimationState.SCROLL_DOWN;
      advanceScroll();
    }
  }

  public void startFadeIn() {
    // Cancelling first keeps a pending fade-out from undoing this fade-in.
    listView.removeCallbacks(fadeOutTask);
    fadeState = ViewStateDrawable$AnimationState.FADE_IN;
    advanceFade();
  }

  public void scheduleFadeOut() {
    listView.postDelayed(fadeOutTask, 500);
  }

  @Override
  public void draw(Canvas canvas) {
    // With no stories or zero alpha nothing is drawn and neither animation is advanced from here.
    if (stories.isEmpty() || alpha == 0) {
      return;
    }
    ensureBitmap();

    canvas.save();

    int viewHeight = listView.getMeasuredHeight();
    // For example, a 1000 px tall list puts the strip 200 px from the top, inset 3 dp from the
    // right edge.
    int topPadding = (viewHeight / 5);
    canvas.translate(
        listView.getMeasuredWidth() - storyWidth - SizeUtil.dpToPx(listView.getContext(), 3.0f),
        topPadding);

    // Shifting up by scrollOffset rows puts the current story at index 0, where the highlight is
    // painted; e.g. offset 2.5 with 10 px rows draws the bitmap at y = -25.
    int bitmapOffset = (int) -(storyHeight * scrollOffset);
    canvas.drawBitmap(bitmap, 0, bitmapOffset, bitmapPaint);
    drawRow(selectedPaint, 0, canvas);

    canvas.restore();
    advanceScroll();
    advanceFade();
  }

  private void advanceScroll() {

    if (scrollState == ViewStateDrawable$ScrollAnimationState.REST) {
      return;
    }

    scrollOffset += scrollStep;
    boolean shouldStopScroll = false;
    switch (scrollState) {
      case SCROLL_UP:
        // The fractional step can overshoot, so the check uses an inequality and then snaps to the
        // exact target.
        shouldStopScroll = (scrollOffset <= scrollTarget);
        break;
      case SCROLL_DOWN:
        shouldStopScroll = (scrollOffset >= scrollTarget);
        break;
    }

    if (shouldStopScroll) {
      this.scrollOffset = scrollTarget;
      scrollState = ViewStateDrawable$ScrollAnimationState.REST;
    }

    listView.postInvalidateDelayed(32);
  }

  final void advanceFade() {
    if (fadeState == ViewStateDrawable$AnimationState.REST) {
      return;
    }

    switch (fadeState) {
      case FADE_IN:
        // Steps of 18 reach the cap in eight calls (seven give 126, the eighth clamps to 128), so
        // the strip is never more than about half opaque.
        alpha += 18;
        if (alpha >= 128) {
          alpha = 128;
          fadeState = ViewStateDrawable$AnimationState.REST;
        }
        break;
      case FADE_OUT:
        alpha -= 18;
        if (alpha <= 0) {
          alpha = 0;
          fadeState = ViewStateDrawable$AnimationState.REST;
        }
        break;
    }
    // Row paints only fill the offscreen bitmap, so fading bitmapPaint and selectedPaint fades
    // everything shown.
    bitmapPaint.setAlpha(alpha);
    selectedPaint.setAlpha(alpha);
    listView.postInvalidateDelayed(32);
  }

  private void loadStories(ViewStateCollection viewStateCollection) {
    if (viewStateCollection == null || viewStateCollection.getFeedUnitCollection() == null) {
      return;
    }
    viewStateCollection.fillSeenStates(stories);
    ensureBitmap();
    drawAllStories(bitmapCanvas);
  }

  private void ensureBitmap() {
    // At least 120 rows are reserved; e.g. 50 stories with 10 px rows still get a 1200 px bitmap,
    // which is replaced only when taller, never shrunk.
    int height = storyHeight * Math.max(stories.size(), 120);
    if (bitmap == null || bitmap.getHeight() < height) {
      bitmap = Bitmap.createBitmap(storyWidth, height, Bitmap.Config.ARGB_8888);
      bitmapCanvas = new Canvas(bitmap);
    }
  }

  private void drawAllStories(Canvas canvas) {
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    for (int i = 0; i < stories.size(); i++) {
      drawStory(i, canvas);
    }
  }

  private void drawStory(int index, Canvas canvas) {
    if (canvas == null) {
      return;
    }
    GraphQLStorySeenState storyState = stories.get(index);
    drawRow(paintFor(storyState), index, canvas);
  }

  private void drawRow(Paint paint, int index, Canvas canvas) {
    int left = 0;
    int right = left + storyWidth;
    int top = index * storyHeight;
    int bottom = top + storyHeight;
    canvas.drawRect(left, top, right, bottom, paint);
  }

  private void markSeen(int index) {
    if (index >= 0 && index < stories.size()) {
      // Only the changed row is repainted; indexes outside the list are ignored.
      stories.set(index, GraphQLStorySeenState.SEEN_AND_READ);
      drawStory(index, bitmapCanvas);
    }
  }

  private Paint paintFor(GraphQLStorySeenState storyState) {
    // Only UNSEEN_AND_UNREAD gets the unseen color; every other state uses the seen color.
    return storyState == GraphQLStorySeenState.UNSEEN_AND_UNREAD ? unseenPaint : seenPaint;
  }

  @Override
  public int getOpacity() {
    return 0;
  }

  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
  }

  @Override
  public void onViewStateChanged(ViewStateCollection viewStateCollection) {
    loadStories(viewStateCollection);
  }

  @Override
  @VisibleForTesting
  public int getAlpha() {
    return this.alpha;
  }
}
