/*
 * Draws a translucent minimap strip beside a ListView: one colored row per story, unseen or seen,
 * prerendered into an offscreen bitmap, with the top visible story highlighted. onViewStateChanged
 * copies the seen states and repaints the whole bitmap, setTopIndex marks the new top story seen
 * and repaints its row, and startFadeIn or scheduleFadeOut start an alpha animation that advances
 * on each draw and reposts invalidation until it rests.
 */
package com.facebook.feed.viewstate;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.common.util.SizeUtil;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.google.common.collect.Lists;

import java.util.ArrayList;

public class ViewStateDrawable extends Drawable implements ViewStateCollection$OnViewStateChangedListener {
  private final int storyWidth;
  private final int storyHeight;

  private final Paint unseenPaint;
  private final Paint seenPaint;
  private final Paint selectedPaint;
  private final Paint bitmapPaint;

  /**
   * Row of the top visible story; draw shifts the bitmap up by this many rows.
   */
  private int topIndex;

  private final ListView listView;
  private final ArrayList<GraphQLStorySeenState> seenStates;

  private Bitmap bitmap;
  private Canvas bitmapCanvas;

  /**
   * Runs from 0 to 128; while it is 0, draw does nothing, which also keeps animate from running
   * before a fade state is set.
   */
  private int alpha;
  ViewStateDrawable$AnimationState animationState;

  private final Runnable fadeOutRunnable;

  public ViewStateDrawable(ListView listView) {
    this.listView = listView;

    Resources resources = this.listView.getContext().getResources();

    unseenPaint = new Paint();
    unseenPaint.setColor(resources.getColor(R.color.view_state_unseen_color));

    seenPaint = new Paint();
    seenPaint.setColor(resources.getColor(R.color.view_state_seen_color));

    selectedPaint = new Paint();
    selectedPaint.setColor(resources.getColor(R.color.view_state_selected_color));

    bitmapPaint = new Paint();

    storyWidth = resources.getDimensionPixelSize(R.dimen.view_state_story_width);
    storyHeight = resources.getDimensionPixelSize(R.dimen.view_state_story_height);

    seenStates = Lists.newArrayList();
    fadeOutRunnable = new ViewStateDrawable$1(this);
  }

  public void setTopIndex(int topIndex) {
    if (this.topIndex != topIndex) {
      this.topIndex = topIndex;
      markSeen(this.topIndex);
    }
  }

  /**
   * Cancelling the pending fade-out keeps it from undoing this fade-in.
   */
  public void startFadeIn() {
    listView.removeCallbacks(fadeOutRunnable);
    animationState = ViewStateDrawable$AnimationState.FADE_IN;
    animate();
  }

  public void scheduleFadeOut() {
    listView.postDelayed(fadeOutRunnable, 500);
  }

  @Override
  public void draw(Canvas canvas) {
    if (seenStates.isEmpty() || alpha == 0) {
      return;
    }

    ensureBitmap();

    canvas.save();

    // Example: a list 1000 px tall places the strip 200 px down and 3 dp in from the right edge.
    final int top = listView.getMeasuredHeight() / 5;
    final int right = SizeUtil.dpToPx(listView.getContext(), 3.0F);
    canvas.translate(listView.getMeasuredWidth() - storyWidth - right, top);

    // Example: with storyHeight 10 and topIndex 5 the bitmap is drawn at -50, so row 5 lands at y
    // 0, where the selected highlight is drawn.
    final int bitmapOffset = -storyHeight * topIndex;
    canvas.drawBitmap(bitmap, 0, bitmapOffset, bitmapPaint);

    drawRowBackground(selectedPaint, 0, canvas);
    canvas.restore();

    // Each frame advances the fade; animate posts the next invalidation 32 ms later until the
    // state rests.
    animate();
  }

  final void animate() {
    if (animationState == ViewStateDrawable$AnimationState.REST) {
      return;
    }

    // Steps of 18 reach the 128 cap in eight frames (126 after seven, clamped from 144); fading
    // out from 128 also takes eight, clamping -16 to 0.
    switch (animationState) {
      case FADE_IN:
        alpha += 18;

        if (alpha >= 128) {
          alpha = 128;
          animationState = ViewStateDrawable$AnimationState.REST;
        }

        break;
      case FADE_OUT:
        alpha -= 18;

        if (alpha <= 0) {
          alpha = 0;
          animationState = ViewStateDrawable$AnimationState.REST;
        }
    }

    bitmapPaint.setAlpha(alpha);
    selectedPaint.setAlpha(alpha);

    listView.postInvalidateDelayed(32L);
  }

  /**
   * Ignored until the collection holds a view state.
   */
  private void attachCollection(ViewStateCollection collection) {
    if (collection == null || collection.getViewState() == null) {
      return;
    }

    collection.copySeenStates(seenStates);
    ensureBitmap();
    drawAll(bitmapCanvas);
  }

  private void ensureBitmap() {
    // Example: 30 stories with storyHeight 10 still give 120 rows, 1200 px; the bitmap is only
    // reallocated to grow, never shrunk.
    int totalHeight = Math.max(seenStates.size(), 120) * storyHeight;
    if (bitmap == null || bitmap.getHeight() < totalHeight) {
      bitmap = Bitmap.createBitmap(storyWidth, totalHeight, Bitmap.Config.ARGB_8888);
      bitmapCanvas = new Canvas(bitmap);
    }
  }

  private void drawAll(Canvas canvas) {
    // Clears to transparent first so rows left from a longer earlier list disappear.
    canvas.drawColor(0, PorterDuff.Mode.CLEAR);

    for (int i = 0; i < seenStates.size(); i++) {
      drawRow(i, canvas);
    }
  }

  private void drawRow(int position, Canvas canvas) {
    // bitmapCanvas stays null until ensureBitmap first runs.
    if (canvas == null) {
      return;
    }

    Paint paint = paintFor(seenStates.get(position));
    drawRowBackground(paint, position, canvas);
  }

  private void drawRowBackground(Paint paint, int position, Canvas canvas) {
    canvas.drawRect(0, position * storyHeight, 0 + storyWidth, position * storyHeight + storyHeight, paint);
  }

  private void markSeen(int position) {
    // Out-of-range rows, such as a top index beyond the loaded states, are ignored.
    if (position < 0 || position >= seenStates.size()) {
      return;
    }

    seenStates.set(position, GraphQLStorySeenState.SEEN_AND_READ);
    drawRow(position, bitmapCanvas);
  }

  private Paint paintFor(GraphQLStorySeenState seenState) {
    // Only UNSEEN_AND_UNREAD gets the unseen color; every other state, unset included, is painted
    // as seen.
    return seenState == GraphQLStorySeenState.UNSEEN_AND_UNREAD ? unseenPaint : seenPaint;
  }

  @Override
  public int getOpacity() {
    return PixelFormat.UNKNOWN;
  }

  @Override
  public void setAlpha(int alpha) {
    // Alpha is driven by the fade animation.
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
  }

  @Override
  public void onViewStateChanged(ViewStateCollection collection) {
    attachCollection(collection);
  }
}
