/*
 * Asks the server for the seen state of each given story's notification and maps each story id to
 * the state name in the reply. The requested ids travel comma-joined, and the reply's data array
 * is filtered back to only those ids.
 */
package com.facebook.notifications.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the seen states of the notifications of these stories: GET
 * /me/notification_seen_states?story_ids=..., answered with a story id and seen state name each.
 */
public class FetchNotificationSeenStatesMethod
    implements ApiMethod<List<String>, HashMap<String, String>> {
  @Inject
  public FetchNotificationSeenStatesMethod() {
  }

  @Override
  public ApiRequest getRequest(List<String> storyIds) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // Ids are joined with commas, so [a, b] becomes a,b, and an empty list sends an empty value.
    parameters.add(new BasicNameValuePair("story_ids", Joiner.on(',').join(storyIds)));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("fetchNotificationSeenStates", "GET", "me/notification_seen_states",
        parameters, ApiResponseType.JSON);
  }

  @Override
  public HashMap<String, String> getResponse(List<String> storyIds, ApiResponse response) {
    response.checkResponse();
    HashMap<String, String> seenStates = new HashMap<>();
    for (JsonNode state : response.getResponseNode().path("data")) {
      // A missing or JSON null field yields null here, and the check below then skips the entry.
      String storyId = state.path("story_id").asText(null);
      String seenState = state.path("seen_state").asText(null);
      // Entries that lack either field, or that name a story not in the request, are dropped; if a
      // story appears twice, the later state wins.
      if (storyId != null && seenState != null && storyIds.contains(storyId)) {
        seenStates.put(storyId, seenState);
      }
    }
    return seenStates;
  }
}
