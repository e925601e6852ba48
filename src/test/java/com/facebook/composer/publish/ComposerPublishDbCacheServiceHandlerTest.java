/*
 * Drives ComposerPublishDbCacheServiceHandler directly over a PendingStoryStore the test builds
 * itself, so the store can be read after each operation. A save and then a delete for the same
 * session are checked against the store. An operation of another type is checked by the text the
 * fallback handler returns.
 */
package com.facebook.composer.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Bundle;

import com.facebook.composer.publish.common.ComposerPublishDbCacheOperationTypes;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.model.GraphQLStory$Builder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The feed chain keeps the optimistic story of a composer session while it is being posted and
 * forgets it when asked; other operations go on to the handlers behind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComposerPublishDbCacheServiceHandlerTest {
  private final PendingStoryStore store = new PendingStoryStore();
  private final ComposerPublishDbCacheServiceHandler handler =
      new ComposerPublishDbCacheServiceHandler(store);

  /**
   * Wraps each call with a next handler that answers "passed on " plus the operation type, so a
   * result of that form shows the operation was handed on rather than handled here.
   */
  private Object run(String type, Bundle bundle) throws Exception {
    return handler.handleOperation(new OperationParams(new OperationType(type), bundle),
        params -> OperationResult.forSuccess("passed on " + params.getType())).getResultData();
  }

  @Test
  public void pendingStoryOfASessionIsKeptUntilDeleted() throws Exception {
    Bundle save = new Bundle();
    save.putString(ComposerPublishDbCacheServiceHandler.SESSION_ID_KEY, "session1");
    save.putParcelable(ComposerPublishDbCacheServiceHandler.STORY_KEY,
        new GraphQLStory$Builder().setId("optimistic1").build());
    run(ComposerPublishDbCacheOperationTypes.ADD_PENDING_STORY, save);
    assertEquals("optimistic1", store.getPendingStory("session1").get().getStory().getId());

    Bundle delete = new Bundle();
    delete.putString(ComposerPublishDbCacheServiceHandler.SESSION_ID_KEY, "session1");
    run(ComposerPublishDbCacheOperationTypes.REMOVE_PENDING_STORY, delete);
    // After the removal the store holds nothing for the session, so the lookup's Optional is
    // empty.
    assertFalse(store.getPendingStory("session1").isPresent());

    assertEquals("passed on publish_post", run("publish_post", new Bundle()));
  }
}
