/*
 * Draws up to a calculator's tiles of photos on a single view, with no child views. Each
 * controller gets its own drawable holder, and each holder's top-level drawable is drawn inside
 * the tile the `CollageLayoutCalculator` returns for its index. Holders are attached and detached
 * in step with the view's window state, which `attached` tracks. `setPhotos` replaces everything,
 * and `clearPhotos` empties it. Taps are mapped back through the same calculator to an attachment
 * and its index before going to the listener.
 */
package com.facebook.feed.rows.sections.attachments.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.view.DrawableHierarchyHolder;
import com.facebook.drawablehierarchy.view.MultiDrawableHierarchyHolder;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import javax.annotation.Nullable;

/**
 * Draws the photos of a collage, each through its own controller, in the tiles a
 * {@link CollageLayoutCalculator} places. A tap on a tile goes to the click listener; the last
 * tile can carry the count of album photos the collage leaves out.
 */
public class CollageAttachmentView extends View {
  /**
   * One holder per photo, in the same order as the controllers passed to `setPhotos` and as the
   * calculator's tiles.
   */
  private final MultiDrawableHierarchyHolder holders = new MultiDrawableHierarchyHolder();
  /**
   * Translucent black laid over the last tile beneath the "+N" count.
   */
  private final Paint overlayPaint = new Paint();
  /**
   * White, centered count text of 24 scaled pixels, so it follows the user's font scale.
   */
  private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  @Nullable private CollageLayoutCalculator layoutCalculator;
  @Nullable private CollageAttachmentView$OnImageClickListener onImageClickListener;
  private int invisiblePhotoCount;
  /**
   * -1 means every tile is drawn.
   */
  private int hiddenPhotoIndex = -1;
  /**
   * Tile under the `ACTION_DOWN` of the current gesture, or -1 when no gesture started on a tile.
   */
  private int touchedPhotoIndex = -1;
  /**
   * True between `onAttachedToWindow` and `onDetachedFromWindow`. It makes sure holders added or
   * removed in between are attached or detached to match the view.
   */
  private boolean attached;

  public CollageAttachmentView(Context context) {
    super(context);
    overlayPaint.setColor(Color.argb(0x66, 0, 0, 0));
    countPaint.setColor(Color.WHITE);
    countPaint.setTextAlign(Paint.Align.CENTER);
    countPaint.setTextSize(24 * context.getResources().getDisplayMetrics().scaledDensity);
  }

  /**
   * Shows one photo per controller, controller i in tile i of the calculator.
   */
  public void setPhotos(CollageLayoutCalculator layoutCalculator, DrawableHierarchyController[] controllers) {
    // Detaches and drops the previous holders first, so their controllers do not stay attached.
    clearPhotos();
    this.layoutCalculator = layoutCalculator;
    for (DrawableHierarchyController controller : controllers) {
      DrawableHierarchyHolder holder = DrawableHierarchyHolder.create(
          new GenericDraweeHierarchyBuilder(getResources()).build(), getContext());
      holder.setController(controller);
      Drawable drawable = holder.getTopLevelDrawable();
      if (drawable != null) {
        // With this view as the callback, the drawable's invalidations redraw this view;
        // `verifyDrawable` accepts the drawable as well.
        drawable.setCallback(this);
      }
      holders.add(holder);
    }
    if (attached) {
      // `onAttachedToWindow` will not run again for a view that is already attached, so new
      // holders are attached here.
      holders.onAttach();
    }
    // A layout is requested because the height comes from the new calculator.
    requestLayout();
    invalidate();
  }

  /**
   * Lets go of the photos and their controllers; the view shows nothing until set again.
   */
  public void clearPhotos() {
    if (attached) {
      // Holders are detached before their controllers are removed, matching the attach done when
      // they were added.
      holders.onDetach();
    }
    for (int i = 0; i < holders.size(); i++) {
      DrawableHierarchyHolder holder = holders.get(i);
      holder.setController(null);
      Drawable drawable = holder.getTopLevelDrawable();
      if (drawable != null) {
        drawable.setCallback(null);
      }
    }
    holders.clear();
    layoutCalculator = null;
    hiddenPhotoIndex = -1;
    requestLayout();
    invalidate();
  }

  public void setOnImageClickListener(@Nullable CollageAttachmentView$OnImageClickListener listener) {
    this.onImageClickListener = listener;
  }

  /**
   * The number of album photos not in the collage, shown as "+N" over the last tile; 0 shows none.
   */
  public void setInvisiblePhotoCount(int count) {
    // Nothing is redrawn when the count is unchanged.
    if (invisiblePhotoCount != count) {
      invisiblePhotoCount = count;
      invalidate();
    }
  }

  /** Leaves tile i empty, while its photo is shown elsewhere (the full-screen animation). */
  public void hidePhoto(int index) {
    hiddenPhotoIndex = index;
    invalidate();
  }

  public void showAllPhotos() {
    hiddenPhotoIndex = -1;
    invalidate();
  }

  /**
   * @return tile i in this view's coordinates, or null when there is no such tile
   */
  @Nullable
  public Rect getPhotoRect(int index) {
    return layoutCalculator == null ? null : layoutCalculator.getPhotoRect(index);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width is taken from the spec whatever its mode. The height comes from the calculator, or
    // is 0 with no photos. For example, with a width of 1000, a padding of 4 and 3 photos, the
    // rows are 1 over 2. The first row is 500 high, the second tiles are (1000-4)/2 = 498 square,
    // and the height is 500+4+498 = 1002.
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = layoutCalculator == null ? 0 : layoutCalculator.layout(width);
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (layoutCalculator == null) {
      return;
    }
    // The layout is redone for the actual width; the calculator returns its cached result when
    // that width matches the last one.
    layoutCalculator.layout(right - left);
    for (int i = 0; i < holders.size(); i++) {
      Drawable drawable = holders.get(i).getTopLevelDrawable();
      Rect rect = layoutCalculator.getPhotoRect(i);
      // A holder without a drawable or a tile is left unplaced.
      if (drawable != null && rect != null) {
        drawable.setBounds(rect);
      }
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (int i = 0; i < holders.size(); i++) {
      if (i == hiddenPhotoIndex) {
        continue;
      }
      Drawable drawable = holders.get(i).getTopLevelDrawable();
      if (drawable != null) {
        drawable.draw(canvas);
      }
    }
    // The count is drawn after the photos so it lies on top of the last tile.
    drawInvisiblePhotoCount(canvas);
  }

  private void drawInvisiblePhotoCount(Canvas canvas) {
    if (invisiblePhotoCount <= 0 || layoutCalculator == null || holders.size() == 0) {
      return;
    }
    int last = holders.size() - 1;
    Rect rect = layoutCalculator.getPhotoRect(last);
    // No overlay when the last tile is hidden, so the count does not float over an empty tile.
    if (rect == null || last == hiddenPhotoIndex) {
      return;
    }
    canvas.drawRect(rect, overlayPaint);
    // The ascent is negative, so subtracting the average of descent and ascent moves the baseline
    // down until the text is vertically centered on the tile.
    float baseline = rect.exactCenterY() - (countPaint.descent() + countPaint.ascent()) / 2;
    canvas.drawText("+" + invisiblePhotoCount, rect.exactCenterX(), baseline, countPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Without a calculator or a listener, taps are not tracked.
    if (layoutCalculator == null || onImageClickListener == null) {
      return super.onTouchEvent(event);
    }
    int index = layoutCalculator.findPhotoAt((int) event.getX(), (int) event.getY());
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        touchedPhotoIndex = index;
        // The gesture is claimed only when it starts on a tile; otherwise the rest of it does not
        // reach this view.
        return index >= 0;
      case MotionEvent.ACTION_UP:
        // A tap counts only when it ends on the tile it started on.
        if (index >= 0 && index == touchedPhotoIndex && index < layoutCalculator.getPhotoCount()) {
          touchedPhotoIndex = -1;
          onImageClickListener.onImageClick(this, layoutCalculator.getAttachments().get(index), index);
          return true;
        }
        touchedPhotoIndex = -1;
        return false;
      case MotionEvent.ACTION_CANCEL:
        touchedPhotoIndex = -1;
        return false;
      default:
        // Moves keep the gesture only while a tile was touched on `ACTION_DOWN`.
        return touchedPhotoIndex >= 0;
    }
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    // The holders' drawables count as this view's own, so their invalidations trigger a redraw.
    return holders.verifyDrawable(who) || super.verifyDrawable(who);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    holders.onAttach();
  }

  @Override
  protected void onDetachedFromWindow() {
    attached = false;
    holders.onDetach();
    super.onDetachedFromWindow();
  }

  @Override
  public void onStartTemporaryDetach() {
    super.onStartTemporaryDetach();
    // Only an attached view has attached holders to detach; the same check guards reattaching them
    // in `onFinishTemporaryDetach`.
    if (attached) {
      holders.onDetach();
    }
  }

  @Override
  public void onFinishTemporaryDetach() {
    if (attached) {
      holders.onAttach();
    }
    super.onFinishTemporaryDetach();
  }
}
