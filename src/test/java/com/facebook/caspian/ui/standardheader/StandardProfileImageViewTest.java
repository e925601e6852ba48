/*
 * Checks the edit icon by drawing the view into a bitmap-backed canvas that records every
 * rectangle passed to drawRect. The recorded rectangles are compared with the icon's intrinsic
 * size placed in the bottom-right corner of a 200x200 layout. The fallback check binds two models
 * in a row and fires the controller listener's final-image callback directly after each bind. It
 * then reads fallbackImageParams to see which URI the view kept.
 */
package com.facebook.caspian.ui.standardheader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile picture shows its edit icon, in its bottom-right corner, when the model asks for it
 * (and has a fallback), and not when it does not; bound to another model, it loads that model's
 * fallback picture.
 */
@RunWith(RobolectricTestRunner.class)
public class StandardProfileImageViewTest {
  /**
   * One side length is used for measuring, for layout and for the canvas bitmap, so the view's
   * bounds and the drawing area match.
   */
  private static final int SIZE = 200;

  @Test
  public void theEditIconIsShownWhenAskedForAndNotOtherwise() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Drawable icon = activity.getResources().getDrawable(R.drawable.pic_edit_icon);
    // The expected icon bounds: for an icon of w by h, the rectangle runs from (200 - w, 200 - h)
    // to (200, 200).
    RectF iconPlace = new RectF(SIZE - icon.getIntrinsicWidth(), SIZE - icon.getIntrinsicHeight(),
        SIZE, SIZE);

    StandardProfileImageView asked = new StandardProfileImageView(activity);
    // Only the third argument differs between the two views, true here and false below, so that
    // argument alone decides the result.
    asked.bindModel(null, null, true, false, true, null, null, null);
    StandardProfileImageView notAsked = new StandardProfileImageView(activity);
    notAsked.bindModel(null, null, false, false, true, null, null, null);

    // RectF.equals compares all four edges exactly, so the icon must be drawn at exactly that
    // place and size.
    assertTrue(drawnRects(asked).contains(iconPlace));
    assertFalse(drawnRects(notAsked).contains(iconPlace));
  }

  @Test
  public void aViewBoundToAnotherModelLoadsThatModelsFallback() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    StandardProfileImageView view = new StandardProfileImageView(activity);
    CallerContext callerContext = new CallerContext(StandardProfileImageViewTest.class);

    view.bindModel("http://127.0.0.1/ada.jpg", "http://127.0.0.1/ada-large.jpg", false, true, true,
        callerContext, null, null);
    // A new listener is made for each bind, and onFinalImageSet is called with an id and null
    // image data instead of a real load.
    new StandardProfileImageView$StandardProfilePhotoControllerListener(view)
        .onFinalImageSet("ada", null, null);
    view.bindModel("http://127.0.0.1/bo.jpg", "http://127.0.0.1/bo-large.jpg", false, true, true,
        callerContext, null, null);
    new StandardProfileImageView$StandardProfilePhotoControllerListener(view)
        .onFinalImageSet("bo", null, null);

    // String.valueOf turns the URI into text, and a null URI becomes "null", so a failure still
    // gives a readable message.
    assertEquals("http://127.0.0.1/bo-large.jpg", String.valueOf(view.fallbackImageParams.getUri()));
  }

  /** The rectangles that the view draws, laid out at SIZE x SIZE. */
  private static List<RectF> drawnRects(View view) {
    // Final so that the anonymous Canvas subclass can add to it.
    final List<RectF> rects = new ArrayList<RectF>();
    view.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, SIZE, SIZE);
    view.draw(new Canvas(Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawRect(RectF rect, Paint paint) {
        // Copies the rectangle because a caller may reuse the same RectF object for later draws.
        rects.add(new RectF(rect));
        // Calls through to the real canvas so drawing continues as normal after the rectangle is
        // recorded.
        super.drawRect(rect, paint);
      }
    });
    return rects;
  }
}
