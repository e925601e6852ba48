/*
 * Builds one profile row from the application context, parses a server-shaped JSON profile
 * attachment into the generated model with the app's object mapper, binds it, and reads back the
 * name text view; nothing is laid out or drawn, so only the bound text is checked.
 */
package com.facebook.reaction.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel;
import com.fasterxml.jackson.core.JsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A profile row of a reaction attachment, bound to a profile as the server sends it, shows the
 * profile's name.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRowViewTest {

  @Test
  public void aBoundRowShowsTheProfileName() throws Exception {
    ProfileRowView row = new ProfileRowView(RuntimeEnvironment.getApplication());

    // The JSON gives the profile a type name, id, name and URL; only the name is checked below.
    row.bind(new FbObjectMapper(new JsonFactory()).readValue(
        "{\"profile\":{\"__type__\":{\"name\":\"Page\"},\"id\":\"501\",\"name\":\"Cafe Luna\","
            + "\"profile_url\":\"https://m.example.com/cafeluna\"}}",
        FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel.class));

    // getText returns a CharSequence, so it is turned into a String before comparing with the
    // literal.
    assertEquals("Cafe Luna", ((TextView) row.findViewById(R.id.attachment_name)).getText().toString());
  }
}
