/*
 * Checks in Robolectric how a content view lays out and fills its parts. The first test builds a
 * place row, sets its lines and thumbnail size, and measures and lays it out inside a 480-px-wide
 * frame. It then compares the children's visibility, text and bounds. The second test checks that
 * clearing the thumbnail URI falls back to the placeholder drawable. Each test builds its own
 * activity, so they share no state.
 */
package com.facebook.fbui.widget.contentview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.places.views.PlaceContentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentViewTest {

  /**
   * A first-commit view on ContentView (on ImageBlockLayout, on CustomViewGroup) inflates from
   * attributes and shows its lines beside the thumbnail; a line without text is hidden.
   */
  @Test
  public void placeContentViewShowsItsTextBesideTheThumbnail() {
    // setup() drives the activity through create, start and resume, so it has resources and a
    // window before views are attached to it.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // An empty attribute set exercises the view's defaults when it is built from attributes.
    PlaceContentView view =
        new PlaceContentView(activity, Robolectric.buildAttributeSet().build());
    view.setThumbnailSize(ContentView.ThumbnailSize.SMALL);
    view.setTitleText("Golden Gate Park");
    view.setSubtitleText("San Francisco");
    // A null meta line is expected to hide the meta view, which is checked below.
    view.setMetaText(null);

    // The frame gives the row a MATCH_PARENT width and a WRAP_CONTENT height, so the row's width
    // comes from the 480-px measure spec and its height from its own content.
    FrameLayout root = new FrameLayout(activity);
    root.addView(view, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    activity.setContentView(root);
    // The width is exactly 480 and the height at most 800, so a row taller than 800 px would be
    // clipped and the height check below could fail.
    root.measure(
        View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
    // The layout uses the measured height, so the child bounds read below are the real laid-out
    // ones and not zero.
    root.layout(0, 0, 480, root.getMeasuredHeight());

    TextView title = (TextView) view.getTitleView();
    TextView subtitle = (TextView) view.getSubtitleView();
    assertEquals("Golden Gate Park", title.getText().toString());
    assertEquals(View.VISIBLE, title.getVisibility());
    assertEquals("San Francisco", subtitle.getText().toString());
    assertEquals(View.GONE, view.getMetaView().getVisibility());

    View thumbnail = view.getThumbnailView();
    // The expected width is the SMALL size's dimension resource in pixels, so it follows whatever
    // density Robolectric is using.
    int thumbnailSize = activity.getResources()
        .getDimensionPixelSize(ContentView.ThumbnailSize.SMALL.getDimenResId());
    assertEquals(thumbnailSize, thumbnail.getWidth());
    // The title must start at or right of the thumbnail's right edge, so text never overlaps the
    // picture.
    assertTrue(title.getLeft() >= thumbnail.getRight());
    assertTrue(title.getWidth() > 0);
    assertTrue(subtitle.getTop() >= title.getBottom());
    // Title and subtitle are stacked, so the row must be at least as tall as both together.
    assertTrue(view.getHeight() >= title.getHeight() + subtitle.getHeight());
  }

  /**
   * A row bound again without a picture, after one with a web address, shows the placeholder and
   * not the earlier picture.
   */
  @Test
  public void rowWithoutPictureShowsThePlaceholder() {
    ContentView view = new ContentView(Robolectric.buildActivity(Activity.class).setup().get());
    // An opaque grey drawable that is compared by identity below, not by colour.
    Drawable placeholder = new ColorDrawable(0xff888888);
    view.setThumbnailPlaceholderDrawable(placeholder);
    view.setThumbnailUri("http://pictures.test/a.png");
    // The cast fixes which setThumbnailUri signature the null argument binds to.
    view.setThumbnailUri((String) null);

    assertSame(placeholder, ((ImageView) view.getThumbnailView()).getDrawable());
  }
}
