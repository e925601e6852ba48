/*
 * Renders a pannable, zoomable and rotatable tiled map and turns touch input into camera changes.
 * onTouchEvent converts gestures into scrollBy, zoomByScale/zoomTo and rotateBy. Those calls
 * update a shared view matrix and its inverse, the center position as fractions of the world (x
 * wraps, y is clamped), and a zoom split into an integer tile level plus a scale in [1, 2]. onDraw
 * reads that state to pick the visible tiles, draws each overlay in a spiral from the centre, then
 * draws the location, markers and logo in screen space. Camera calls made before layout are stored
 * as pending and applied at the end of onLayout. Two runnables, reposted every frame, carry
 * animated zooms, flings and inertial pinch and rotate.
 */
package com.facebook.android.maps;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.facebook.android.maps.internal.CopyrightLogoDrawable;
import com.facebook.android.maps.internal.GrandCentralDispatch;
import com.facebook.android.maps.internal.GrandCentralDispatch.Dispatchable;
import com.facebook.android.maps.internal.MapDrawable;
import com.facebook.android.maps.internal.MapDrawable.InvalidateListener;
import com.facebook.android.maps.internal.RectD;
import com.facebook.android.maps.internal.ScrollRotateAnimationHelper;
import com.facebook.android.maps.internal.ValueAnimator;
import com.facebook.android.maps.internal.ValueAnimator.AnimatorListener;
import com.facebook.android.maps.internal.ValueAnimator.AnimatorUpdateListener;
import com.facebook.android.maps.internal.analytics.AnalyticsEvent;
import com.facebook.android.maps.model.FacadeTile;
import com.facebook.android.maps.model.Marker;
import com.facebook.android.maps.model.Tile;
import com.facebook.android.maps.model.TileOverlay;
import com.facebook.android.maps.model.TileOverlay.Listener;
import com.facebook.android.maps.model.TileProvider;

import java.util.HashSet;
import java.util.Iterator;

public class MapView extends FrameLayout implements
    InvalidateListener,
    AnimatorListener,
    AnimatorUpdateListener,
    Listener {
  /**
   * Natural log of 2; dividing Math.log by it gives a base-2 logarithm in onLayout.
   */
  static final double LOG2 = Math.log(2);

  private static final String TAG = MapView.class.getSimpleName();

  FacebookMap map;

  private int minZoomLevel; // maximum distance from camera to earth

  private int maxZoomLevel; // minimum distance from camera to earth (zoom in)

  /**
   * Continuous zoom is zoomLevel + zoomScale - 1, so level 3 with scale 1.5 is zoom 3.5.
   */
  int zoomLevel; // current integer portion of zoom

  /**
   * Kept in [1, 2]; any factor beyond that moves zoomLevel up or down one level instead.
   */
  float zoomScale; // current fraction portion of zoom

  Context context;

  private CopyrightLogoDrawable copyrightLogo;

  private boolean showCopyrightLogo;

  private float copyrightLogoMargin;

  private float previousSpread;

  private AnimatedZoomRunnable animatedZoomRunnable;

  private boolean pinching;

  private final Paint tilePaint = new Paint(Paint.FILTER_BITMAP_FLAG);

  private float density;

  private float downX;

  private float downY;

  private int touchSlop;

  private long pointerDownTime;

  private long longPressStartTime;

  private long longPressTimeout;

  private float lastTapX;

  private float lastTapY;

  private long lastTapUpTime;

  private boolean awaitingDoubleTap;

  private int doubleTapTimeout;

  private int doubleTapSlop;

  private boolean rotating;

  private float lastRotation;

  private VelocityTracker velocityTracker;

  private float minFlingVelocity;

  private AutoAnimationsRunnable flingRunnable;

  int viewWidth;

  int viewHeight;

  float centerX;

  float centerY;

  private boolean dragging;

  protected float mapRotation;

  private int lastTileCount;

  private int lastTileX;

  private int lastTileY;

  /**
   * Tiles drawn this frame. onDraw swaps this set with previousTiles so tiles that dropped out of
   * view can be found without allocating.
   */
  private HashSet<Tile> currentTiles = new HashSet<Tile>(64);

  private HashSet<Tile> previousTiles = new HashSet<Tile>(64);

  private int lastPointerCount;

  private final RectF mappedViewRect = new RectF();

  private final RectF viewOffsetRect = new RectF();

  /**
   * Visible area in world fractions, where 0..1 spans the whole world on each axis.
   */
  final RectD visibleTileRect = new RectD();

  ScrollRotateAnimationHelper scrollRotateHelper;

  private boolean hasPendingZoom = false;

  private float pendingZoomLevel = 0;

  private boolean hasPendingCenter = false;

  private double pendingCenterX = 0;

  private double pendingCenterY = 0;

  private boolean hasPendingRotation = false;

  private float pendingRotation = 0;

  private boolean laidOut;

  private boolean hasDistinctMultitouch;

  private boolean honeycombOrLater;

  private float lastPinchScale = 1f;

  private final int fullAlpha = 0xff;

  private UiSettings uiSettings;

  private FacebookMapOptions mapOptions;

  float touchCentreX;

  float touchCentreY;

  private int tilesPerSide;

  boolean allTilesReady;

  float lastTouchX;

  float lastTouchY;

  float pivotX;

  float pivotY;

  /**
   * Maps layer coordinates (tiles at the integer zoom, world centre at centerX/centerY) to the
   * screen, carrying the fractional scale and rotation.
   */
  private final Matrix viewMatrix = new Matrix();

  /**
   * Must be re-inverted after every change to viewMatrix; it maps touch points and view bounds
   * back into layer coordinates.
   */
  final Matrix inverseMatrix = new Matrix();

  /**
   * Shared scratch buffer overwritten by several methods, so its contents are only valid until the
   * next call that uses it.
   */
  final float[] scratchPoint = new float[2];

  /**
   * World fraction at layer point (centerX, centerY). Under rotation or scale this differs from
   * what sits at the screen centre, which is mapCenterX/Y.
   */
  double xCenterFraction = 0.5; // [0, 1]

  double yCenterFraction = 0.5;

  private double centerOffsetX = 0;

  private double centerOffsetY = 0;

  /**
   * Pixel size of the world at the integer zoom: tilesPerSide * tileSize, e.g. 8 * 256 = 2048 at
   * level 3.
   */
  long worldSize;

  /**
   * World fraction under the screen centre, equal to xCenterFraction - centerOffsetX; this is the
   * value that saveState stores.
   */
  double mapCenterX = xCenterFraction;

  double mapCenterY = yCenterFraction;

  private final FacadeTile facadeTile = new FacadeTile();

  /**
   * Constructor for programmatic creation of the MapView.
   *
   * @param context
   *          the context this view exists in.
   */
  public MapView(final Context context) {
    super(context);
    initialize(context, new FacebookMapOptions());
  }

  public MapView(final Context context, FacebookMapOptions mapOptions) {
    super(context);
    initialize(context, mapOptions);
  }

  private void initialize(final Context context, FacebookMapOptions map_options) {
    // FrameLayout skips onDraw by default; without this call no tiles would be drawn.
    this.setWillNotDraw(false);

    // Set up fields from parameters
    this.context = context;
    mapOptions = map_options;
    density = context.getResources().getDisplayMetrics().density;
    // Distinct multitouch reports each finger separately. Rotation needs it, and without it
    // dragging is suppressed while pinching.
    hasDistinctMultitouch = this.context
        .getPackageManager()
        .hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
    honeycombOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    ViewConfiguration config = ViewConfiguration.get(this.context);
    touchSlop = config.getScaledTouchSlop();
    longPressTimeout = ViewConfiguration.getLongPressTimeout();
    doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    doubleTapSlop = config.getScaledDoubleTapSlop();
    minFlingVelocity = config.getScaledMinimumFlingVelocity();
    scrollRotateHelper = new ScrollRotateAnimationHelper();
    animatedZoomRunnable = new AnimatedZoomRunnable();
    flingRunnable = new AutoAnimationsRunnable();

    // Create actual map
    map = new FacebookMap(this, mapOptions);
    uiSettings = map.getUiSettings();

    // Set the minimum allowable zoom
    minZoomLevel = (int) map.getMinZoom();

    // Set the maximum allowable zoom
    maxZoomLevel = (int) map.getMaxZoom();

    zoomScale = 1f;
    // Only a starting value; onLayout raises it once the view size is known.
    zoomLevel = minZoomLevel;

    // Add copyright logo
    copyrightLogo = new CopyrightLogoDrawable(context, this);
    // The logo sits 15dp from the left and, once laid out, 15dp above the bottom edge.
    copyrightLogoMargin = 15 * density;
    copyrightLogo.x = copyrightLogoMargin;
  }

  public final FacebookMap getMap() {
    return map;
  }

  /**
   * Reads the keys written by saveState. Before layout, all three calls only record pending
   * values; the rotation is applied as a relative turn.
   */
  public final void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      setCenter(
          savedInstanceState.getDouble("xCenterFraction"),
          savedInstanceState.getDouble("yCenterFraction"));
      // Rebuilds the continuous zoom, e.g. zoom 4 with scale 1.25 gives 4.25.
      zoomTo(
          savedInstanceState.getInt("zoom") + savedInstanceState.getFloat("scale") - 1f,
          centerX,
          centerY,
          false);
      rotateBy(savedInstanceState.getFloat("rotation"), centerX, centerY);
    }
  }

  public final void onPause() {

  }

  /**
   * Stores the visible centre (mapCenterX/Y). setCenter adds the offset back when the state is
   * restored.
   */
  public final void saveState(Bundle outState) {
    outState.putDouble("xCenterFraction", mapCenterX);
    outState.putDouble("yCenterFraction", mapCenterY);
    outState.putInt("zoom", zoomLevel);
    outState.putFloat("scale", zoomScale);
    outState.putFloat("rotation", mapRotation);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Every zoom, scroll and rotate calculation depends on these sizes, so they are captured
    // before any pending camera change is applied.
    viewWidth = getWidth();
    viewHeight = getHeight();
    centerX = viewWidth / 2f;
    centerY = viewHeight / 2f;

    // Set the map's minimum zoom to an integer layer zoom that spans the screen
    minZoomLevel = (int) Math.ceil(Math.log(
        Math.ceil(Math.max(viewHeight, viewWidth) * 1d / map.getTileSize()))
        / LOG2);
    if (minZoomLevel < map.getMinZoom()) {
      // Jump to minimum zoom
      minZoomLevel = (int) map.getMinZoom();
    }
    int lastZoomLevel = zoomLevel;
    // Dropping the scale to 1 here keeps the continuous zoom at exactly the new minimum level.
    if (zoomLevel < minZoomLevel) {
      zoomScale = 1;
      zoomLevel = minZoomLevel;
    }
    // Recomputes tilesPerSide and worldSize; this must happen before updateViewBounds, which
    // divides by worldSize.
    updateZoomLevel(lastZoomLevel);
    updateViewBounds();

    copyrightLogo.y = viewHeight - copyrightLogoMargin;
    // The logo is shown only when both sides are at least 250dp.
    showCopyrightLogo = viewWidth >= 250 * density && viewHeight >= 250 * density;

    // Must be set before the pending calls below; otherwise they would be stored as pending again.
    laidOut = true;

    // if the map has a pending center, apply it
    if (hasPendingCenter) {
      setCenter(pendingCenterX, pendingCenterY);
      hasPendingCenter = false;
    }
    // if the map has a pending zoom, apply it
    if (hasPendingZoom) {
      zoomTo(pendingZoomLevel, centerX, centerY, false);
      hasPendingZoom = false;
    }
    // if the map has a pending rotation, apply it
    if (hasPendingRotation) {
      rotateBy(pendingRotation, centerX, centerY);
      hasPendingRotation = false;
    }
  }

  @Override
  public boolean onTouchEvent(final MotionEvent event) {
    final int action = event.getActionMasked();
    final int touchCount = event.getPointerCount();
    final long eventTime = event.getEventTime();
    final float x = event.getX();
    final float y = event.getY();

    // Any touch interrupts camera animations started through the map object.
    map.cancelAnimations();

    if (action == MotionEvent.ACTION_DOWN) {
      dragging = false;
      pinching = false;
      rotating = false;
      // Stops a running fling or inertial scale/rotate; its posted runnable exits on the next
      // frame.
      flingRunnable.stop();
      // A second press within the double-tap time and slop keeps the first tap's data so ACTION_UP
      // can detect the double tap. Any other press starts a new first tap.
      if (awaitingDoubleTap &&
          eventTime - lastTapUpTime <= doubleTapTimeout &&
          Math.abs(x - lastTapX) <= doubleTapSlop &&
          Math.abs(y - lastTapY) <= doubleTapSlop) {
        // no-op
      } else {
        awaitingDoubleTap = false;
        lastTapX = x;
        lastTapY = y;
        lastTapUpTime = eventTime;
      }
      downX = x;
      downY = y;
      longPressStartTime = eventTime;
      if (velocityTracker == null) {
        velocityTracker = VelocityTracker.obtain();
      } else {
        velocityTracker.clear();
      }
      velocityTracker.addMovement(event);
    } else if (action == MotionEvent.ACTION_UP) {
      // Reset so the next MOVE event sees a pointer-count change and rebaselines instead of
      // jumping.
      lastPointerCount = 0;
      boolean letFlingRunnableStart = false;

      // The branches are tried in order. pointerDownTime is set by a second finger and cleared by
      // noticeable pinch or rotate movement, so this branch fires on a quick two-finger tap and
      // zooms out one level around the view centre.
      if (uiSettings.isZoomGesturesEnabled() &&
          eventTime - pointerDownTime < ViewConfiguration.getTapTimeout()) {
        zoomTo(Math.round(getZoom() - 1), viewWidth / 2, viewHeight / 2, true);
      } else if (uiSettings.isZoomGesturesEnabled() &&
          awaitingDoubleTap &&
          event.getDownTime() - lastTapUpTime <= doubleTapTimeout &&
          Math.abs(x - lastTapX) < doubleTapSlop &&
          Math.abs(y - lastTapY) < doubleTapSlop) {
        // Zooms in one level centred on the first tap and cancels the single-tap click queued by
        // the first release.
        zoomTo(Math.round(getZoom() + 1), lastTapX, lastTapY, true);
        GrandCentralDispatch.cancel("mapClickTimeout");
      } else if (Math.abs(x - downX) < touchSlop &&
          Math.abs(y - downY) < touchSlop &&
          eventTime - event.getDownTime() <= ViewConfiguration.getTapTimeout()) {
        // The click is delayed by the double-tap timeout under a tag, so a following double tap
        // can cancel it.
        GrandCentralDispatch.dispatchDelayed(
            new Dispatchable() {
              @Override
              public void run() {
                map.handleMapClick(x, y);
              }
            },
            "mapClickTimeout",
            doubleTapTimeout);
      } else if (rotating || pinching) {
        // Lets the runnable continue the pinch scale and rotation recorded in scrollRotateHelper
        // after the fingers lift.
        letFlingRunnableStart = true;
      } else if (dragging) {
        velocityTracker.addMovement(event);
        // Units of 1000 give pixels per second, the same units as minFlingVelocity.
        velocityTracker.computeCurrentVelocity(1000);
        final float xVelocity = velocityTracker.getXVelocity();
        final float yVelocity = velocityTracker.getYVelocity();
        if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= minFlingVelocity) {
          flingRunnable.startFling(viewWidth, viewHeight, (int) xVelocity, (int) yVelocity);
          letFlingRunnableStart = true;
        } else {
          map.notifyCameraChanged();
        }
      }
      // Toggles on each release: true after a first tap, false after the second, so a third tap
      // starts a new sequence.
      awaitingDoubleTap = !awaitingDoubleTap;
      if (awaitingDoubleTap) {
        lastTapUpTime = eventTime;
      }
      if (letFlingRunnableStart) {
        flingRunnable.start();
      }
    } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
      // remember when another finger went down, to detect a two-finger tap on release
      pointerDownTime = eventTime;
    } else if (action == MotionEvent.ACTION_POINTER_UP) {
      // touchCount still includes the lifting finger, so at most 2 means one finger remains.
      // Without distinct multitouch the gesture state is cleared here.
      if (touchCount <= 2 && !hasDistinctMultitouch) {
        pinching = false;
        rotating = false;
      }
    } else if (action == MotionEvent.ACTION_CANCEL) {
      lastPointerCount = 0;
      // The tracker is released; the next ACTION_DOWN obtains a new one.
      if (velocityTracker != null) {
        velocityTracker.recycle();
        velocityTracker = null;
      }
    } else if (action == MotionEvent.ACTION_MOVE) {
      // calculate location of multitouch centre
      touchCentreX = touchCentreY = 0;
      // Centroid and mean distance to it. For fingers at (100,100) and (300,100) the centre is
      // (200,100) and the spread is 100.
      for (int i = 0; i < touchCount; i++) {
        touchCentreX += event.getX(i);
        touchCentreY += event.getY(i);
      }
      touchCentreX /= touchCount;
      touchCentreY /= touchCount;

      // calculate sum of distances from centre
      float spread = 0;
      for (int i = 0; i < touchCount; i++) {
        spread += (float) Math.sqrt(
            Math.pow(event.getX(i) - touchCentreX, 2) +
            Math.pow(event.getY(i) - touchCentreY, 2));
      }
      // average to get spread
      spread /= touchCount;

      if (touchCount > 1) {
        // If we have more than one touch point, use the touch centre as the pivot
        pivotX = touchCentreX;
        pivotY = touchCentreY;
        // Multitouch gestures can't be long clicks
        longPressStartTime = 0;
      }

      // convert touch centre to map-centred coordinates
      scratchPoint[0] = touchCentreX;
      scratchPoint[1] = touchCentreY;
      inverseMatrix.mapPoints(scratchPoint);
      touchCentreX = scratchPoint[0];
      touchCentreY = scratchPoint[1];

      // When a finger is added or lifted, the centroid and spread jump. Rebaselining here makes
      // this event's drag delta zero.
      boolean isPointerUp = touchCount != lastPointerCount;
      if (isPointerUp) {
        // finger pointer state has changed - reset variables but don't change viewport
        lastTouchX = touchCentreX;
        lastTouchY = touchCentreY;
        previousSpread = spread;
        lastPinchScale = 1;
        if (velocityTracker != null) {
          velocityTracker.clear();
        }
      }

      // drag
      if ((hasDistinctMultitouch || !pinching) && uiSettings.isScrollGesturesEnabled()) {
        scrollBy(touchCentreX - lastTouchX, touchCentreY - lastTouchY);
        if (velocityTracker != null) {
          velocityTracker.addMovement(event);
        }
        dragging = true;
      }

      if (touchCount > 1) {
        // pinch
        if (uiSettings.isZoomGesturesEnabled()) {
          // lastPinchScale is the cumulative ratio already applied, so this is only the new step.
          // Spreads 100, then 110, then 121 give 1.1 and then 1.21/1.1 = 1.1.
          float scale = spread / previousSpread / lastPinchScale;

          // zoomByScale returns false when the scale did not change, e.g. when clamped at the
          // minimum or maximum zoom, which ends the pinch state.
          pinching = zoomByScale(scale, pivotX, pivotY);
          if (pinching && honeycombOrLater) {
            scrollRotateHelper.addScale(scale);
          }
          lastPinchScale = spread / previousSpread;
        }

        // rotate
        if (hasDistinctMultitouch && uiSettings.isRotateGesturesEnabled()) {
          // Angle of the line between the first two pointers, in degrees.
          float rotation = (float) Math.toDegrees(
              Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));

          if (lastPointerCount != touchCount) {
            lastRotation = rotation;
          }

          // check that this isn't a huge jump in the rotation - if it is we've probably just
          // started touching the screen again and our jump isn't an actual rotation.
          float rotateBy = rotation - lastRotation;
          // Brings the delta into [-180, 180]. Going from 170 to -170 gives -340, which becomes
          // +20.
          if (rotateBy > 180f) {
            rotateBy -= 360f;
          } else if (rotateBy < -180f) {
            rotateBy += 360f;
          }

          lastRotation = rotation;
          // Steps of 30 degrees or more are ignored, but lastRotation is still updated so the next
          // step is measured from here.
          if (-30f < rotateBy && rotateBy < 30f) {
            rotateBy(rotateBy, pivotX, pivotY);
            if (honeycombOrLater) {
              scrollRotateHelper.addRotation(rotateBy);
            }
            rotating = true;
          }

          // if we've actually rotated the map
          if (Math.abs(rotateBy) > 0.5) {
            // a rotation is not a two-finger tap
            pointerDownTime = 0;
          }
        }

        // a noticeable change of spread is not a two-finger tap
        if (Math.abs(spread - previousSpread) > touchSlop) {
          pointerDownTime = 0;
        }
      }

      // check if a long click has not been canceled
      if (longPressStartTime > 0 &&
          eventTime - longPressStartTime > longPressTimeout &&
          Math.abs(x - downX) < touchSlop &&
          Math.abs(y - downY) < touchSlop) {
        longPressStartTime = 0;
        map.handleMapLongClick(x, y);
      }

      lastTouchX = touchCentreX;
      lastTouchY = touchCentreY;
      lastPointerCount = touchCount;
      invalidate();
    }

    return true;
  }

  private void updateViewBounds() {
    // Maps the full view through the inverse matrix to get its axis-aligned bounds in layer space,
    // which also covers a rotated view. It then expresses those bounds as world-fraction offsets
    // from the centre. With a 1000px-wide unrotated view and a 2048px world, the offsets are about
    // -0.244 and +0.244.
    mappedViewRect.left = 0;
    mappedViewRect.right = viewWidth;
    mappedViewRect.top = 0;
    mappedViewRect.bottom = viewHeight;
    inverseMatrix.mapRect(mappedViewRect);
    scratchPoint[0] = centerX;
    scratchPoint[1] = centerY;
    inverseMatrix.mapPoints(scratchPoint);
    // The offset between the layer point under the screen centre and centerX/Y; it links
    // xCenterFraction to mapCenterX.
    centerOffsetX = (centerX - scratchPoint[0]) / worldSize;
    centerOffsetY = (centerY - scratchPoint[1]) / worldSize;
    viewOffsetRect.left = -(centerX - mappedViewRect.left) / worldSize;
    viewOffsetRect.right = (mappedViewRect.right - centerX) / worldSize;
    viewOffsetRect.top = -(centerY - mappedViewRect.top) / worldSize;
    viewOffsetRect.bottom = (mappedViewRect.bottom - centerY) / worldSize;
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    long startTime = AnalyticsEvent.now();
    try {
      super.onDraw(canvas);

      canvas.drawColor(0xFFF0EDE5);
      canvas.save(Canvas.MATRIX_SAVE_FLAG);
      // Tiles are drawn in layer coordinates, and the canvas matrix supplies the scale and
      // rotation.
      canvas.concat(viewMatrix);

      int tileSize = map.getTileSize();

      visibleTileRect.left = xCenterFraction + viewOffsetRect.left;
      visibleTileRect.top = yCenterFraction + viewOffsetRect.top;
      visibleTileRect.right = xCenterFraction + viewOffsetRect.right;
      visibleTileRect.bottom = yCenterFraction + viewOffsetRect.bottom;

      // if the tile is going off the left edge of the bounding box, replace it with the one on
      // the right edge and vice versa
      if (visibleTileRect.left < 0d) {
        visibleTileRect.left += 1;
      }

      if (visibleTileRect.right > 1d) {
        visibleTileRect.right -= 1;
      }

      // Tile coordinate of the left edge. With left 0.3 and 8 tiles: xCoord 2.4, tileX 2, and the
      // tile starts 0.4 * 256 = 102.4px left of the visible edge.
      double xCoord = visibleTileRect.left * tilesPerSide;
      double yCoord = visibleTileRect.top * tilesPerSide;

      int tileX = (int) xCoord;
      int tileY = (int) yCoord;

      double tileOffsetX = mappedViewRect.left - tileSize * (xCoord - tileX);
      double tileOffsetY = mappedViewRect.top - tileSize * (yCoord - tileY);

      tilePaint.setAlpha(0xff);
      int drawnTiles = 0;
      int tl = tilesPerSide - 1;
      // Tiles needed to cover the larger visible dimension. The loop below walks (span + 1)^2
      // cells, and quickReject skips those off screen.
      int span =
          (int) Math.max(
              Math.ceil((mappedViewRect.right - tileOffsetX) / tileSize),
              Math.ceil((mappedViewRect.bottom - tileOffsetY) / tileSize));
      int halfSpan = span / 2;
      int overlayCount = map.tileOverlays.size();

      // Overlays are asked to recompute their tiles only when the visible grid moved or changed
      // size.
      if (span != lastTileCount || tileX != lastTileX || tileY != lastTileY) {
        // this will signal the overlays to compute the tiles they need to draw in the current view.
        for (int i = 0; i < overlayCount; i++) {
          map.tileOverlays.get(i).invalidateZoomLevel(zoomLevel);
        }
      }
      int totalTiles = (span + 1) * (span + 1);
      final Bitmap manaTile = TileProvider.PLACEHOLDER.getBitmap();
      allTilesReady = true;

      // swap the sets of tiles drawn in the previous and the current frame
      HashSet<Tile> tileSet = previousTiles;
      previousTiles = currentTiles;
      currentTiles = tileSet;

      for (int layer = 0; layer < overlayCount; layer++) {
        // this works by moving isometric-ly away form the centre of the screen in a spiral,
        // much like the path you'd follow if you were to carpet the floor.
        TileOverlay tileOverlay = map.tileOverlays.get(layer);
        // This is a 0-indexed spiral rotating out from the centre tile
        int ox = 0, oy = 0, dx = 0, dy = -1;
        for (int i = 0; i < totalTiles; i++) {
          // calculate the on-screen space coordinates first
          int xp = halfSpan + ox - 1;
          int yp = halfSpan + oy - 1;
          float left = (float) (xp * tileSize + tileOffsetX);
          float top = (float) (yp * tileSize + tileOffsetY);
          // work out the world space coordinates
          int xs = xp + tileX & tl;
          int ys = yp + tileY;

          if (ys >= 0 && ys < tilesPerSide && !canvas.quickReject(left, top, left + tileSize,
              top + tileSize, Canvas.EdgeType.BW)) {

            tilePaint.setAlpha(fullAlpha);
            tileOverlay.loadTile(xs, ys, zoomLevel, facadeTile, this);
            if (facadeTile.loaded) {
              Tile tile = facadeTile.tile;
              if (tileOverlay.isFadeInEnabled()) {
                // if this tile is just getting loaded, fade it in
                if (tile.alpha == 0) {
                  tile.alpha = 1;
                  ValueAnimator animator = ValueAnimator.ofInt(1, 255).setDuration(350L);
                  animator.addUpdateListener((AnimatorUpdateListener) this);
                  animator.addListener((AnimatorListener) this);
                  animator.setTag(tile);
                  animator.start();
                } else if (layer == 0) { // Only draw the map tile on the very bottom layer
                  // draw the mana placeholder under the tile for smooth fade-in
                  canvas.drawBitmap(manaTile, left, top, tilePaint);
                }
                tilePaint.setAlpha(tile.alpha);
              }
              facadeTile.draw(canvas, tilePaint, left, top);
              currentTiles.add(facadeTile.tile);
            } else {
              // An unloaded cell is drawn, then covered with the placeholder at alpha 200, and the
              // map is marked as not fully loaded.
              facadeTile.draw(canvas, tilePaint, left, top);
              // if the tile hasn't been loaded yet draw the mana tile at alpha 200
              tilePaint.setAlpha(200);
              canvas.drawBitmap(manaTile, left, top, tilePaint);
              // if a single tile in this batch of tiles hasn't been loaded, the map isn't
              // fully loaded yet.
              allTilesReady = false;
            }
            drawnTiles++;
          }
          // turn the spiral at each of its corners
          if (ox == oy || (ox < 0 && ox == -oy) || (ox > 0 && ox == 1 - oy)) {
            int tmp = dx;
            dx = -dy;
            dy = tmp;
          }
          ox += dx;
          oy += dy;
        }
      }
      lastTileCount = span;
      lastTileX = tileX;
      lastTileY = tileY;

      // From here on, drawing is in screen coordinates; fractionToScreen applies viewMatrix
      // itself.
      canvas.restore();

      // retrieve location, if enabled
      Location myLocation = null;
      if (map.isMyLocationEnabled()) {
        myLocation = map.getMyLocation();
      }
      if (myLocation != null && map.myLocationDrawable != null) {
        fractionToScreen(
            Projection.longitudeToX(myLocation.getLongitude()),
            Projection.latitudeToY(myLocation.getLatitude()),
            scratchPoint);
        map.myLocationDrawable.location = myLocation;
        map.myLocationDrawable.x = scratchPoint[0];
        map.myLocationDrawable.y = scratchPoint[1];
        map.myLocationDrawable.draw(canvas);
      }

      // Draw all markers except the selected one, which is drawn last so it's on top of them
      int markerCount = map.markers.size();
      for (int i = 0; i < markerCount; i++) {
        long markerStart = AnalyticsEvent.now();
        Marker marker = map.markers.valueAt(i);
        fractionToScreen(marker.getXFraction(), marker.getYFraction(), scratchPoint);
        marker.x = scratchPoint[0];
        marker.y = scratchPoint[1];
        marker.rotation = mapRotation;
        if (marker != map.selectedMarker) {
          marker.draw(canvas);
        }
        AnalyticsEvent.MARKER_DRAW.record(AnalyticsEvent.now() - markerStart);
      }

      if (map.selectedMarker != null) {
        map.selectedMarker.draw(canvas);
      }

      if (showCopyrightLogo) {
        copyrightLogo.draw(canvas);
      }

      // Tiles drawn last frame but not this one get full alpha. If they reappear they show opaque,
      // and their running fade animator cancels itself in onAnimationUpdate.
      previousTiles.removeAll(currentTiles);
      if (!previousTiles.isEmpty()) {
        Iterator<Tile> leavers = previousTiles.iterator();
        while (leavers.hasNext()) {
          leavers.next().alpha = 255;
        }
        previousTiles.clear();
      }

      if (allTilesReady && map.onMapLoadedCallback != null) {
        map.notifyMapLoaded();
      }
    } finally {
      AnalyticsEvent.MAP_DRAW.record(AnalyticsEvent.now() - startTime);
    }
  }

  @Override
  public void onInvalidate(MapDrawable caller) {
    invalidate();
  }

  /**
   * Converts world fractions to screen pixels along the shortest horizontal path across the seam.
   * With the centre at 0.95 and x at 0.05, the offset -0.9 becomes +0.1. The result is in layer
   * space and is then mapped through viewMatrix.
   */
  private void fractionToScreen(
      double xFraction,
      double yFraction,
      float[] out) {
    double offset = xFraction - xCenterFraction;
    float xOffset = (float) offset;
    if (xOffset > 0.5) {
      xOffset -= 1;
    } else if (xOffset < -0.5) {
      xOffset += 1;
    }
    out[0] = centerX + xOffset * worldSize;
    out[1] = centerY + (float) (yFraction - yCenterFraction) * worldSize;
    viewMatrix.mapPoints(out);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    Tile tile = (Tile) animator.getTag();
    // A tile forced to 255 (it left the view) stops its animator instead of being dimmed again.
    if (tile.alpha < 0xFF) {
      tile.alpha = (int) animator.getAnimatedValue();
      invalidate();
    } else {
      animator.cancel();
    }
  }

  @Override
  public void onAnimationStart(ValueAnimator animator) {
    // no-op
  }

  @Override
  public void onAnimationEnd(ValueAnimator animator) {
    animator.release();
  }

  @Override
  public void onAnimationCancel(ValueAnimator animator) {
    // no-op
  }

  @Override
  public void onAnimationRepeat(ValueAnimator animator) {
    // no-op
  }

  @Override
  public void onTileLoaded(Tile tile) {
    // Only redraw for tiles that aren't above the next zoom level.
    if (tile.getBitmap() != null && tile.zoom <= zoomLevel + 1) {
      invalidate();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    map.onDestroy();
  }

  @Override
  protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);

    if (visibility == View.VISIBLE) {
      map.onResume();
    } else {
      map.onPause();
    }
  }

  /**
   * Shifts by a single world width: -0.1 becomes 0.9 and 1.2 becomes 0.2, while values in [0, 1]
   * are unchanged.
   */
  double wrapFraction(double fraction) {
    int wrapType = fraction < 0d ? 1 : fraction > 1d ? -1 : 0; // Any wrapping to be done?
    return fraction + wrapType;
  }

  /**
   * Bounds come from the rotated, scaled visible rectangle, so the visible area stays within the
   * world vertically. With centerY 500, top 0 and a 2048px world, y cannot go below about 0.244.
   */
  double clampCenterY(double y, long worldSize) {
    float upperBound = (centerY - mappedViewRect.top) / worldSize;
    float lowerBound = 1 - (mappedViewRect.bottom - centerY) / worldSize;
    if (y < upperBound) {
      y = upperBound;
    } else if (y > lowerBound) {
      y = lowerBound;
    }
    return y;
  }

  private void scrollBy(float dx, float dy) {
    // Subtracting moves the centre opposite to the finger, so content follows the drag. The deltas
    // are in layer pixels and are converted to fractions.
    xCenterFraction = wrapFraction(xCenterFraction - dx / worldSize);
    yCenterFraction = clampCenterY(yCenterFraction - dy / worldSize, worldSize);
    mapCenterX = xCenterFraction - centerOffsetX;
    mapCenterY = yCenterFraction - centerOffsetY;
  }

  /**
   * Takes the visible-centre fraction, as stored by saveState, and adds centerOffset to get
   * xCenterFraction. Before layout the offsets are unknown, so the value is kept pending.
   */
  void setCenter(double xCenterFraction, double yCenterFraction) {
    // if the map isn't laid out yet, we don't know how large it might be - delay setting the center
    if (!laidOut) {
      pendingCenterX = xCenterFraction;
      pendingCenterY = yCenterFraction;
      hasPendingCenter = true;
    } else {
      this.xCenterFraction = wrapFraction(centerOffsetX + xCenterFraction);
      this.yCenterFraction = clampCenterY(centerOffsetY + yCenterFraction, worldSize);
      this.mapCenterX = this.xCenterFraction - centerOffsetX;
      this.mapCenterY = this.yCenterFraction - centerOffsetY;
    }
  }

  boolean zoomTo(
      float zoomLevel,
      float pivotX,
      float pivotY,
      boolean animated) {
    // if the map hasn't been laid out, there is no point in attempting to zoom
    if (!laidOut) {
      pendingZoomLevel = zoomLevel;
      hasPendingZoom = true;
      return true;
    } else {
      // Splits the target, e.g. 3.5 becomes level 3 with scale 1.5, and 4.0 becomes level 4 with
      // scale 1.
      int zoomLevelInt = (int) zoomLevel;
      float zoomScale = zoomLevel % 1 + 1;
      if (animated) {
        animatedZoomRunnable.animateZoom(zoomLevel, pivotX, pivotY);
        return true;
      }
      // Above the maximum the zoom is clamped to level max with scale 2, a continuous zoom of max
      // + 1.
      if (zoomLevelInt > maxZoomLevel) {
        zoomLevelInt = maxZoomLevel;
        zoomScale = 2f;
      } else if (zoomLevelInt < minZoomLevel) {
        zoomLevelInt = minZoomLevel;
        zoomScale = 1f;
      }
      int lastZoomLevel = this.zoomLevel;
      // Relative factor applied to the matrix. Going from level 3 scale 1.9 to level 4 scale 1
      // gives 1/1.9 ≈ 0.526; combined with the doubled world, that is a net 1.05, matching 1.9 to
      // 2.0.
      float totalScale = zoomScale / this.zoomScale;
      this.zoomScale = zoomScale;
      this.zoomLevel = zoomLevelInt;
      // When the level changes, the fraction under the pivot is recorded before worldSize doubles
      // or halves. The centre is then re-solved so that the same world point stays under the
      // finger.
      if (this.zoomLevel != lastZoomLevel) {
        scratchPoint[0] = pivotX;
        scratchPoint[1] = pivotY;
        inverseMatrix.mapPoints(scratchPoint);
        double xCentre = this.xCenterFraction + (scratchPoint[0] - centerX) / worldSize;
        double yCentre = this.yCenterFraction + (scratchPoint[1] - centerY) / worldSize;
        updateZoomLevel(lastZoomLevel);
        this.xCenterFraction = xCentre - (scratchPoint[0] - centerX) / worldSize;
        this.yCenterFraction = yCentre - (scratchPoint[1] - centerY) / worldSize;
      }
      viewMatrix.postScale(totalScale, totalScale, pivotX, pivotY);
      viewMatrix.invert(inverseMatrix);
      updateViewBounds();

      this.xCenterFraction = wrapFraction(this.xCenterFraction);
      this.yCenterFraction = clampCenterY(this.yCenterFraction, worldSize);
      this.mapCenterX = this.xCenterFraction - centerOffsetX;
      this.mapCenterY = this.yCenterFraction - centerOffsetY;
      // False when clamping left the scale unchanged; pinching and the zoom animation use this to
      // stop.
      return totalScale != 1;
    }
  }

  float getZoom() {
    // Before layout, the last requested zoom is reported so chained calls such as double-tap zoom
    // build on it.
    return hasPendingZoom ? pendingZoomLevel : zoomLevel + zoomScale - 1;
  }

  private boolean zoomByScale(
      float scale,
      float pivotX,
      float pivotY) {
    // Normalises the product back into [1, 2] by moving between levels. Level 3 with scale 1.8
    // times 1.25 gives 2.25, which becomes 1.125 at level 4, i.e. zoomTo(4.125).
    float newScale = zoomScale * scale;
    int zoomStep = zoomLevel;
    while (newScale > 2f) {
      newScale /= 2f;
      ++zoomStep;
    }
    while (newScale < 1f) {
      newScale *= 2f;
      --zoomStep;
    }
    return zoomTo(zoomStep + newScale - 1, pivotX, pivotY, false);
  }

  final void rotateBy(
      float byDegrees,
      float pivotX,
      float pivotY) {
    // if the map hasn't been laid out, there is no point in attempting to rotate
    if (!laidOut) {
      pendingRotation = byDegrees;
      hasPendingRotation = true;
    } else if (hasDistinctMultitouch) {
      viewMatrix.postRotate(byDegrees, pivotX, pivotY);
      viewMatrix.invert(inverseMatrix);
      updateViewBounds();
      // The modulo keeps the accumulated angle within (-360, 360); markers read it in onDraw.
      mapRotation = (mapRotation + byDegrees) % 360;

      // Rotating changes the visible bounds, so the centre is wrapped and clamped again.
      this.xCenterFraction = wrapFraction(this.xCenterFraction);
      this.yCenterFraction = clampCenterY(this.yCenterFraction, worldSize);
      this.mapCenterX = this.xCenterFraction - centerOffsetX;
      this.mapCenterY = this.yCenterFraction - centerOffsetY;
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void postOnNextFrame(Runnable r) {
    // postOnAnimation aligns with the display frame; older platforms use a fixed 16ms delay
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      postOnAnimation(r);
    } else {
      postDelayed(r, 16);
    }
  }

  private void updateZoomLevel(int lastZoomLevel) {
    if (zoomLevel != lastZoomLevel) {
      // update overlays
      for (int i = 0, length = map.tileOverlays.size(); i < length; i++) {
        TileOverlay.invalidateZoomLevel(lastZoomLevel);
      }
    }
    // The world is 2^zoomLevel tiles per side, e.g. 16 tiles at level 4.
    tilesPerSide = 1 << this.zoomLevel;
    worldSize = tilesPerSide * map.getTileSize();
    map.notifyCameraChanged();
  }

  /**
   * Animates a zoom by applying a fixed factor once per frame and snapping to the exact target at
   * the end.
   */
  class AnimatedZoomRunnable implements Runnable {
    private float targetZoom;
    private float focusX;
    private float focusY;
    private float zoomStep;

    public void animateZoom(float targetZoom, float focusX, float focusY) {
      this.targetZoom = targetZoom;
      this.focusX = focusX;
      this.focusY = focusY;
      // 0.94786733 is 1/1.055, so zooming in and out move at the same rate. One full level takes
      // about ln 2 / ln 1.055 ≈ 13 frames.
      zoomStep = targetZoom > zoomLevel + zoomScale - 1 ? 1.055f : 0.94786733f;
      postOnNextFrame(this);
    }

    @Override
    public void run() {
      boolean canDoMore = zoomByScale(zoomStep, focusX, focusY);
      boolean zoomTo = zoomStep > 1;
      // Continue only while the zoom still changes and the target has not been passed in the
      // current direction.
      boolean shouldDoMore = zoomLevel + zoomScale - 1 < targetZoom;

      // if the zoom is maxed out, or we've already overshot the desired zoom level, stop trying
      if ((canDoMore &&
          ((shouldDoMore && zoomTo) || (!shouldDoMore && !zoomTo)))) {
        postOnNextFrame(this);
      } else {
        // snap to the exact target zoom, since our zoom steps don't land on it exactly
        zoomTo(targetZoom, focusX, focusY, false);
        map.notifyCameraChanged();
      }
      invalidate();
    }
  }

  /**
   * Drives fling scrolling through an OverScroller plus inertial scale and rotation from
   * scrollRotateHelper, reposting itself each frame until nothing moves.
   */
  class AutoAnimationsRunnable implements Runnable {

    private boolean flingStarted;

    private boolean stopped;

    private final OverScroller scroller;

    public AutoAnimationsRunnable() {
      scroller = new OverScroller(context);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        // use a custom friction for flings
        scroller.setFriction(0.035f);
      }
    }

    public void startFling(
        int viewportWidth,
        int viewportHeight,
        int velocityX,
        int velocityY) {
      // Starts at the view size with unbounded limits, so only velocity and friction end the
      // fling. The positions are used only as deltas in run.
      scroller.fling(
          viewportWidth,
          viewportHeight,
          velocityX,
          velocityY,
          Integer.MIN_VALUE,
          Integer.MAX_VALUE,
          Integer.MIN_VALUE,
          Integer.MAX_VALUE);
      flingStarted = true;
    }

    public void start() {
      stopped = false;
      postOnNextFrame(this);
    }

    /**
     * Marks the runnable so an already posted frame exits early; the scroller and helper are
     * halted at once.
     */
    public void stop() {
      stopped = true;
      scroller.forceFinished(true);
      scrollRotateHelper.stop();
    }

    @Override
    public void run() {
      boolean shouldRedraw = false;

      if (stopped) {
        map.notifyCameraChanged();
        return;
      }

      // computeScrollOffset returns false once the fling has ended or was forced to finish.
      boolean finished = !scroller.computeScrollOffset();
      if (!finished) {
        // convert touch centre to map-centred coordinates
        scratchPoint[0] = scroller.getCurrX();
        scratchPoint[1] = scroller.getCurrY();
        inverseMatrix.mapPoints(scratchPoint);
        touchCentreX = scratchPoint[0];
        touchCentreY = scratchPoint[1];

        // The first frame of a fling only sets the baseline, so the scroller's start position
        // causes no jump.
        if (flingStarted) {
          flingStarted = false;
          lastTouchX = touchCentreX;
          lastTouchY = touchCentreY;
        }

        scrollBy(touchCentreX - lastTouchX, touchCentreY - lastTouchY);
        lastTouchX = touchCentreX;
        lastTouchY = touchCentreY;
        shouldRedraw = true;
      }

      ScrollRotateAnimationHelper scrollHelper = scrollRotateHelper;

      if (scrollHelper.isScaling()) {
        // The inertial scale stops as soon as zoomByScale reports no change, e.g. at a zoom limit.
        if (zoomByScale(scrollHelper.nextScale(), pivotX, pivotY)) {
          shouldRedraw = true;
        } else {
          scrollHelper.stopScaling();
        }
      }

      if (scrollHelper.isRotating()) {
        // Inertial rotation uses the pivot from the last multitouch move.
        rotateBy(scrollHelper.nextRotation(), pivotX, pivotY);
        shouldRedraw = true;
      }

      // Keeps reposting while anything moved. Once everything has settled, the camera change is
      // announced once and the loop ends.
      if (shouldRedraw) {
        invalidate();
        postOnNextFrame(this);
      } else {
        map.notifyCameraChanged();
      }
    }
  }
}
