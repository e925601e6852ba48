/*
 * Drives GraphPostService.deleteStory through a factory that records the operation type and bundle
 * it is asked for and runs nothing. The test then reads DeleteStoryMethod.Params back from the
 * bundle under GraphPostService.DELETE_STORY_PARAMS. The story carries three distinct ids, so each
 * asserted field shows which of the story's ids it was taken from.
 */
package com.facebook.api.feed.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.facebook.api.feed.DeleteStoryMethod;
import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Deleting a story from its menu starts the feed's delete operation with the params the delete
 * handler reads: the story's ids, and a delete on the server as well as in the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphPostServiceTest {

  @Test
  public void deleteStoryStartsTheDeleteOperationForTheStory() {
    RecordingOperationFactory factory = new RecordingOperationFactory();
    // The three values differ, so a swapped field shows up: storyIds must hold only story_id,
    // legacyApiStoryId must hold legacy_id, and cacheId must hold cache_id.
    GraphQLStory story = new GraphQLStory$Builder()
        .setId("story_id")
        .setLegacyApiStoryId("legacy_id")
        .setCacheId("cache_id")
        .build();

    new GraphPostService(factory).deleteStory(story);

    // assertSame compares references, so the service must pass the shared DELETE_STORY constant
    // itself and not an equal OperationType.
    assertSame(FeedOperationTypes.DELETE_STORY, factory.type);
    DeleteStoryMethod.Params params =
        factory.bundle.getParcelable(GraphPostService.DELETE_STORY_PARAMS);
    assertEquals("legacy_id", params.legacyApiStoryId);
    assertEquals(ImmutableList.of("story_id"), params.storyIds);
    assertEquals("cache_id", params.cacheId);
    assertEquals(DeleteStoryMethod.Params.DeleteMode.LOCAL_AND_SERVER, params.deleteMode);
  }

  /** Keeps the type and bundle of the operation asked for; the operation is never run. */
  private static class RecordingOperationFactory implements BlueServiceOperationFactory {
    /**
     * Set by the most recent newInstance call and null until deleteStory asks for an operation;
     * bundle follows the same rule.
     */
    OperationType type;
    Bundle bundle;

    @Override
    public Operation newInstance(OperationType type, Bundle bundle) {
      this.type = type;
      this.bundle = bundle;
      // start returns null and every setter returns the same operation, so chained setter calls
      // still work while nothing is executed.
      return new Operation() {
        @Override
        public OperationFuture start() {
          return null;
        }

        @Override
        public Operation setProgressIndicator(
            com.facebook.fbservice.ops.ProgressIndicator progressIndicator) {
          return this;
        }

        @Override
        public Operation setOnProgressListener(OnProgressListener listener) {
          return this;
        }

        @Override
        public Operation setFireAndForget(boolean fireAndForget) {
          return this;
        }
      };
    }

    @Override
    public Operation newInstance(
        OperationType type, Bundle bundle, ErrorPropagation errorPropagation) {
      // Every other overload funnels into the two-argument form and drops the error propagation
      // and caller context, so type and bundle are recorded whichever overload the service calls.
      return newInstance(type, bundle);
    }

    @Override
    public Operation newInstance(
        OperationType type,
        Bundle bundle,
        ErrorPropagation errorPropagation,
        CallerContext callerContext) {
      return newInstance(type, bundle);
    }

    @Override
    public Operation newInstance(String type, Bundle bundle) {
      // String types are wrapped in a new OperationType, so the assertSame on the type fails if
      // the service uses any of the string overloads.
      return newInstance(new OperationType(type), bundle);
    }

    @Override
    public Operation newInstance(String type, Bundle bundle, ErrorPropagation errorPropagation) {
      return newInstance(new OperationType(type), bundle);
    }

    @Override
    public Operation newInstance(
        String type, Bundle bundle, ErrorPropagation errorPropagation, CallerContext callerContext) {
      return newInstance(new OperationType(type), bundle);
    }
  }
}
