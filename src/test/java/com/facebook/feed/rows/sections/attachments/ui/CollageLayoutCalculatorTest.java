/*
 * Gets CollageLayoutCalculator instances through a provider from an injector that holds only
 * AndroidModule. It checks tile rectangles, total height and hit testing for a five-photo album, a
 * three-photo album and a single photo. Expected numbers are derived from the width and the gap
 * computed in setUp. layout(width) returns the collage height, and getPhotoRect is read after it.
 */
package com.facebook.feed.rows.sections.attachments.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Rect;

import com.facebook.common.android.AndroidModule;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.model.GraphQLMedia$Builder;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.google.common.collect.ImmutableList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An album attachment becomes a collage of its photos that have an image, at most five, laid out
 * in rows (2 over 3 for five) with a 2dp gap; a tap finds the tile under it. A lone tile over
 * another row is half the width high, a single photo is square.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollageLayoutCalculatorTest {
  private CollageLayoutCalculatorProvider provider;
  private int gap;

  @Before
  public void setUp() {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(AndroidModule.class));
    provider = injector.getOnDemandAssistedProviderForStaticDi(
        CollageLayoutCalculatorProvider.class);
    // 2 dp in pixels, rounded; at density 1 it is 2, the value the examples below use.
    gap = Math.round(2 * application.getResources().getDisplayMetrics().density);
  }

  /**
   * A photo attachment whose media has an empty image, or a null image when withImage is false.
   */
  private static GraphQLStoryAttachment photo(boolean withImage) {
    return new GraphQLStoryAttachment$Builder()
        .setMedia(new GraphQLMedia$Builder()
            .setImage(withImage ? new GraphQLImage$Builder().build() : null)
            .build())
        .build();
  }

  /**
   * An attachment whose subattachments are the given photos, in order.
   */
  private static GraphQLStoryAttachment album(GraphQLStoryAttachment... photos) {
    return new GraphQLStoryAttachment$Builder()
        .setSubattachments(ImmutableList.copyOf(photos))
        .build();
  }

  private CollageLayoutCalculator collageOf(GraphQLStoryAttachment attachment) {
    return provider.get(new DefaultCollageLayoutProperties(attachment));
  }

  @Test
  public void albumOfFivePhotosIsTwoOverThree() {
    GraphQLStoryAttachment noImage = photo(false);
    GraphQLStoryAttachment first = photo(true);
    // Seven subattachments, the first without an image. Six have images and only five count, so
    // the first one counted is the second entry.
    CollageLayoutCalculator collage = collageOf(album(
        noImage, first, photo(true), photo(true), photo(true), photo(true), photo(true)));

    assertEquals(5, collage.getPhotoCount());
    assertEquals(first, collage.getAttachments().get(0));
    int width = 300;
    // With gap 2: top tiles are (300 - 2) / 2 = 149 wide and high, bottom tiles are (300 - 4) / 3
    // = 98, and the height is 149 + 2 + 98 = 249.
    int top = (width - gap) / 2;
    int bottom = (width - 2 * gap) / 3;
    assertEquals(top + gap + bottom, collage.layout(width));
    assertEquals(new Rect(0, 0, top, top), collage.getPhotoRect(0));
    assertEquals(new Rect(top + gap, 0, width, top), collage.getPhotoRect(1));
    // Tile 4 is the third tile in the bottom row: left 2 * (98 + 2) = 200, top 151, right 300,
    // bottom 249.
    assertEquals(new Rect(2 * (bottom + gap), top + gap, width, top + gap + bottom),
        collage.getPhotoRect(4));
    // (299, 152) lies inside tile 4. x = 149 on the top row is just past the first tile, in the
    // gap, so no tile is found.
    assertEquals(4, collage.findPhotoAt(width - 1, top + gap + 1));
    assertEquals(-1, collage.findPhotoAt(top, 1));
    // Only five tiles exist, so index 5 has no rectangle.
    assertNull(collage.getPhotoRect(5));
  }

  @Test
  public void loneTileOverARowIsHalfHighAndASinglePhotoIsSquare() {
    CollageLayoutCalculator three = collageOf(album(photo(true), photo(true), photo(true)));
    int width = 200;
    // Three photos make one full-width tile half the width high, then two tiles side by side. With
    // width 200 and gap 2, the pair are 99 each, so the height is 100 + 2 + 99 = 201.
    int tile = (width - gap) / 2;
    assertEquals(width / 2 + gap + tile, three.layout(width));
    assertEquals(new Rect(0, 0, width, width / 2), three.getPhotoRect(0));
    assertEquals(new Rect(0, width / 2 + gap, tile, width / 2 + gap + tile),
        three.getPhotoRect(1));
    // A new width lays the tiles out again.
    assertEquals(400 / 2 + gap + (400 - gap) / 2, three.layout(400));

    // A single photo attachment, not an album, gives one square tile as high as the width.
    CollageLayoutCalculator single = collageOf(photo(true));
    assertEquals(width, single.layout(width));
    assertEquals(new Rect(0, 0, width, width), single.getPhotoRect(0));
  }
}
