/*
 * Calls NewsFeedAnalyticsEventBuilder's factory methods directly and reads back the params and
 * extra values of the event each one returns. Tracking codes are passed in as one-element Jackson
 * arrays. No logger is involved.
 */
package com.facebook.feed.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;

/**
 * The feed's events carry the tracking codes of the unit they are about, and the values their
 * names promise.
 */
public class NewsFeedAnalyticsEventBuilderTest {

  /**
   * JUnit creates a new test instance for each test, so each test gets its own builder.
   */
  private final NewsFeedAnalyticsEventBuilder builder = new NewsFeedAnalyticsEventBuilder();

  /**
   * Builds a one-element JSON array, e.g. trackingCodes("ms") gives ["ms"], in the shape the
   * builder takes tracking codes.
   */
  private static ArrayNode trackingCodes(String code) {
    ArrayNode codes = JsonNodeFactory.instance.arrayNode();
    codes.add(code);
    return codes;
  }

  @Test
  public void impressionCarriesTrackingCodesAndSponsoredFlag() {
    // true is the sponsored flag, read back from params as a boolean.
    HoneyClientEvent event =
        builder.createPagesYouMayLikeImpressionEvent(true, trackingCodes("pyml_1"));

    ObjectNode params = event.getParams();
    assertEquals("pyml_1", params.get("tracking").get(0).asText());
    assertTrue(params.get("sponsored").asBoolean());
  }

  @Test
  public void itemSelectedEventKeepsTheIndex() {
    // Called statically. The index is expected in params, while the sponsored flag comes back as
    // the string "false" among the extra values.
    HoneyClientEvent event =
        NewsFeedAnalyticsEventBuilder.createItemSelectedEvent(false, 3, trackingCodes("ms"));

    assertEquals(3, event.getParams().get("index").asInt());
    assertEquals("false", event.getExtraValue("sponsored"));
  }

  @Test
  public void longClickIsLongOnlyPastTheThreshold() {
    // 1.0 is below the 5.0 threshold and 6.5 is above it, so exactly one of the two events is a
    // long click. The last argument is null in both.
    HoneyClientEvent shortClick = builder.createLongClickEvent(1.0, 5.0, "link", null);
    HoneyClientEvent longClick = builder.createLongClickEvent(6.5, 5.0, "link", null);

    assertEquals("false", shortClick.getExtraValue("is_long_click"));
    assertEquals("true", longClick.getExtraValue("is_long_click"));
    assertEquals("link", longClick.getObjectId());
  }

  @Test
  public void waterfallEventNamesTheStage() {
    // The stage is expected in the extras under its enum constant name.
    HoneyClientEvent event = builder.createViewportWaterfallEvent(
        trackingCodes("unit"), NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage.BEFORE_DEDUP);

    assertEquals("BEFORE_DEDUP", event.getExtraValue("stage"));
  }
}
