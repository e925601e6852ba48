package com.facebook.photos.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The crop screen's photo, set up as CropImageFragment does (crop square 0.6 of the shorter side,
 * zoom limit so the square keeps 180 px of the photo): the photo always covers the square, however
 * far it is panned, zoomed or turned, and zooms no further than the limit nor below 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfilePicZoomableImageViewTest {

  private static ProfilePicZoomableImageView photo(int width, int height, int orientation) {
    ProfilePicZoomableImageView view =
        new ProfilePicZoomableImageView(RuntimeEnvironment.getApplication());
    view.setMinBoundingRectRatio(0.6f);
    view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1000, 1000);
    ShapeDrawable drawable = new ShapeDrawable();
    drawable.setIntrinsicWidth(width);
    drawable.setIntrinsicHeight(height);
    view.setDrawableOrientation(ProfilePicZoomableImageView$Orientation.valueOf(orientation));
    view.setImageDrawable(drawable);
    view.setMaxScale(Math.min(height / 180f, width / 180f));
    return view;
  }

  /** Where the photo is drawn, in view coordinates. */
  private static RectF shown(ProfilePicZoomableImageView view) {
    RectF bounds = new RectF(0, 0, view.getDrawable().getIntrinsicWidth(),
        view.getDrawable().getIntrinsicHeight());
    view.getImageMatrix().mapRect(bounds);
    return bounds;
  }

  @Test
  public void photoCoversTheCropSquareWhereverItIsPannedOrTurned() {
    ProfilePicZoomableImageView view = photo(1080, 720, 90);
    assertEquals(new RectF(200, 200, 800, 800), view.getMinBoundingRect());
    // Turned, the photo's 720 px side runs across: it just fills the square's width.
    assertEquals(600f, shown(view).width(), 0.01f);
    assertEquals(900f, shown(view).height(), 0.01f);

    view.panBy(5000, -5000);
    assertEquals(200f, shown(view).left, 0.01f);
    assertEquals(800f, shown(view).bottom, 0.01f);
    view.zoomBy(3f, 900f, 100f);
    view.panBy(-5000, 5000);
    assertTrue(shown(view).contains(view.getMinBoundingRect()));
    assertEquals(800f, shown(view).right, 0.01f);
    assertEquals(200f, shown(view).top, 0.01f);
  }

  @Test
  public void zoomStopsAtTheLimitAndNeverShrinksThePhotoBelowTheSquare() {
    ProfilePicZoomableImageView view = photo(1080, 720, 0);
    view.zoomBy(100f, 500f, 500f);
    // The limit: 720 / 180 = 4 times the photo's size at zoom 1.
    assertEquals(600f * 4, shown(view).height(), 0.01f);
    view.zoomBy(0.001f, 500f, 500f);
    assertEquals(600f, shown(view).height(), 0.01f);

    ProfilePicZoomableImageView small = photo(120, 100, 0);
    small.zoomBy(2f, 500f, 500f);
    assertEquals(600f, shown(small).height(), 0.01f);
    assertTrue(shown(small).contains(small.getMinBoundingRect()));
  }
}
