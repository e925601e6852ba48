/*
 * One test checks the tag view's text and its remove button across expand and collapse, and that
 * the listener receives the tag itself. The other lays out a 100 by 50 tag view with 10 of top
 * padding and checks that a DummyTagView wrapped around it reports bounds that move with the arrow
 * direction.
 */
package com.facebook.photos.tagging.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TagPoint;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.user.model.Name;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * A tag bubble names the person, offers removal only once expanded, and tells its listener; a
 * stand-in for it covers the rect the layout expects for each arrow direction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagViewTest {
  /**
   * A USER tag with id 7 at point (0.5, 0.5) and no typeahead profiles; each call makes a new Tag.
   */
  private static Tag newTag() {
    return new Tag(new TagPoint(new PointF(0.5f, 0.5f), ImmutableList.<TaggingProfile>of()),
        new Name("Ada", "Lovelace", "Ada Lovelace"), 7L, TaggingProfile.Type.USER);
  }

  @Test
  public void removeButtonReportsTheTagOnceExpanded() {
    Tag tag = newTag();
    TagView tagView = new TagView(RuntimeEnvironment.getApplication(), tag, true,
        TagView.DisplayText.FIRST_NAME);
    final List<Tag> removed = new ArrayList<Tag>();
    tagView.setListener(new TagView.TagViewListener() {
      @Override
      public void onTagRemoved(Tag removedTag) {
        removed.add(removedTag);
      }
    });

    // With DisplayText.FIRST_NAME only the first name shows, not "Ada Lovelace".
    assertEquals("Ada", tagView.getTextView().getText().toString());
    // The remove button stays hidden until the view is expanded.
    assertEquals(View.GONE, tagView.getRemoveButtonView().getVisibility());
    tagView.expand(false);
    assertTrue(tagView.isExpanded());
    assertEquals(View.VISIBLE, tagView.getRemoveButtonView().getVisibility());
    tagView.getRemoveButtonView().performClick();
    // One click gives exactly one callback, carrying the same Tag instance the view was built
    // with.
    assertEquals(1, removed.size());
    assertSame(tag, removed.get(0));
    tagView.collapse();
    // Collapsing clears the expanded state that expand set.
    assertFalse(tagView.isExpanded());
  }

  @Test
  public void dummyBoundsFollowTheArrowDirection() {
    TagView tagView = new TagView(RuntimeEnvironment.getApplication(), newTag(), false);
    tagView.setPadding(0, 10, 0, 0);
    // Laid out at 100 wide and 50 high; with the 10 of top padding above, the dummy's height comes
    // out as 40.
    tagView.layout(0, 0, 100, 50);
    DummyTagView dummy = new DummyTagView(tagView, 10);
    dummy.setPosition(200f, 300f);

    assertEquals(40f, dummy.getHeight(), 0.01f);
    // With the default arrow the rect is centred on x and starts at y: x from 200 - 50 = 150 to
    // 250, y from 300 to 300 + 50 = 350.
    assertEquals(new RectF(150f, 300f, 250f, 350f), dummy.getBounds());
    dummy.setArrowDirection(TagView.ArrowDirection.DOWNRIGHT);
    // DOWNRIGHT puts the point at the bottom right corner: x from 200 - 100 = 100 to 200, y from
    // 300 - 50 = 250 to 300.
    assertEquals(new RectF(100f, 250f, 200f, 300f), dummy.getBounds());
    dummy.setArrowDirection(TagView.ArrowDirection.LEFT);
    // LEFT puts the point at the left edge, centred on y: x from 200 to 310 (110 wide), y from 300
    // - 20 = 280 to 320 (40 high).
    assertEquals(new RectF(200f, 280f, 310f, 320f), dummy.getBounds());
  }
}
