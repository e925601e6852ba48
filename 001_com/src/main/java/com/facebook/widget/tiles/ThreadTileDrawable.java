/*
 * Draws up to three image tiles plus dividing lines and a badge on top. The tiles are either
 * rectangles split at a configurable fraction or pie slices of a circle. Each tile is a
 * ShapeDrawable, created lazily by setTileCount or draw, that takes the alpha, color filter and
 * bounds kept here; setBounds lays rectangles out again or gives every arc the full bounds. Shape
 * mode and split fraction may only change while tileCount is zero, and setTileBitmap then installs
 * a shader that fits a bitmap to a tile's shape. This drawable is each tile's callback and
 * forwards invalidation and scheduling to its own host.
 */
package com.facebook.widget.tiles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.common.util.SizeUtil;
import com.facebook.widget.images.PathBoundShape;
import com.facebook.widget.images.PathFittingBitmapShaderFactory;
import com.google.common.base.Preconditions;

/**
 * A drawable for profile pictures or thread tiles.
 */
class ThreadTileDrawable extends Drawable implements Drawable.Callback {
  /**
   * Paint color a tile shows while it has no bitmap shader.
   */
  private static final int PLACEHOLDER_COLOR = Color.rgb(0xee, 0xee, 0xee);
  /**
   * White at alpha 127, about half opaque, used for the divider lines.
   */
  private static final int HALF_WHITE = Color.argb(127, 255, 255, 255);

  private final Paint dividerPaint;
  private UserBadgeDrawable badgeDrawable;

  private boolean asCircle;
  /**
   * Share of the width given to the first tile; draw also places the vertical divider with it.
   */
  private float splitFraction;

  // lazily initialized tiles
  private ShapeDrawable[] tiles;
  /**
   * Number of tiles requested; 0 and 1 both produce a single tile covering the bounds.
   */
  private int tileCount = 0;

  private int alpha = 255;
  private ColorFilter colorFilter;

  public ThreadTileDrawable(Context context, AttributeSet attrs, int defStyleAttr) {

    // check if caller has enabled circle tile mode
    TypedArray a = context.obtainStyledAttributes(
        attrs, R.styleable.ThreadTileDrawable, defStyleAttr, 0);
    boolean asCircle = a.getBoolean(R.styleable.ThreadTileDrawable_asCircle, false);
    float splitFraction = a.getFloat(R.styleable.ThreadTileDrawable_bigImageWidthPercent, 0f);
    a.recycle();
    // A missing or non-positive attribute falls back to 2/3, so 90px-wide bounds split at x=60.
    if (splitFraction > 0) {
      this.splitFraction = splitFraction;
    } else {
      this.splitFraction = 2f / 3f;
    }
    // setAsCircle overwrites splitFraction with 1/2, so circle mode ignores the attribute; it runs
    // while tileCount is 0, which passes its state check.
    if (asCircle) {
      setAsCircle(true);
    }

    dividerPaint = new Paint();
    dividerPaint.setStrokeWidth(SizeUtil.dpToPx(context, 1));
    dividerPaint.setColor(HALF_WHITE);

    tiles = new ShapeDrawable[3];
    badgeDrawable = new UserBadgeDrawable(context, attrs, defStyleAttr);
  }

  /**
   * The split is forced to 1/2 because the arcs divide the circle at its vertical center, and
   * draw's divider must land on that line.
   */
  public void setAsCircle(boolean asCircle) {
    Preconditions.checkState(tileCount == 0);
    this.asCircle = asCircle;
    this.splitFraction = 1f / 2f;
  }

  public void setSplitFraction(float fraction) {
    // Only allowed in rectangle mode before any tiles are counted, and only for fractions strictly
    // between 0 and 1.
    Preconditions.checkState(!asCircle && tileCount == 0);
    Preconditions.checkArgument(fraction > 0 && fraction < 1);
    this.splitFraction = fraction;
  }

  public void setBadge(TileBadge badge) {
    badgeDrawable.setBadge(badge);
  }

  /**
   * Slot 0 always exists; slots below the count are created if missing and those above are
   * dropped, then shapes are laid out again. Going from 3 to 2 drops tiles[2], and tiles[1]
   * becomes the whole right part.
   */
  public void setTileCount(int tileCount) {
    Preconditions.checkArgument(tileCount >= 0 && tileCount <= tiles.length);
    if (tileCount == this.tileCount) {
      return;
    }

    // ensure the first tile exists, then create or drop the others
    ensureFirstTile();
    for (int i = 1; i < tiles.length; i++) {
      if (i < tileCount) {
        if (tiles[i] == null) {
          tiles[i] = createTile();
        }
      } else {
        tiles[i] = null;
      }
    }
    this.tileCount = tileCount;
    if (asCircle) {
      updateArcShapes();
    } else {
      layoutRectTiles();
    }
  }

  public void clearTileShader(int tileNumber) {
    Preconditions.checkArgument(tileNumber >= 0 && tileNumber < tiles.length);

    ShapeDrawable tile = tiles[tileNumber];
    // An empty slot or a tile with no shader factory has nothing to clear.
    if (tile == null || tile.getShaderFactory() == null) {
      return;
    }

    // When clearing the ShapeDrawable's ShaderFactory, we must also clear the paint's shader.
    Shape shape = tile.getShape();
    tile.setShaderFactory(null);
    tile.getPaint().setShader(null);
    // Setting the same shape again makes ShapeDrawable refresh the tile, which then draws in the
    // placeholder color.
    tile.setShape(shape);
  }

  public void setTileBitmap(int tileNumber, final Bitmap bitmap) {
    // Bitmaps may only go to tiles below the current count; those slots exist because setTileCount
    // created them.
    Preconditions.checkArgument(tileNumber >= 0 && tileNumber < this.tileCount && bitmap != null);
    ShapeDrawable tile = tiles[tileNumber];

    Shape shape = tile.getShape();
    final PathBoundShape pathShape = shape instanceof PathBoundShape
        ? (PathBoundShape) shape
        : null;

    // The shader factory gets the tile's path shape when it has one, so the bitmap is fitted to
    // that shape.
    tile.setShaderFactory(new PathFittingBitmapShaderFactory(pathShape, bitmap));

    // push the new bitmap and new factory into the shader immediately
    tile.setShape(shape);
  }

  /**
   * A new tile copies the current mode, alpha, color filter and bounds, so it matches tiles made
   * earlier. An arc tile starts as a full circle from 90 degrees.
   */
  private ShapeDrawable createTile() {
    Shape shape = asCircle
        ? new MutableArcShape(90, 360)
        : new RectShape();
    ShapeDrawable tile = new ShapeDrawable(shape);
    tile.setCallback(this);
    tile.setAlpha(alpha);
    tile.setColorFilter(colorFilter);
    tile.setBounds(getBounds());

    Paint paint = tile.getPaint();
    paint.setColor(PLACEHOLDER_COLOR);
    paint.setDither(true);
    paint.setFilterBitmap(true);
    return tile;
  }

  private void updateArcShapes() {
    Preconditions.checkState(asCircle);
    // Android angles start at 3 o'clock and run clockwise. 90 to 270 is the left half, 270 to 360
    // the top-right quarter, and 0 to 90 the bottom-right quarter, which matches the vertical and
    // horizontal dividers drawn in draw.
    switch (tileCount) {
      case 0:
      case 1:
        setArcAngles(0, 90, 360);
        break;
      case 2:
        // split in half
        setArcAngles(0, 90, 180);
        setArcAngles(1, 270, 180);
        break;
      default:
        // the 1st tile is big, the rest are little
        setArcAngles(0, 90, 180);
        setArcAngles(1, 270, 90);
        setArcAngles(2, 0, 90);
        break;
    }
  }

  private void setArcAngles(int tile, float startDegrees, float sweepDegrees) {
    // Tile 0 is accepted even when tileCount is 0, because ensureFirstTile keeps that slot filled.
    Preconditions.checkArgument(tile == 0 || tile >= 0 && tile < tileCount);
    Preconditions.checkState(asCircle);
    ShapeDrawable shapeDrawable = tiles[tile];
    MutableArcShape shape = (MutableArcShape) shapeDrawable.getShape();
    // The shape is pushed back into the drawable only when the angles really changed, which avoids
    // a needless refresh.
    if (shape.setAngles(startDegrees, sweepDegrees)) {
      shapeDrawable.setShape(shape);
    }
  }

  /**
   * With bounds 90 wide and 60 tall and a split of 2/3, splitX is 60. Three tiles get [0,0,60,60],
   * [60,0,90,30] and [60,30,90,60].
   */
  private void layoutRectTiles() {
    Preconditions.checkState(!asCircle);
    ensureFirstTile();

    Rect bounds = getBounds();
    int legibleWidth = bounds.width();
    int legibleLeft = bounds.left;
    int legibleRight = bounds.right;
    int legibleTop = bounds.top;
    int legibleBottom = bounds.bottom;
    // The cast truncates, so fractional pixels go to the right-hand tiles.
    int splitX = (int) (legibleLeft + legibleWidth * splitFraction);
    switch (tileCount) {
      case 0:
      case 1:
        tiles[0].setBounds(bounds);
        break;
      case 2:
        tiles[0].setBounds(legibleLeft, legibleTop, splitX, legibleBottom);
        tiles[1].setBounds(splitX, legibleTop, legibleRight, legibleBottom);
        break;
      default:
        tiles[0].setBounds(legibleLeft, legibleTop, splitX, legibleBottom);
        tiles[1].setBounds(splitX, legibleTop, legibleRight, bounds.centerY());
        tiles[2].setBounds(splitX, bounds.centerY(), legibleRight, legibleBottom);
        break;
    }
  }

  @Override
  public void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
    // Arc tiles are drawn within their full rect, and the arc angles decide which slice each one
    // covers.
    if (asCircle) {
      // with circles, all drawables fit the entire clip, they just bound themselves differently
      for (ShapeDrawable tile : tiles) {
        if (tile != null) {
          tile.setBounds(left, top, right, bottom);
        }
      }
    } else {
      // with rectangles, all drawables undergo arithmetic to derive bounds
      layoutRectTiles();
    }
    // The badge gets the full bounds; it is drawn last, above the tiles and dividers.
    badgeDrawable.setBounds(left, top, right, bottom);
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();

    // lazily initialize the first tile (this is all that's used with tileCount <= 1)
    ensureFirstTile();

    // draw all the tiles
    for (ShapeDrawable tile : tiles) {
      if (tile != null) {
        tile.draw(canvas);
      }
    }

    // draw the internal divider(s)
    if (tileCount > 1) {
      // Dividers come after the tiles so they are drawn over them.
      int left = bounds.left;
      int top = bounds.top;
      int right = bounds.right;
      int bottom = bounds.bottom;
      // The same splitFraction used for layout places the line; with circle mode's 1/2 and a width
      // of 100, x is 50.
      int x = left + (int) ((right - left) * splitFraction);
      int y = top + (bottom - top) / 2;
      canvas.drawLine(x, top, x, bottom, dividerPaint);
      // The horizontal line exists only with a third tile and spans only the right part, between
      // tiles 1 and 2.
      if (tileCount > 2) {
        canvas.drawLine(x, y, right, y, dividerPaint);
      }
    }

    // draw the badge
    badgeDrawable.draw(canvas);
  }

  private void ensureFirstTile() {
    if (tiles[0] == null) {
      tiles[0] = createTile();
    }
  }

  @Override
  public void setAlpha(int alpha) {
    // Stored so tiles created later start with the same alpha.
    this.alpha = alpha;
    for (ShapeDrawable tile : tiles) {
      if (tile != null) {
        tile.setAlpha(alpha);
      }
    }
    badgeDrawable.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    // Stored so tiles created later get the same filter.
    this.colorFilter = colorFilter;
    for (ShapeDrawable tile : tiles) {
      if (tile != null) {
        tile.setColorFilter(colorFilter);
      }
    }
    badgeDrawable.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    // Starts from OPAQUE and merges each existing tile and the badge through resolveOpacity, so
    // any translucent part makes the result translucent.
    int opacity = PixelFormat.OPAQUE;
    for (ShapeDrawable tile : tiles) {
      if (tile != null) {
        opacity = Drawable.resolveOpacity(opacity, tile.getOpacity());
      }
    }
    opacity = Drawable.resolveOpacity(opacity, badgeDrawable.getOpacity());
    return opacity;
  }

  @Override
  public void invalidateDrawable(Drawable who) {
    // Redraw requests from any tile redraw this whole drawable.
    invalidateSelf();
  }

  @Override
  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    scheduleSelf(what, when);
  }

  @Override
  public void unscheduleDrawable(Drawable who, Runnable what) {
    unscheduleSelf(what);
  }
}
