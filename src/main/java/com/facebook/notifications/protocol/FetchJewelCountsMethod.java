/*
 * Requests the jewel counts of a viewer, whose id is the bare string params. It turns the
 * top-level fields of the JSON reply into a map from field name to integer count, keeping only
 * fields that can be read as numbers.
 */
package com.facebook.notifications.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the counts of the viewer's jewels: GET /{viewer}/jewel_counts, answered with one
 * number per jewel name. The params are the viewer's id.
 */
public class FetchJewelCountsMethod implements ApiMethod<String, HashMap<String, Integer>> {
  @Inject
  public FetchJewelCountsMethod() {
  }

  @Override
  public ApiRequest getRequest(String viewerId) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    // The path is built from the viewer id, so viewer 42 gives 42/jewel_counts.
    return new ApiRequest(
        "fetchJewelCounts", "GET", viewerId + "/jewel_counts", parameters, ApiResponseType.JSON);
  }

  @Override
  public HashMap<String, Integer> getResponse(String viewerId, ApiResponse response) {
    response.checkResponse();
    HashMap<String, Integer> counts = new HashMap<>();
    Iterator<Map.Entry<String, JsonNode>> fields = response.getResponseNode().fields();
    while (fields.hasNext()) {
      Map.Entry<String, JsonNode> field = fields.next();
      // Only numbers that fit an int and text values are kept; objects, arrays, booleans, nulls
      // and out-of-range numbers are dropped.
      if (field.getValue().canConvertToInt() || field.getValue().isTextual()) {
        // asInt truncates a fractional number and parses text, falling back to 0: 3.7 gives 3, "7"
        // gives 7, and "x" gives 0.
        counts.put(field.getKey(), field.getValue().asInt());
      }
    }
    return counts;
  }
}
