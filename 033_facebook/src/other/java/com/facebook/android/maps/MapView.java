/*
 * Shows a tiled, zoomable and rotatable map as an Android view. The camera is a center in world
 * fractions (0 to 1 on each axis), an integer zoomLevel that fixes the tile grid, and a world
 * matrix that carries the fractional zoomScale and rotation; gesture callbacks change these
 * through scrollBy, scaleBy, rotateBy and setZoom, each of which re-derives the transform and
 * keeps the center wrapped horizontally and clamped vertically. onDraw paints tile overlays in
 * world space, spiraling out from the middle, then restores screen space for shapes, markers and
 * the logo. Camera changes requested before the first layout are held as pending values and
 * applied in onLayout.
 */
package com.facebook.android.maps;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.android.maps.internal.CopyrightLogoDrawable;
import com.facebook.android.maps.internal.FacadeTile;
import com.facebook.android.maps.internal.FacebookTileProvider;
import com.facebook.android.maps.internal.GestureDetector;
import com.facebook.android.maps.internal.GestureDetector$Listener;
import com.facebook.android.maps.internal.GrandCentralDispatch;
import com.facebook.android.maps.internal.GrandCentralDispatch$Dispatchable;
import com.facebook.android.maps.internal.RectD;
import com.facebook.android.maps.internal.ScrollRotateAnimationHelper;
import com.facebook.android.maps.internal.ValueAnimator;
import com.facebook.android.maps.internal.ValueAnimator$AnimatorListener;
import com.facebook.android.maps.internal.ValueAnimator$AnimatorUpdateListener;
import com.facebook.android.maps.internal.analytics.AnalyticsEvent;
import com.facebook.android.maps.model.Marker;
import com.facebook.android.maps.model.Tile;
import com.facebook.android.maps.model.TileOverlay;
import com.facebook.android.maps.model.TileOverlay$Listener;
import com.facebook.android.maps.model.TileProvider;

import java.util.HashSet;

public class MapView
        extends FrameLayout
        implements GestureDetector$Listener, ValueAnimator$AnimatorListener,
        ValueAnimator$AnimatorUpdateListener, TileOverlay$Listener {

    Context context;

    /**
     * Displayed zoom is zoomLevel + zoomScale - 1; for non-negative zooms setZoom and scaleBy keep
     * zoomScale from 1 up to 2, carrying whole doublings into zoomLevel.
     */
    float zoomScale;
    int zoomLevel;

    int width;
    int height;
    float centerX;
    float centerY;

    protected float rotation;

    /**
     * Camera position as fractions of the world width and height; x is wrapped into 0..1 and y is
     * clamped so the visible span stays inside the world.
     */
    double centerFractionX = 0.5;
    double centerFractionY = 0.5;

    /**
     * World fraction shown at the middle of the view, centerFraction minus the matrix offset;
     * saveState stores it and setCenterFraction takes values in the same terms.
     */
    double savedCenterFractionX = centerFractionX;
    double savedCenterFractionY = centerFractionY;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private int lastTileCols;
    private int lastTileRows;
    private int lastTileStartX;
    private int lastTileStartY;

    private final FacadeTile facadeTile;

    /**
     * Tiles drawn in the current and the previous frame; the sets are swapped each frame so tiles
     * that left the view can be found without allocating.
     */
    private HashSet<Tile> drawnTiles = new HashSet<Tile>(64);
    private HashSet<Tile> previousTiles = new HashSet<Tile>(64);

    private final RectF screenRect = new RectF();
    private final RectF visibleMargin = new RectF();
    final RectD tileBounds = new RectD();

    private float density;

    private boolean hasMultitouch;
    private boolean hasAnimationApi;

    /**
     * Pending values hold zoom, center and rotation requested before the first layout, when size
     * and transform are still unknown; onLayout applies and clears them.
     */
    private boolean hasPendingZoom = false;
    private float pendingZoom = 0;

    private boolean hasPendingCenter = false;
    private double pendingCenterX = 0;
    private double pendingCenterY = 0;

    private boolean hasPendingRotation = false;
    private float pendingRotation = 0;

    private boolean laidOut;

    /**
     * Maps world-pixel space, laid out around the view center, to the screen; inverseMatrix is
     * re-inverted after every change and is read by the gesture detector, Projection and the
     * animation runnable.
     */
    private final Matrix worldMatrix = new Matrix();
    final Matrix inverseMatrix = new Matrix();

    final float[] tmpPoint = new float[2];

    /**
     * Distance in world fractions by which the matrix moves the view's middle away from
     * centerFraction; set by updateTransform.
     */
    private double offsetX = 0;
    private double offsetY = 0;

    /**
     * Last gesture focus, reused as the pivot when the animation runnable keeps scaling or
     * rotating after the gesture ends.
     */
    float focusX;
    float focusY;

    boolean allTilesDrawn;

    /**
     * Size of the whole world at zoomLevel before matrix scaling: worldTileCount tiles of
     * map.getTileSize() pixels, both set in updateZoomLevel.
     */
    long worldPixelSize;
    private int worldTileCount;

    ScrollRotateAnimationHelper animationHelper;
    private GestureDetector gestureDetector;
    private MapView$AutoAnimationsRunnable autoAnimationsRunnable;
    private MapView$AnimatedZoomRunnable zoomRunnable;
    private boolean scrolling;

    private boolean showCopyrightLogo;
    private CopyrightLogoDrawable copyrightLogo;

    /**
     * Largest number of tiles estimated visible in any frame so far; it only grows.
     */
    private int maxVisibleTiles;

    private boolean hasLoggedEstimate;

    FacebookMap map;

    private int maxZoom;
    private int minZoom;

    private UiSettings uiSettings;

    /**
     * Natural log of 2, used to take base-2 logarithms.
     */
    static final double LN2 = Math.log(2);

    {
        facadeTile = new FacadeTile();
    }

    public MapView(Context context) {
        super(context);
        init(context, new FacebookMapOptions());
    }

    public MapView(Context context, FacebookMapOptions options) {
        super(context);
        init(context, options);
    }

    private void init(Context context, FacebookMapOptions options) {
        // Needed because a FrameLayout skips onDraw by default.
        setWillNotDraw(false);
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
        this.gestureDetector = new GestureDetector(context, this);
        this.gestureDetector.setInverseMatrix(inverseMatrix);
        // Rotation is applied only on devices reporting distinct multitouch, see rotateBy.
        this.hasMultitouch = this.context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
        // Scale and rotation inertia tracking is used only from API 11 onward.
        this.hasAnimationApi = Build.VERSION.SDK_INT >= 11;
        this.animationHelper = new ScrollRotateAnimationHelper();
        this.zoomRunnable = new MapView$AnimatedZoomRunnable(this);
        this.autoAnimationsRunnable = new MapView$AutoAnimationsRunnable(this);

        map = new FacebookMap(this, options);
        uiSettings = map.getUiSettings();

        maxZoom = (int) map.getMaxZoom();
        minZoom = (int) map.getMinZoom();
        zoomScale = 1;
        zoomLevel = minZoom;

        copyrightLogo = new CopyrightLogoDrawable(map);
    }

    public final FacebookMap getMap() {
        return map;
    }

    /**
     * Rebuilds the camera from a bundle written by saveState: zoom is recombined as level + scale
     * - 1 and applied about the view center, and rotation is added through rotateBy; before layout
     * each call is stored as pending instead.
     */
    public final void restoreState(Bundle savedInstanceState){
        if (savedInstanceState != null) {
            setCenterFraction(
                    savedInstanceState.getDouble("xCenterFraction"),
                    savedInstanceState.getDouble("yCenterFraction"));
            setZoom(
                    savedInstanceState.getFloat("scale") +
                            savedInstanceState.getInt("zoom") - 1,
                    centerX,
                    centerY,
                    false
            );
            rotateBy(savedInstanceState.getFloat("rotation"), centerX, centerY);
        }
    }

    public final void onDestroy() {

    }

    /**
     * Stores the fraction shown at the middle of the view rather than centerFraction, because
     * centerFraction depends on the matrix offset at save time.
     */
    public final void saveState(Bundle outState) {
        outState.putDouble("xCenterFraction", savedCenterFractionX);
        outState.putDouble("yCenterFraction", savedCenterFractionY);
        outState.putInt("zoom", zoomLevel);
        outState.putFloat("scale", zoomScale);
        outState.putFloat("rotation", rotation);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = getWidth();
        height = getHeight();
        centerX = width / 2f;
        centerY = height / 2f;

        int dim = Math.max(height, width);

        // Finds the smallest zoom at which the world covers the longer view side. With 256-pixel
        // tiles and a 1080-pixel side: ceil(1080/256) = 5 tiles, log2(5) = 2.32 rounds up to 3, so
        // 8 tiles (2048 pixels). A zero side gives log(0) = negative infinity, which casts to the
        // smallest int, so the map's own minimum wins.
        int minTiles = (int) Math.ceil(dim * 1d / map.getTileSize());
        int minDim = (int) Math.ceil(Math.log(minTiles) / LN2);
        minZoom = Math.max(minDim, (int) map.getMinZoom());

        int oldZoomLevel = zoomLevel;
        // Enforce the minimum zoom by resetting the scale.
        if (zoomLevel < minZoom) {
            zoomScale = 1;
            zoomLevel = minZoom;
        }
        updateZoomLevel(oldZoomLevel);
        updateTransform();

        float scaledHeightThresh = 250.0f * this.density;
        this.showCopyrightLogo = this.width >= scaledHeightThresh &&
                this.height >= scaledHeightThresh;

        // laidOut must be true before the pending values are applied, otherwise the setters would
        // queue them again.
        laidOut = true;

        if (hasPendingCenter) {
            setCenterFraction(pendingCenterX, pendingCenterY);
            hasPendingCenter = false;

        }

        if (hasPendingZoom) {
            setZoom(pendingZoom, centerX, centerY, false);
            hasPendingZoom = false;
        }

        if (hasPendingRotation) {
            rotateBy(pendingRotation, centerX, centerY);
            hasPendingRotation = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch handling time is added to MAP_TOUCH even when the detector throws.
        long start = AnalyticsEvent.now();
        try {
            return gestureDetector.onTouchEvent(event);
        } finally {
            AnalyticsEvent.MAP_TOUCH.addTime(AnalyticsEvent.now() - start);
        }
    }

    @Override
    public void onDown(float x, float y) {
        scrolling = false;
        map.onTouchDown();
        // A new touch halts any fling, scale or rotation inertia.
        autoAnimationsRunnable.stop();

        if (map.focusedMarker != null && map.focusedMarker.containsPoint(x, y)) {
            map.focusedMarker.onPress();
        }
    }

    @Override
    public void onUp(float x, float y) {
        // After a drag the camera change is reported here unless a fling is running, in which case
        // the runnable reports it when it settles.
        if (scrolling && !autoAnimationsRunnable.running) {
            map.notifyCameraChanged();
        }

        if (map.focusedMarker != null)
        {
            map.focusedMarker.onRelease();
        }
    }

    @Override
    public void onTap(float x, float y) {
        map.handleTap(x, y);
    }

    @Override
    public void onTwoFingerTap(float x, float y) {
        if (uiSettings.isZoomGesturesEnabled()) {
            // Animates to Math.round(zoom - 1) about the view center: zoom 4.6 goes to 4, zoom 4.2
            // goes to 3.
            setZoom(Math.round(getZoom() - 1), width / 2, height / 2, true);
        }
    }

    @Override
    public void onLongPress(float x, float y) {
        map.handleLongPress(x, y);
    }

    @Override
    public void onDoubleTap(float x, float y) {
        if (map.handleDoubleTap(x, y))
        {
            return;
        }

        if (uiSettings.isZoomGesturesEnabled()) {
            // Animates to Math.round(zoom + 1) about the tapped point, unless the map consumed the
            // double tap.
            setZoom(Math.round(getZoom() + 1), x, y, true);
        }

    }

    @Override
    public void onScroll(float dx, float dy) {
        if (uiSettings.isScrollGesturesEnabled()) {
            scrollBy(dx, dy);
            invalidate();
            scrolling = true;
        }
    }

    @Override
    public void onScale(float scale, float fx, float fy) {
        if (uiSettings.isZoomGesturesEnabled()) {
            focusX = fx;
            focusY = fy;
            // The helper only tracks scales that changed the zoom, so pinching against a zoom
            // limit builds up no inertia.
            if (scaleBy(scale, fx, fy) && hasAnimationApi) {
                animationHelper.trackScale(scale);
            }
            invalidate();
        }
    }

    @Override
    public void onRotate(float rotation, float fx, float fy) {
        if (uiSettings.isRotateGesturesEnabled()) {
            focusX = fx;
            focusY = fy;
            rotateBy(rotation, fx, fy);
            if (hasAnimationApi) {
                animationHelper.trackRotation(rotation);
            }
            invalidate();
        }
    }

    @Override
    public void onFling(float velocityX, float velocityY) {
        if (uiSettings.isScrollGesturesEnabled()) {
            // Velocities are truncated to int for the OverScroller; the runnable turns its
            // positions into scroll steps.
            autoAnimationsRunnable.fling(width, height, (int) velocityX, (int) velocityY);
            autoAnimationsRunnable.start();
        }
    }

    @Override
    public void onScaleEnd() {
        if (uiSettings.isZoomGesturesEnabled()) {
            // Lets the runnable continue any scaling the helper tracked during the pinch.
            autoAnimationsRunnable.start();
        }
    }

    @Override
    public void onRotateEnd() {
        if (uiSettings.isRotateGesturesEnabled()) {
            autoAnimationsRunnable.start();
        }
    }

    private void updateTransform() {
        // Recomputes derived geometry after the matrix or zoom level changes: screenRect becomes
        // the bounding box of the view mapped back into world-pixel space, which is larger than
        // the view when rotated.
        screenRect.left = 0;
        screenRect.right = width;
        screenRect.top = 0;
        screenRect.bottom = height;
        inverseMatrix.mapRect(screenRect);

        tmpPoint[0] = centerX;
        tmpPoint[1] = centerY;
        inverseMatrix.mapPoints(tmpPoint);
        // The view's middle mapped back lies this many world fractions from centerFraction;
        // setCenterFraction and savedCenterFraction use it to convert between the two.
        offsetX = (centerX - tmpPoint[0]) / worldPixelSize;
        offsetY = (centerY - tmpPoint[1]) / worldPixelSize;

        // Visible extents around centerFraction in world fractions: left and top come out
        // negative, right and bottom positive.
        visibleMargin.left = -(centerX - screenRect.left) / worldPixelSize;
        visibleMargin.right = (screenRect.right - centerX) / worldPixelSize;
        visibleMargin.top = -(centerY - screenRect.top) / worldPixelSize;
        visibleMargin.bottom = (screenRect.bottom - centerY) / worldPixelSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long globalStart = AnalyticsEvent.now();
        try {

            super.onDraw(canvas);
            canvas.drawColor(0xfff0ede5);

            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            // Tiles are drawn in world-pixel space; the matrix applies zoomScale and rotation on
            // the way to the screen.
            canvas.concat(worldMatrix);

            int sz = map.getTileSize();
            // Visible world range in fractions; a left edge below 0 or right edge above 1 is
            // wrapped once so the first column index stays inside the world.
            tileBounds.left = centerFractionX + visibleMargin.left;
            tileBounds.top = centerFractionY + visibleMargin.top;
            tileBounds.right = centerFractionX + visibleMargin.right;
            tileBounds.bottom = centerFractionY + visibleMargin.bottom;
            if (tileBounds.left < 0) {
                tileBounds.left += 1;
            }
            if (tileBounds.right > 1) {
                tileBounds.right -= 1;
            }

            // fx splits into a whole tile index and a fraction. With 8 tiles and left = 0.30: fx =
            // 2.4, the first column is tile 2, and it starts 0.4 tiles left of screenRect.left.
            double fx = tileBounds.left * worldTileCount;
            double fy = tileBounds.top * worldTileCount;

            int offsetX = (int) fx;
            int offsetY = (int) fy;
            double startX = screenRect.left - sz * (fx - offsetX);
            double startY = screenRect.top - sz * (fy - offsetY);

            int estimatedVisibleTiles = 0;

            // estimate the number of visible tiles
            for (float x = (float) startX; x < screenRect.right; x += sz) {
                for (float y = (float) startY; y < screenRect.bottom; y += sz) {
                    if (!canvas.quickReject(x, y, x + sz, y + sz,
                            Canvas.EdgeType.BW)) {
                        estimatedVisibleTiles++;
                    }
                }
            }

            // tell the overlays the largest number of tiles seen so far
            int numOverlays = map.tileOverlays.size();
            // Overlays are told only when the count exceeds every earlier frame.
            if (estimatedVisibleTiles > maxVisibleTiles)
            {
                maxVisibleTiles = estimatedVisibleTiles;
                for (int i = 0; i < numOverlays; i++)
                {
                    map.tileOverlays.get(i).setMaxVisibleTiles(maxVisibleTiles);
                }
            }

            int cols =
                    (int) Math.ceil((screenRect.right - startX) / sz);
            int rows =
                    (int) Math.ceil((screenRect.bottom - startY) / sz);

            // When the grid size or its first tile changes, overlays are notified for the current
            // zoom level.
            if (cols != lastTileCols ||
                    rows != lastTileRows ||
                    offsetX != lastTileStartX ||
                    offsetY != lastTileStartY) {
                TileOverlay.onVisibleTilesChanged(zoomLevel);
                lastTileCols = cols;
                lastTileRows = rows;
                lastTileStartX = offsetX;
                lastTileStartY = offsetY;
            }

            // Last frame's drawn tiles become previousTiles, and this frame fills the set emptied
            // at the end of the previous frame.
            HashSet<Tile> tmpTileSet = previousTiles;
            previousTiles = drawnTiles;
            drawnTiles = tmpTileSet;

            Bitmap notFoundTile = TileProvider.NO_TILE.getBitmap();

            int midCol = (cols - 1) / 2;
            int midRow = (rows - 1) / 2;
            int tileCount = rows * cols;
            // worldTileCount is a power of two, so masking with it minus one wraps column indices:
            // with 8 tiles, column 9 becomes 1.
            int tileCountMask = worldTileCount - 1;

            allTilesDrawn = true;
            int tilesDrawn = 0;

            // draw tiles spiraling outward from the center tile
            for (int i = 0; i < numOverlays; i++) {
                int col = 0, row = 0;
                int dx = 0, dy = -1;

                TileOverlay overlay = map.tileOverlays.get(i);

                for (int tileNo = 0; tileNo < tileCount; tileNo++) {
                    int x = midCol + col;
                    int y = midRow + row;
                    float drawX = (float) (x * sz + startX);
                    float drawY = (float) (y * sz + startY);

                    int worldX = (offsetX + x) & tileCountMask;
                    int worldY = offsetY + y;
                    // only draw tiles that lie inside the world's vertical range
                    // and are not clipped away
                    if ( 0 <= worldY &&
                            worldY < worldTileCount &&
                            !canvas.quickReject(drawX, drawY, drawX + sz,
                                    drawY + sz, Canvas.EdgeType.BW)) {
                        // Reset per cell because fading tiles lower the paint alpha.
                        paint.setAlpha(255);
                        overlay.getTile(worldX, worldY, zoomLevel, facadeTile, this);
                        if (facadeTile.loaded) {
                            Tile tile = facadeTile.tile;

                            if (overlay.isFadeInEnabled()) {
                                // A tile seen for the first time (alpha 0) starts a 350 ms fade
                                // from 1 to 255 tagged with the tile, and alpha 1 marks it as
                                // started; for tiles already fading or shown, the base overlay
                                // draws the NO_TILE bitmap underneath first.
                                if (tile.alpha == 0) {
                                    tile.alpha = 1;
                                    final ValueAnimator animator = ValueAnimator.ofInt(1, 255).setDuration(350);
                                    animator.addUpdateListener(this);
                                    animator.addListener((ValueAnimator$AnimatorListener) this);
                                    animator.setTag(tile);
                                    animator.start();
                                } else if (i == 0) {
                                    canvas.drawBitmap(notFoundTile, drawX, drawY, paint);
                                }
                                paint.setAlpha(tile.alpha);
                            }

                            facadeTile.draw(canvas, paint, drawX, drawY);
                            drawnTiles.add(facadeTile.tile);
                        } else if (i == 0) {
                            facadeTile.draw(canvas, paint, drawX, drawY);
                            paint.setAlpha(200);
                            canvas.drawBitmap(notFoundTile, drawX, drawY, paint);
                            allTilesDrawn = false;
                        }
                        // Summed over all overlays, while the estimate counts each cell once.
                        tilesDrawn += 1;
                    }

                    // At each corner of the spiral the direction (dx, dy) turns clockwise on
                    // screen to (-dy, dx).
                    if (col == row ||
                            (col < 0 && -col == row) ||
                            (col > 0 && col == 1 - row)) {
                        int tmp = dx;
                        dx = -dy;
                        dy = tmp;
                    }

                    x = midCol + col + dx;
                    y = midRow + row + dy;
                    if ( x >= 0 && x < cols && y >= 0 && y < rows) {
                        col += dx;
                        row += dy;
                    } else {
                        col = ((dy >> 1) & 1) + (((dx & 1) << 1) - 1) * col;
                        row = (((dy & 1) << 1) - 1) * row + ((-dx >> 1) & 1);
                        dx = -dx;
                        dy = -dy;
                    }
                }
            }

            // Logged at most once per view.
            if (estimatedVisibleTiles != tilesDrawn && !hasLoggedEstimate) {
                AnalyticsEvent.TILE_COUNT_MISMATCH.log("Estimated: " +
                        estimatedVisibleTiles + ", " +
                        "Actual: " + tilesDrawn);
                hasLoggedEstimate = true;
            }

            // restore convas to not be in the world space so markers, polylines,
            // polygons can all correctly be in a screen space
            canvas.restore();

            // Shapes, the location overlay and markers follow in screen space in this order, so
            // markers sit on top.
            int numPolygons = map.polygons.size();
            for (int i = 0; i < numPolygons; i++)
            {
                map.polygons.get(i).draw(canvas);
            }

            int numPolylines = map.polylines.size();
            for (int i = 0; i < numPolylines; i++)
            {
                map.polylines.get(i).draw(canvas);
            }

            if (map.isMyLocationEnabled())
            {
                map.myLocationOverlay.draw(canvas);
            }

            int markerCount = map.markers.size();
            for (int i = 0; i < markerCount; i++)
            {
                long mstart = AnalyticsEvent.now();
                Marker marker = map.markers.valueAt(i);
                // The focused marker is skipped here and drawn after all others so it stays on
                // top.
                if (marker != map.focusedMarker) {
                    marker.draw(canvas);
                }
                AnalyticsEvent.MARKER_DRAW.addTime(AnalyticsEvent.now() - mstart);
            }

            if (map.focusedMarker != null)
            {
                map.focusedMarker.draw(canvas);
            }

            if (showCopyrightLogo) {
                copyrightLogo.draw(canvas);
            }

            // Tiles drawn last time but not this time get full alpha again
            previousTiles.removeAll(drawnTiles);
            // A returning tile with alpha 255 skips the fade-in, and onAnimationUpdate cancels any
            // fade still running for it; clearing leaves the set empty for the next frame's swap.
            if (!previousTiles.isEmpty()) {
                for (Tile tile : previousTiles) {
                    tile.alpha = 255;
                }
                previousTiles.clear();
            }

            // Called on every frame in which the base overlay had every visible cell loaded, while
            // a callback is set.
            if (allTilesDrawn && map.onMapLoadedCallback != null)
            {
                map.dispatchMapLoaded();
            }

        } finally {
            AnalyticsEvent.MAP_DRAW.addTime(AnalyticsEvent.now() - globalStart);
        }
    }

    /**
     * Converts a world fraction to screen pixels: the x offset from the center is wrapped into
     * -0.5..0.5 so the nearest copy across the antimeridian is used (center 0.95 and point 0.05
     * give 0.1, not -0.9), then scaled by worldPixelSize around the view center and passed through
     * worldMatrix.
     */
    void worldToScreen(double wx, double wy, float[] out) {
        float ox = (float) (wx - centerFractionX);
        float oy = (float) (wy - centerFractionY);
        if (ox > 0.5) {
            ox -= 1;
        } else if (ox < -0.5) {
            ox += 1;
        }
        out[0] = ox * worldPixelSize + this.centerX;
        out[1] = oy * worldPixelSize + this.centerY;
        this.worldMatrix.mapPoints(out);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Tile tile = (Tile) animator.getTag();
        // Stops the fade once the tile's alpha has reached 255, which onDraw sets when a tile
        // leaves view.
        if (tile.alpha < 255) {
            tile.alpha = animator.getAnimatedValue();
            invalidate();
        } else {
            animator.cancel();
        }
    }

    @Override
    public void onAnimationStart(ValueAnimator valueAnimator) {

    }

    @Override
    public void onAnimationEnd(ValueAnimator valueAnimator) {
        // Drops the view as listener once the fade ends.
        valueAnimator.removeAllListeners();
    }

    @Override
    public void onAnimationCancel(ValueAnimator valueAnimator) {

    }

    @Override
    public void onAnimationRepeat(ValueAnimator valueAnimator) {

    }

    @Override
    public void onTileLoaded(Tile tile) {
        if (tile.getBitmap() != null) {
            // Redraws only for tiles with a bitmap at no more than one level above the current
            // zoom level.
            if (tile.zoom <= zoomLevel + 1) {
                invalidate();
            }
        }
    }

    @Override
    public void onTileEvent(int x, int y, int zoom, int type) {

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FacebookTileProvider.onConfigurationChanged();
        map.onConfigurationChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        GrandCentralDispatch.cancel("fullRelease");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        map.release();

        // Detaching releases at once and schedules map.fullRelease after 2000 ms under the tag
        // "fullRelease", which onAttachedToWindow cancels if the view comes back first.
        GrandCentralDispatch.dispatchDelayed(new GrandCentralDispatch$Dispatchable() {
            @Override
            public void run() {
                map.fullRelease();
            }
        }, "fullRelease", 2000);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            map.onWindowVisible();
        }
        else {
            map.onWindowHidden();
        }
    }

    //--------------------------------------------------------------------------

    double wrapFraction(double f) {
        // Adds or subtracts 1 only once, so input must lie within -1..2: 1.2 becomes 0.2 and -0.1
        // becomes 0.9, while 0 and 1 stay as they are.
        return f + ((f < 0) ? 1 : (f > 1) ? -1 : 0);
    }

    /**
     * Limits the center so the visible span above and below it stays inside 0..1. If the view is
     * taller than the world, top exceeds bottom and the first branch pins the value to top.
     */
    double clampFractionY(double yFrac, long worldPixelSize) {
        float top = (centerY - screenRect.top) / worldPixelSize;
        float bottom = 1 - (screenRect.bottom - centerY) / worldPixelSize;
        if (yFrac < top) {
            yFrac = top;
        } else if (yFrac > bottom) {
            yFrac = bottom;
        }
        return yFrac;
    }

    @TargetApi(16)
    void postRunnable(Runnable runnable) {
        // From API 16 the runnable runs on the next animation frame; earlier versions wait 16 ms.
        if (Build.VERSION.SDK_INT >= 16) {
            postOnAnimation(runnable);
        } else {
            postDelayed(runnable, 16);
        }
    }

    //--------------------------------------------------------------------------

    final void scrollBy(float dx, float dy) {
        // Dividing by worldPixelSize turns the pixel deltas into fractions; the center moves
        // opposite to the drag.
        centerFractionX = wrapFraction(centerFractionX - dx / worldPixelSize);
        centerFractionY = clampFractionY(centerFractionY - dy / worldPixelSize, worldPixelSize);
        savedCenterFractionX = centerFractionX - offsetX;
        savedCenterFractionY = centerFractionY - offsetY;
    }

    //--------------------------------------------------------------------------

    void setCenterFraction(double xFrac, double yFrac) {
        // Takes the fraction wanted at the middle of the view and adds the matrix offset to get
        // centerFraction.
        if (!laidOut) {
            pendingCenterX = xFrac;
            pendingCenterY = yFrac;
            hasPendingCenter = true;
        } else {
            centerFractionX = wrapFraction(xFrac + offsetX);
            centerFractionY = clampFractionY(yFrac + offsetY, worldPixelSize);
            savedCenterFractionX = centerFractionX - offsetX;
            savedCenterFractionY = centerFractionY - offsetY;
        }
    }

    //--------------------------------------------------------------------------

    boolean setZoom(float zoom, float pivotX, float pivotY, boolean animate) {
        // Before layout only the target is remembered, and true is returned.
        if (!laidOut) {
            pendingZoom = zoom;
            hasPendingZoom = true;
            return true;
        }

        // Splits zoom into level and scale: 3.4 gives level 3 and scale 1.4.
        int newZoomLevel = (int) zoom;
        float newZoomScale = ((zoom % 1) + 1);

        // Animated requests return before clamping; the runnable ends with a non-animated call,
        // which clamps.
        if (animate) {
            zoomRunnable.start(zoom, pivotX, pivotY);
            return true;
        }

        // Out-of-range zoom is pinned: above maxZoom to maxZoom with scale 2, below minZoom to
        // minZoom with scale 1.
        if (newZoomLevel > maxZoom) {
            newZoomLevel = maxZoom;
            newZoomScale = 2;
        } else if (newZoomLevel < minZoom) {
            newZoomLevel = minZoom;
            newZoomScale = 1;
        }
        int oldZoomLevel = zoomLevel;
        float scale = newZoomScale / zoomScale;
        zoomScale = newZoomScale;
        zoomLevel = newZoomLevel;
        // Each level step doubles or halves worldPixelSize, so the pivot's fraction is measured
        // with the old size and the center re-solved with the new one.
        if (zoomLevel != oldZoomLevel) {
            // keep the world point under the pivot fixed across the level change
            tmpPoint[0] = pivotX;
            tmpPoint[1] = pivotY;
            inverseMatrix.mapPoints(tmpPoint);
            double x1 = centerFractionX + (tmpPoint[0] - centerX) / worldPixelSize;
            double y1 = centerFractionY + (tmpPoint[1] - centerY) / worldPixelSize;
            updateZoomLevel(oldZoomLevel);
            centerFractionX = x1 - (tmpPoint[0] - centerX) / worldPixelSize;
            centerFractionY = y1 - (tmpPoint[1] - centerY) / worldPixelSize;
        }
        // The matrix takes only the ratio of new to old zoomScale, about the pivot: going from 1.4
        // to 1.6 scales by about 1.14.
        worldMatrix.postScale(scale, scale, pivotX, pivotY);
        worldMatrix.invert(inverseMatrix);
        updateTransform();

        centerFractionX = wrapFraction(centerFractionX);
        centerFractionY = clampFractionY(centerFractionY, worldPixelSize);
        savedCenterFractionX = centerFractionX - offsetX;
        savedCenterFractionY = centerFractionY - offsetY;

        // False when the scale did not change, as at a zoom limit; the zoom runnable and the
        // inertia scaling both stop on it.
        return scale != 1;
    }

    //--------------------------------------------------------------------------


    float getZoom() {
        // Before layout the pending zoom is reported.
        return hasPendingZoom ? pendingZoom : zoomLevel + zoomScale - 1;
    }

    //--------------------------------------------------------------------------

    final boolean scaleBy(float scaleFactor, float pivotX, float pivotY) {
        // Multiplies zoomScale and carries whole doublings into the level, keeping the scale
        // within 1..2: 1.8 x 1.25 = 2.25 halves to 1.125 with the level raised by one.
        float unfixedScale = zoomScale * scaleFactor;
        int newZoomLevel = zoomLevel;
        while (unfixedScale > 2) {
            unfixedScale /= 2;
            newZoomLevel++;
        }
        while (unfixedScale < 1) {
            unfixedScale *= 2;
            newZoomLevel--;
        }

        return setZoom(newZoomLevel + unfixedScale - 1, pivotX, pivotY, false);
    }

    //--------------------------------------------------------------------------

    final void rotateBy(float angle, float pivotX, float pivotY) {
        // Before layout only the latest angle is kept; later calls replace it rather than add to
        // it.
        if (!laidOut) {
            pendingRotation = angle;
            hasPendingRotation = true;
            return;
        }

        // Without distinct multitouch the call has no effect.
        if (hasMultitouch) {
            worldMatrix.postRotate(angle, pivotX, pivotY);
            worldMatrix.invert(inverseMatrix);
            updateTransform();
            // Degrees modulo 360; Java's % keeps the sign, so the value lies strictly between -360
            // and 360.
            rotation = (rotation + angle) % 360;

            centerFractionX = wrapFraction(centerFractionX);
            centerFractionY = clampFractionY(centerFractionY, worldPixelSize);
            savedCenterFractionX = centerFractionX - offsetX;
            savedCenterFractionY = centerFractionY - offsetY;
        }
    }

    private void updateZoomLevel(int prevZoomLevel)
    {
        // Overlays are notified with the previous level when the level changes.
        if (zoomLevel != prevZoomLevel)
        {
            TileOverlay.onVisibleTilesChanged(prevZoomLevel);
        }

        // Level 3 with 256-pixel tiles gives 8 tiles across and 2048 pixels; the camera change is
        // reported on every call.
        worldTileCount = 1 << zoomLevel;
        worldPixelSize = worldTileCount * map.getTileSize();

        map.notifyCameraChanged();
    }

}
