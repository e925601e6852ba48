/*
 * Draws one avatar head onto a canvas. A UserTileDrawableController supplies a circular tile
 * drawable for the user key, and two springs animate an x and y offset away from the head's
 * computed slot. setOffset pushes the springs away from zero and lets them settle back, with each
 * spring update calling the offset listener. draw adds the springs' current values to the slot
 * position the caller passes in. The public position fields are read and written by the owning
 * view, and attach and detach forward lifecycle to the tile controller.
 */
package com.facebook.orca.threadview.seenheads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.user.model.UserKey;
import com.facebook.user.tiles.UserTileDrawableController;
import com.facebook.user.tiles.UserTileViewParams;

import javax.inject.Inject;
import javax.inject.Provider;

public class SeenHead
{
  private final UserTileDrawableController userTileDrawableController;
  private final Spring xSpring;
  private final Spring ySpring;
  private final int size;
  private UserKey userKey;

  /**
   * Package-private so SeenHead$1 can read it on each spring update; while it is null, updates go
   * unreported.
   */
  SeenHead$OnOffsetChangeListener offsetChangeListener;
  /**
   * Current item, row and slot index, from which the owning view computes where the head is drawn.
   */
  public long itemId;
  public int rowPosition;
  public int indexInRow;
  // Where the head should move to; copied into the fields above on the next draw.
  public long targetItemId;
  public int targetRowPosition;
  public int targetIndexInRow;

  private static SeenHead createInstance(InjectorLike injector)
  {
    return new SeenHead(injector.getInstance(Context.class), UserTileDrawableController.getInstance(injector), SpringSystem.getInstance(injector));
  }

  public static SeenHead newInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  public static Provider<SeenHead> newProvider(InjectorLike injector)
  {
    return new Provider_SeenHead__com_facebook_orca_threadview_seenheads_SeenHead__INJECTED_BY_TemplateInjector(injector, false);
  }

  @Inject
  public SeenHead(Context context, UserTileDrawableController userTileDrawableController, SpringSystem springSystem)
  {
    this.userTileDrawableController = userTileDrawableController;
    this.size = context.getResources().getDimensionPixelSize(R.dimen.orca_seen_head_size);
    SeenHead$1 springListener = new SeenHead$1(this);
    // Both springs share one listener; the x spring uses origami values 80 and 7 and the y spring
    // 40 and 7, so they differ only in the first value, and each rests once speed and displacement
    // fall under 0.5.
    this.xSpring = springSystem.createSpring().setSpringConfig(SpringConfig.fromOrigamiValues(80.0D, 7.0D)).setRestSpeedThreshold(0.5D).setRestDisplacementThreshold(0.5D).addListener(springListener);
    this.ySpring = springSystem.createSpring().setSpringConfig(SpringConfig.fromOrigamiValues(40.0D, 7.0D)).setRestSpeedThreshold(0.5D).setRestDisplacementThreshold(0.5D).addListener(springListener);
    // The tile is set up once, with a fixed size from the orca_seen_head_size dimension, and drawn
    // as a circle.
    this.userTileDrawableController.init(context, null, 0);
    this.userTileDrawableController.setTileSize(this.size);
    this.userTileDrawableController.setCircular(true);
  }

  public void setOffsetChangeListener(SeenHead$OnOffsetChangeListener offsetChangeListener)
  {
    this.offsetChangeListener = offsetChangeListener;
  }

  /**
   * Registers the callback on the tile drawable so its invalidations reach the host view, which
   * recognises the drawable through hasDrawable.
   */
  public void setCallback2(Drawable.Callback callback)
  {
    this.userTileDrawableController.getDrawable().setCallback(callback);
  }

  public boolean hasDrawable(Drawable drawable)
  {
    return this.userTileDrawableController.getDrawable() == drawable;
  }

  public void setUserKey(UserKey userKey)
  {
    this.userKey = userKey;
    this.userTileDrawableController.setParams(UserTileViewParams.forUserKey(userKey));
  }

  public UserKey getUserKey()
  {
    return this.userKey;
  }

  // Shifts the head back by the given amount and lets the springs animate it to its new place.
  public void setOffset(int dx, int dy)
  {
    // Example: a head whose slot moved 30 px right (dx = 30), with springs at rest at 0, restarts
    // the x spring at -30, so draw first paints it at its old place and the spring pulls it to 0.
    // Adding the current value keeps an animation already in flight continuous.
    double d1 = -dx + this.xSpring.getCurrentValue();
    double d2 = -dy + this.ySpring.getCurrentValue();
    this.xSpring.setCurrentValue(d1).setEndValue(0.0D);
    this.ySpring.setCurrentValue(d2).setEndValue(0.0D);
  }

  public int getWidth()
  {
    return this.size;
  }

  public int getHeight()
  {
    return this.size;
  }

  public void draw(Canvas canvas, int x, int y)
  {
    Drawable drawable = this.userTileDrawableController.getDrawable();
    // Spring values are truncated to int before being added to the slot position.
    int left = x + (int)this.xSpring.getCurrentValue();
    int top = y + (int)this.ySpring.getCurrentValue();
    int bottom = top + this.size;
    drawable.setBounds(left, top, left + this.size, bottom);
    // Bounds are updated on every call, but the drawable is painted only when bottom >= 0 and top
    // <= canvas height.
    if ((bottom >= 0) && (top <= canvas.getHeight()))
      drawable.draw(canvas);
  }

  public void attach()
  {
    this.userTileDrawableController.onAttach();
  }

  public void detach()
  {
    this.userTileDrawableController.onDetach();
  }
}
