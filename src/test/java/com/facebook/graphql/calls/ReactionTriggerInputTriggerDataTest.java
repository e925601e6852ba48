/*
 * Builds a ReactionTriggerInputTriggerData through its chained setters and checks the field map it
 * hands to the server. validateFields passes when the required fields are set and throws
 * IllegalStateException when the surface is missing.
 */
package com.facebook.graphql.calls;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * A reaction trigger is sent as named fields, and one without its required fields is refused.
 */
public class ReactionTriggerInputTriggerDataTest {

  @Test
  public void fieldsAreNamedForTheServer() {
    ReactionTriggerInputTriggerData data = new ReactionTriggerInputTriggerData()
        .setRequestType(ReactionTriggerInputTriggerData.RequestType.PREFETCH)
        .setUserId("42")
        .setSurface(ReactionTriggerInputTriggerData.Surface.ANDROID_STORY)
        .setIdList(Arrays.asList("1", "2"));

    data.validateFields();
    // Enum values are stored as their constant names under snake_case keys, and the id list as the
    // list given.
    assertEquals("PREFETCH", data.getFields().get("request_type"));
    assertEquals("ANDROID_STORY", data.getFields().get("surface"));
    assertEquals(Arrays.asList("1", "2"), data.getFields().get("id_list"));
  }

  @Test(expected = IllegalStateException.class)
  public void triggerWithoutSurfaceIsRefused() {
    // The surface is never set, so the expected exception comes from validateFields at the end of
    // the chain.
    new ReactionTriggerInputTriggerData()
        .setRequestType(ReactionTriggerInputTriggerData.RequestType.SINGLE_UNIT)
        .setUserId("42")
        .validateFields();
  }
}
