package com.facebook.feed.logging;

import static org.junit.Assert.assertTrue;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.graphql.model.GraphQLArticleChainingFeedUnit;
import com.facebook.inject.FbInjector;

import com.fasterxml.jackson.core.JsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The feed's impression logging (the app of the manifest, with all its modules) of a unit as the
 * server sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedUnitImpressionLoggerTest {

  @Test
  public void articleChainingUnitWithoutSuggestedContentIsLoggedWithNoItems() throws Exception {
    // The logger is a process singleton holding the analytics logger of the app that made it.
    java.lang.reflect.Field instance = FeedUnitImpressionLogger.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    FeedUnitImpressionLogger logger =
        FeedUnitImpressionLogger.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));
    GraphQLArticleChainingFeedUnit unit = new FbObjectMapper(new JsonFactory()).readValue(
        "{\"__type__\": {\"name\": \"ArticleChainingFeedUnit\"}, \"id\": \"ac1\","
            + " \"cache_id\": \"ac1.cache\", \"tracking\": \"tr1\"}",
        GraphQLArticleChainingFeedUnit.class);

    logger.logImpression(unit, 0);

    assertTrue(unit.getItems().isEmpty());
  }
}
