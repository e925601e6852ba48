/*
 * Checks the key that keyword search events travel under. extractId gives the wrapped entity's id
 * for central entity modules and the module id for a photos module, and throws for anything else.
 * Events built on those modules return the same value from getKey. A story like event takes its
 * key from the legacy post id on the story's feedback.
 */
package com.facebook.search.keyword.events;

import static org.junit.Assert.assertEquals;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLGroup$Builder;
import com.facebook.graphql.model.GraphQLPage$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLUser$Builder;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityGroupsModule;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityPagesModule;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityUserModule;
import com.facebook.search.keyword.model.KeywordSearchPhotosModule$Builder;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The keys under which keyword search events about a result travel on the events stream: a
 * binder subscribed for one result hears only the events about that result.
 */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchKeyedEventTest {

  @Test
  public void centralEntitiesAreKeyedByTheirEntityId() {
    KeywordSearchCentralEntityPagesModule page = new KeywordSearchCentralEntityPagesModule(
        new GraphQLPage$Builder().setId("page1").setName("A page").build(), false);
    KeywordSearchCentralEntityUserModule user = new KeywordSearchCentralEntityUserModule(
        new GraphQLUser$Builder().setId("user1").setName("Someone").build(),
        GraphQLFriendshipStatus.CAN_REQUEST);
    KeywordSearchCentralEntityGroupsModule group = new KeywordSearchCentralEntityGroupsModule(
        new GraphQLGroup$Builder().setId("group1").setName("A group").build());

    // Each central entity module yields the id of the entity it wraps, so the page, user and group
    // ids come back unchanged.
    assertEquals("page1", KeywordSearchKeyedEvent.extractId(page));
    assertEquals("user1", KeywordSearchKeyedEvent.extractId(user));
    assertEquals("group1", KeywordSearchKeyedEvent.extractId(group));
    // A mutation event and the update it causes share the key, so the update reaches the binder.
    assertEquals("page1", new KeywordSearchPageLikeEvent(page).getKey());
    assertEquals("page1", new KeywordSearchUpdatedModuleEvent(page).getKey());
    // The friendship event on a user module keys on the user's id, the same value extractId gives
    // for that module.
    assertEquals("user1", new KeywordSearchUserFriendshipEvent(user).getKey());
  }

  @Test
  public void storiesAreKeyedByTheirFeedbackPostIdAndPhotoModulesByModuleId() {
    GraphQLStory story = new GraphQLStory$Builder()
        .setId("story1")
        .setFeedback(new GraphQLFeedback$Builder().setLegacyApiPostId("post1").build())
        .build();
    // The story's own id is story1, so getting post1 shows that the key comes from the feedback's
    // legacy post id and not from the story id.
    assertEquals("post1", new KeywordSearchStoryLikeEvent(story, true).getKey());
    // A photos module keys on its module id, not on any of its entity ids a and b.
    assertEquals("photos1", KeywordSearchKeyedEvent.extractId(new KeywordSearchPhotosModule$Builder()
        .setEntityIds(ImmutableList.of("a", "b")).setModuleId("photos1").build()));
  }

  @Test(expected = IllegalArgumentException.class)
  public void anythingElseCannotBeKeyed() {
    // A plain string is none of the keyed types, so extractId throws IllegalArgumentException,
    // which the test expects.
    KeywordSearchKeyedEvent.extractId("not a module");
  }
}
