/*
 * Checks row recycling in the tag typeahead. The row built for a TEXT profile is passed back as
 * convertView for a USER profile. It must be reused as the same instance, and its image view must
 * be visible again.
 */
package com.facebook.photos.tagging.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.user.model.Name;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The photo tagging typeahead's rows: a row that showed typed text, reused for a person without a
 * picture, shows the person's avatar placeholder again.
 */
@RunWith(RobolectricTestRunner.class)
public class TagTypeaheadAdapterTest {
  @Test
  public void aReusedTextRowShowsThePersonsAvatar() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    TagTypeaheadAdapter adapter = new TagTypeaheadAdapter(activity, null, null);
    // A text entry with id 0, shown at position 0 so its row is the one recycled.
    adapter.add(profile("Lake house", 0L, TaggingProfile.Type.TEXT));
    adapter.add(profile("Ada Lane", 7L, TaggingProfile.Type.USER));
    FrameLayout parent = new FrameLayout(activity);

    View row = adapter.getView(0, null, parent);
    // assertSame proves the adapter fills in convertView rather than inflating a new row;
    // otherwise the visibility check would test a fresh view.
    assertSame(row, adapter.getView(1, row, parent));
    assertEquals(View.VISIBLE,
        row.findViewById(R.id.tag_typeahead_list_item_url_image).getVisibility());
  }

  /**
   * Only the display part of the Name is set; the lowercased name is passed as both of the
   * constructor's last two arguments.
   */
  private static TaggingProfile profile(String name, long id, TaggingProfile.Type type) {
    return new TaggingProfile(new Name(null, null, name), id, null, type, null,
        name.toLowerCase(), name.toLowerCase());
  }
}
