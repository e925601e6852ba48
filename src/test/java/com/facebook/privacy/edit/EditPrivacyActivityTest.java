/*
 * Builds a story whose privacy scope holds three audience edges, one of them without a node. It
 * opens the privacy editor with the intent EditPrivacyIntentBuilder makes and clicks an entry in
 * the list. The activity must then finish with RESULT_OK, and its result must carry the picked
 * option together with the story's id and legacy id.
 */
package com.facebook.privacy.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.common.activitylistener.FbActivityListenerModule;
import com.facebook.common.dispose.DisposableModule;
import com.facebook.common.fragmentfactory.FragmentFactoryModule;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.GraphQLPrivacyOption$Builder;
import com.facebook.graphql.model.GraphQLPrivacyOptionsContentConnection$Builder;
import com.facebook.graphql.model.GraphQLPrivacyOptionsContentEdge$Builder;
import com.facebook.graphql.model.GraphQLPrivacyScope$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The privacy editor of a story, opened with the intent EditPrivacyIntentBuilder makes, lists the
 * audiences of the story's privacy scope and answers the picked one with the story's ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditPrivacyActivityTest {

  /**
   * Builds an option that has only a name, which is what the list shows and what the result is
   * checked against.
   */
  private static GraphQLPrivacyOption option(String name) {
    return new GraphQLPrivacyOption$Builder().setName(name).build();
  }

  @Test
  public void storyEditorListsTheScopeOptionsAndAnswersThePickedOneWithTheStoryIds() {
    Application application = RuntimeEnvironment.getApplication();
    // Creates the injector on the application before any activity is built, with the three modules
    // listed.
    FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        FbActivityListenerModule.class, DisposableModule.class, FragmentFactoryModule.class));
    // The middle edge has no node; it sits between the two named options, so its removal shifts
    // Friends from index 2 to index 1.
    GraphQLStory story = new GraphQLStory$Builder()
        .setId("S1")
        .setLegacyApiStoryId("100_200")
        .setPrivacyScope(new GraphQLPrivacyScope$Builder()
            .setPrivacyOptions(new GraphQLPrivacyOptionsContentConnection$Builder()
                .setEdges(ImmutableList.of(
                    new GraphQLPrivacyOptionsContentEdge$Builder().setNode(option("Public")).build(),
                    new GraphQLPrivacyOptionsContentEdge$Builder().build(),
                    new GraphQLPrivacyOptionsContentEdge$Builder().setNode(option("Friends")).build()))
                .build())
            .build())
        .build();
    // The editor gets the story only through this intent.
    Intent intent = new EditPrivacyIntentBuilder(application).buildIntent(story);

    // setup() runs the activity through create, start and resume, so the list is filled before it
    // is read.
    EditPrivacyActivity activity =
        Robolectric.buildActivity(EditPrivacyActivity.class, intent).setup().get();
    ListView list = (ListView) activity.findViewById(R.id.list_view);
    // The edge without a node is left out.
    assertEquals(2, list.getAdapter().getCount());
    assertEquals("Friends", list.getAdapter().getItem(1));
    // Clicks position 1 with id 1, which after the nodeless edge is dropped is Friends.
    list.performItemClick(null, 1, 1);

    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent result = shadowOf(activity).getResultIntent();
    // Reads the picked option back as a Parcelable, so its name must survive the round trip
    // through the result intent.
    GraphQLPrivacyOption picked =
        result.getParcelableExtra(EditPrivacyIntentBuilder.EXTRA_PRIVACY_OPTION);
    assertEquals("Friends", picked.getName());
    assertEquals("S1", result.getStringExtra(EditPrivacyIntentBuilder.EXTRA_STORY_ID));
    assertEquals("100_200", result.getStringExtra(EditPrivacyIntentBuilder.EXTRA_LEGACY_STORY_ID));
  }
}
