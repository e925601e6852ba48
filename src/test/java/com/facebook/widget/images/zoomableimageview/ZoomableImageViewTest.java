/*
 * Each test gets a fresh ZoomableImageView holding a 200x100 drawable, laid out at 400x400, and
 * reads the photo's on-screen rect and its scale. Fitting takes the smaller ratio, min(400/200,
 * 400/100) = 2, so the photo is drawn 400x200 and centred with 100 px above and below. getScale is
 * relative to that fitted size, so it reads 1.0 at the fit and zoom is clamped between 1 and 3.
 * Rotation swaps the photo's sides and takes effect on the next layout.
 */
package com.facebook.widget.images.zoomableimageview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * A 200x100 photo in a 400x400 view: fitted and centred, zoom kept within its limits, panning
 * kept on screen, and a stored rotation turning the photo's shape.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoomableImageViewTest {
  /**
   * Tolerance for the float comparisons of rects and scales.
   */
  private static final float EPSILON = 0.01f;

  private ZoomableImageView view;

  /** A drawable of a fixed size that draws nothing. */
  private static class SizedDrawable extends Drawable {
    private final int width;
    private final int height;

    SizedDrawable(int width, int height) {
      this.width = width;
      this.height = height;
    }

    @Override
    public int getIntrinsicWidth() {
      return width;
    }

    @Override
    public int getIntrinsicHeight() {
      return height;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
      return PixelFormat.OPAQUE;
    }
  }

  @Before
  public void setUp() {
    view = new ZoomableImageView(RuntimeEnvironment.getApplication());
    view.setImageDrawable(new SizedDrawable(200, 100));
    // The layout gives the view its 400x400 size, from which the fit below is expected to be
    // computed.
    view.layout(0, 0, 400, 400);
  }

  @Test
  public void photoIsFittedAndCentred() {
    assertRect(0, 100, 400, 300, view.getBitmapRect());
    // The fitted state counts as scale 1, even though the pixels are doubled.
    assertEquals(1.0f, view.getScale(), EPSILON);
  }

  @Test
  public void zoomStaysWithinLimits() {
    view.zoomTo(10f);
    // 10 is clamped to the maximum of 3.
    assertEquals(3.0f, view.getScale(), EPSILON);
    view.zoomTo(0.1f);
    // 0.1 is clamped up to 1, the fitted size.
    assertEquals(1.0f, view.getScale(), EPSILON);
  }

  @Test
  public void panningKeepsThePhotoOnScreen() {
    view.zoomTo(2f);
    view.panBy(1000f, 0f);
    RectF rect = view.getBitmapRect();
    assertEquals(0f, rect.left, EPSILON);
    // At zoom 2 the 400 px fitted width becomes 800. A pan of 1000 to the right stops once the
    // left edge reaches 0, so no empty space opens on that side.
    assertEquals(800f, rect.width(), EPSILON);
  }

  @Test
  public void rotationTurnsThePhoto() {
    view.setRotation(90);
    assertEquals(100, view.getPhotoWidth());
    assertEquals(200, view.getPhotoHeight());
    // The view is laid out again after rotating; the rect below is expected only after that
    // layout.
    view.layout(0, 0, 400, 400);
    // The rotated photo is 100x200, and the fit min(400/100, 400/200) = 2 draws it 200x400,
    // leaving (400 - 200) / 2 = 100 px on each side.
    assertRect(100, 0, 300, 400, view.getBitmapRect());
  }

  private static void assertRect(float left, float top, float right, float bottom, RectF rect) {
    assertEquals(left, rect.left, EPSILON);
    assertEquals(top, rect.top, EPSILON);
    assertEquals(right, rect.right, EPSILON);
    assertEquals(bottom, rect.bottom, EPSILON);
  }
}
