/*
 * Exercises the list of results for one keyword search. Fetched pages are appended in order, and
 * the last page's end cursor and has-next flag are kept as paging state; clear resets that state.
 * A story can be put on top, stories are looked up by id or by feedback id, and a module can be
 * swapped in place. Modules here are plain Objects, compared by identity.
 */
package com.facebook.search.keyword.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The results of one keyword search as the list controller pages them in and the event
 * subscribers look stories and modules up in them.
 */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchResultsCollectionTest {

  /**
   * Builds a story with only an id and a feedback id, the two fields the lookups in these tests
   * read.
   */
  private static GraphQLStory story(String id, String feedbackId) {
    return new GraphQLStory$Builder()
        .setId(id)
        .setFeedback(new GraphQLFeedback$Builder().setId(feedbackId).build())
        .build();
  }

  @Test
  public void pagesAppendInOrderAndTheLastPageSetsThePagingState() {
    KeywordSearchResultsCollection collection = new KeywordSearchResultsCollection();
    assertTrue(collection.isEmpty());
    // A new collection is empty yet reports a next page, so a first fetch is allowed before any
    // cursor exists.
    assertTrue(collection.hasNextPage());

    Object module = new Object();
    GraphQLStory first = story("s1", "f1");
    collection.addResults(new KeywordSearchFetchedResults(
        ImmutableList.<Object>of(module, first), "cursor1", true));
    GraphQLStory second = story("s2", "f2");
    collection.addResults(new KeywordSearchFetchedResults(
        ImmutableList.<Object>of(second), "cursor2", false));

    // Two pages, of two results and one result, give size 3, with the second page's story at index
    // 2.
    assertEquals(3, collection.size());
    assertSame(module, collection.get(0));
    assertSame(second, collection.get(2));
    // Paging state comes from the last page added: cursor2 and false replace cursor1 and true.
    assertEquals("cursor2", collection.getEndCursor());
    assertFalse(collection.hasNextPage());

    // After clear the collection is back to its starting state: no results, no cursor, and a next
    // page to fetch.
    collection.clear();
    assertEquals(0, collection.getResultCount());
    assertNull(collection.getEndCursor());
    assertTrue(collection.hasNextPage());
  }

  @Test
  public void aNewStoryGoesOnTopAndStoriesAreFoundByIdAndFeedbackId() {
    KeywordSearchResultsCollection collection = new KeywordSearchResultsCollection();
    GraphQLStory old = story("old", "oldFeedback");
    collection.addResults(new KeywordSearchFetchedResults(
        ImmutableList.<Object>of(old), null, false));
    GraphQLStory fresh = story("fresh", "freshFeedback");
    collection.prependStory(fresh);

    // prependStory puts the new story at index 0, ahead of results that were already paged in.
    assertSame(fresh, collection.get(0));
    assertSame(old, collection.findStoryById("old"));
    assertSame(fresh, collection.findStoryByFeedbackId("freshFeedback"));
    assertNull(collection.findStoryById("missing"));
    // containsStory matches on story id: a different story object with id old and another feedback
    // id still counts as contained.
    assertTrue(collection.containsStory(story("old", "other")));
    assertFalse(collection.containsStory(story("gone", "gone")));
  }

  @Test
  public void aModuleIsReplacedInPlaceAndAnUnknownOneChangesNothing() {
    KeywordSearchResultsCollection collection = new KeywordSearchResultsCollection();
    Object a = new Object();
    Object b = new Object();
    collection.addResults(new KeywordSearchFetchedResults(
        ImmutableList.<Object>of(a, b), null, false));

    Object updated = new Object();
    collection.replaceModule(b, updated);
    assertSame(updated, collection.get(1));
    // The replacement takes the old module's index, and the old module is no longer found, giving
    // -1.
    assertEquals(1, collection.getModuleIndex(updated));
    assertEquals(-1, collection.getModuleIndex(b));

    // Replacing a module that is not in the list leaves both the size and the order unchanged.
    collection.replaceModule(new Object(), new Object());
    assertEquals(2, collection.size());
    assertSame(a, collection.get(0));
  }
}
