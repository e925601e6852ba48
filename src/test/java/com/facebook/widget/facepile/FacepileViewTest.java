/*
 * Tests FacepileView by inflating its reaction-attachment layout, clearing its faces and measuring
 * it, then checking that it holds no child views.
 */
package com.facebook.widget.facepile;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A facepile whose faces were cleared is laid out empty, as a row with no faces is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FacepileViewTest {

  @Test
  public void aClearedFacepileIsMeasuredWithoutFaces() {
    FacepileView facepile = (FacepileView) LayoutInflater.from(RuntimeEnvironment.getApplication())
        .inflate(R.layout.reaction_attachment_facepile, null);
    facepile.clearFaces();

    // A width of exactly 480 px with an unspecified height is enough to run a full measure pass.
    facepile.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

    assertEquals(0, facepile.getChildCount());
  }
}
