/*
 * An ImageView that shows the top-level drawable of a DrawableHierarchy and passes window attach
 * and detach, temporary detach and touch events to an optional controller through a
 * DrawableHierarchyControllerHolder. The view keeps its own hierarchy reference. Setting a
 * controller either adopts the controller's hierarchy or hands the view's hierarchy to it, and the
 * resulting top drawable becomes the ImageView content. Setting an image through the standard
 * ImageView setters drops the controller. When injected view diagnostics are enabled, onDraw
 * outlines the view bounds and the padding box.
 */
package com.facebook.drawablehierarchy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.facebook.debug.log.BLog;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchy;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.inject.FbInjector;
import com.facebook.widget.viewdiagnostics.ViewDiagnostics;
import com.google.common.base.Objects;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * <p>View that displays a {@link DrawableHierarchy}, optionally driven
 * by a {@link DrawableHierarchyController}.
 */
public class DrawableHierarchyView extends ImageView {
  private static final Class<?> LOG_TAG = DrawableHierarchyView.class;

  /**
   * Kept even while no controller is set, so a later controller without its own hierarchy can be
   * given this one.
   */
  private DrawableHierarchy drawableHierarchy;
  private final DrawableHierarchyControllerHolder controllerHolder =
      new DrawableHierarchyControllerHolder();
  /**
   * Created on first use by getDiagnosticsFramePaint and reused on later draws.
   */
  private Paint diagnosticsFramePaint;

  // Set in init(); stays null if injection fails.
  private ViewDiagnostics viewDiagnostics;

  public DrawableHierarchyView(Context context) {
    super(context);
    init();
  }

  public DrawableHierarchyView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public DrawableHierarchyView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    try {
      // Construction never fails on injection. After an error, viewDiagnostics stays null and
      // onDraw skips the frames.
      DrawableHierarchyView.injectMembers(DrawableHierarchyView.class, this);
    } catch (Exception e) {
      // If injection fails then errors should be reported, but the task should continue.
      BLog.error(LOG_TAG, e, "Exception while injecting!");
    }
  }

  @Inject
  public final void setViewDiagnostics(ViewDiagnostics viewDiagnostics) {
    this.viewDiagnostics = viewDiagnostics;
  }

  public DrawableHierarchy getDrawableHierarchy() {
    return drawableHierarchy;
  }

  /**
   * The hierarchy reaches the controller, if any, before its top drawable is shown; null clears
   * the image.
   */
  public void setDrawableHierarchy(@Nullable DrawableHierarchy drawableHierarchy) {
    this.drawableHierarchy = drawableHierarchy;
    controllerHolder.setHierarchy(drawableHierarchy);
    super.setImageDrawable(getTopLevelDrawable());
  }

  @Nullable
  private Drawable getTopLevelDrawable() {
    return (drawableHierarchy == null) ? null : drawableHierarchy.getTopLevelDrawable();
  }

  public void setController(@Nullable DrawableHierarchyController controller) {
    BLog.debug(
        LOG_TAG,
        "setController: view %x, controller %x",
        Objects.hashCode(this),
        Objects.hashCode(controller));

    // Strips the hierarchy from the outgoing controller, so it no longer holds one after the swap.
    controllerHolder.setHierarchy((DrawableHierarchy) null);
    controllerHolder.setController(controller);

    // With a null controller the drawable already shown is left as it is.
    if (controller == null) {
      return;
    }

    // In both branches the view and the controller end up referring to the same hierarchy, either
    // the controller's or the view's.
    if (controller.getHierarchy() != null) {
      // Compatibility mode: the controller already has its own hierarchy
      this.drawableHierarchy = controller.getHierarchy();
      BLog.debug(
          LOG_TAG,
          "setController: compatibility mode view %x, controller %x hierarchy %x",
          System.identityHashCode(this),
          System.identityHashCode(controller),
          System.identityHashCode(drawableHierarchy));
    } else {
      // New mode: the controller has no hierarchy yet
      BLog.debug(
          LOG_TAG,
          "setController: new mode view %x, controller %x hierarchy %x",
          System.identityHashCode(this),
          System.identityHashCode(controller),
          System.identityHashCode(drawableHierarchy));
      // Going through the holder re-runs onAttach when attached, and this time it reaches the
      // controller because the controller now has a hierarchy.
      controllerHolder.setHierarchy(drawableHierarchy); // did not have hierarchy set at this point
    }
    // Shows the top drawable of whichever hierarchy the view ended up with.
    super.setImageDrawable(getTopLevelDrawable());
  }

  public DrawableHierarchyController getController() {
    return controllerHolder.getController();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    BLog.debug(LOG_TAG, "onAttachedToWindow: view %x", Objects.hashCode(this));
    // The holder's flag makes this a no-op if a temporary-detach pair has already re-attached the
    // controller.
    controllerHolder.onAttach();
  }

  @Override
  protected void onDetachedFromWindow() {
    BLog.debug(LOG_TAG, "onDetachedFromWindow: view %x", Objects.hashCode(this));
    super.onDetachedFromWindow();
    controllerHolder.onDetach();
  }

  @Override
  public void onStartTemporaryDetach() {
    BLog.debug(LOG_TAG, "onStartTemporaryDetach: view %x", Objects.hashCode(this));
    super.onStartTemporaryDetach();
    // A temporary detach is handled as a full detach of the controller, and its end as a
    // re-attach.
    controllerHolder.onDetach();
  }

  @Override
  public void onFinishTemporaryDetach() {
    BLog.debug(LOG_TAG, "onFinishTemporaryDetach: view %x", Objects.hashCode(this));
    super.onFinishTemporaryDetach();
    controllerHolder.onAttach();
  }

  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    // The controller gets the event first; ImageView handles it only when the controller returns
    // false or there is no controller.
    if (controllerHolder.onTouchEvent(motionEvent)) {
      BLog.debug(LOG_TAG, "onTouchEvent: view %x, handled by the controller", Objects.hashCode(this));
      return true;
    }
    BLog.debug(LOG_TAG, "onTouchEvent: view %x, handled by the super", Objects.hashCode(this));
    return super.onTouchEvent(motionEvent);
  }

  private Paint getDiagnosticsFramePaint() {
    if (diagnosticsFramePaint == null) {
      diagnosticsFramePaint = new Paint();
      diagnosticsFramePaint.setStrokeWidth(2.0f);
      diagnosticsFramePaint.setStyle(Paint.Style.STROKE);
    }
    // The color is set again on each call, because the controller can change between draws: red
    // with a controller, cyan without.
    boolean shouldDrawPinkFrame = controllerHolder.getController() != null;
    diagnosticsFramePaint.setColor(shouldDrawPinkFrame ? Color.RED: Color.CYAN);
    return diagnosticsFramePaint;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Clip drawing to the area inside the padding.
    int count = canvas.save();
    canvas.clipRect(
        getPaddingLeft(),
        getPaddingTop(),
        getWidth() - getPaddingRight(),
        getHeight() - getPaddingBottom());
    super.onDraw(canvas);
    // Restores before drawing the diagnostic frames, so the outer frame is not cut off by the
    // padding clip.
    canvas.restoreToCount(count);

    // For a 100x100 view with padding 10 on every side, the frames are (0,0,100,100) and
    // (10,10,90,90).
    if (viewDiagnostics != null && viewDiagnostics.isEnabled()) {
      canvas.drawRect(0, 0, getWidth(), getHeight(), getDiagnosticsFramePaint());
      canvas.drawRect(
          getPaddingLeft(),
          getPaddingTop(),
          getWidth() - getPaddingRight(),
          getHeight() - getPaddingBottom(),
          getDiagnosticsFramePaint());
    }
  }

  public boolean hasController() {
    return controllerHolder.getController() != null;
  }

  // BEGIN OVERRIDDEN ANDROID METHODS. If image is set directly, clear the controller

  @Override
  @Deprecated
  public void setImageDrawable(Drawable drawable) {
    BLog.debug(LOG_TAG, "setImageDrawable: view %x, drawable %x", Objects.hashCode(this),
        Objects.hashCode(drawable));
    // Hierarchy first, then controller: the old controller is detached without a hierarchy before
    // it is removed. The view's own drawableHierarchy field is not cleared, so a later
    // setController with a controller that has no hierarchy hands this hierarchy over again.
    controllerHolder.setHierarchy((DrawableHierarchy) null); // no hierarchy if used directly
    controllerHolder.setController((DrawableHierarchyController) null);
    super.setImageDrawable(drawable);
  }

  @Override
  @Deprecated
  public void setImageBitmap(Bitmap bitmap) {
    BLog.debug(LOG_TAG, "setImageBitmap: view %x, bitmap %x", Objects.hashCode(this),
        Objects.hashCode(bitmap));
    controllerHolder.setHierarchy((DrawableHierarchy) null); // no hierarchy if used directly
    controllerHolder.setController((DrawableHierarchyController) null);
    super.setImageBitmap(bitmap);
  }

  @Override
  @Deprecated
  public void setImageResource(int resourceId) {
    BLog.debug(LOG_TAG, "setImageResource: view %x, resourceId %x", Objects.hashCode(this),
        Objects.hashCode(resourceId));
    controllerHolder.setHierarchy((DrawableHierarchy) null); // no hierarchy if used directly
    controllerHolder.setController((DrawableHierarchyController) null);
    super.setImageResource(resourceId);
  }

  @Override
  @Deprecated
  public void setImageURI(Uri uri) {
    BLog.debug(LOG_TAG, "setImageURI: view %x, uri %x", Objects.hashCode(this),
        Objects.hashCode(uri));
    controllerHolder.setHierarchy((DrawableHierarchy) null); // no hierarchy if used directly
    controllerHolder.setController((DrawableHierarchyController) null);
    super.setImageURI(uri);
  }

  // END OVERRIDDEN ANDROID METHODS


  private static <T extends View> void injectMembers(Class<T> clazz, T view) {
    DrawableHierarchyView.injectMembers(clazz, view, view.getContext());
  }

  private static void injectMembers(Class cls, Object mix, Context context) {
    // Gets the injector from the context and passes ViewDiagnostics.getInstance to the setter. Any
    // exception thrown here reaches init, which logs it.
    FbInjector injector = FbInjector.get(context);
    ((DrawableHierarchyView) mix).setViewDiagnostics(
        ViewDiagnostics.getInstance(injector));
  }
}
