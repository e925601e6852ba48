/*
 * Launches the album privacy editor with three privacy options and a preselected one, then checks
 * the list and the result. The list is expected to hold two options, with "Custom" dropped and the
 * order of the rest kept. Clicking the first row should finish the activity with RESULT_OK and
 * return that option under "privacy_option".
 */
package com.facebook.photos.photoset.ui.permalink.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.GraphQLPrivacyOption$Builder;
import com.google.common.collect.Lists;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shared album privacy editor (the app of the manifest) lists the album's options that have
 * an album label, leaving out the others, and answers the picked one.
 */
@RunWith(RobolectricTestRunner.class)
public class EditSharedAlbumPrivacyActivityTest {

  /**
   * Builds an option with only a name and an icon image whose name is the given string; every
   * other field keeps the builder's default.
   */
  private static GraphQLPrivacyOption option(String name, String icon) {
    return new GraphQLPrivacyOption$Builder()
        .setName(name)
        .setIconImage(new GraphQLImage$Builder().setName(icon).build())
        .build();
  }

  @Test
  public void listsTheAlbumOptionsWithALabelAndAnswersThePickedOne() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(),
        EditSharedAlbumPrivacyActivity.class);
    // These extra keys must match the ones the activity reads, or it starts with no options and
    // the count check fails.
    intent.putParcelableArrayListExtra("input_album", Lists.newArrayList(
        option("Public", "everyone"), option("Custom", "custom"), option("Only Me", "only_me")));
    // The preselected option is a new object with the same fields as the third list entry, not the
    // same instance.
    intent.putExtra("selected_album_privacy", option("Only Me", "only_me"));

    EditSharedAlbumPrivacyActivity activity =
        Robolectric.buildActivity(EditSharedAlbumPrivacyActivity.class, intent).setup().get();
    ListView list = (ListView) activity.findViewById(R.id.list_view);

    // Three options go in and two come out: "Custom" is the one missing, and "Public" and "Only
    // Me" keep their input order.
    assertEquals(2, list.getAdapter().getCount());
    assertEquals("Public", ((GraphQLPrivacyOption) list.getAdapter().getItem(0)).getName());
    assertEquals("Only Me", ((GraphQLPrivacyOption) list.getAdapter().getItem(1)).getName());

    // A null convertView makes the adapter build a fresh row, so the click goes through the row's
    // own handler, as a user's tap would.
    list.getAdapter().getView(0, null, list).performClick();

    assertTrue(activity.isFinishing());
    // The shadow reports the code the activity passed to setResult before finishing.
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    GraphQLPrivacyOption picked =
        shadowOf(activity).getResultIntent().getParcelableExtra("privacy_option");
    assertEquals("Public", picked.getName());
  }
}
