package com.facebook.platform.server.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Reads the profile id that an id another app knows the user by stands for: GET /{id}?fields=id.
 */
public class GetCanonicalProfileIdMethod implements ApiMethod<String, String> {
  @Inject
  public GetCanonicalProfileIdMethod() {
  }

  @Override
  public ApiRequest getRequest(String id) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("fields", "id"));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("getCanonicalProfileId", "GET", id, parameters, ApiResponseType.JSON);
  }

  /**
   * The profile id, or null when the answer holds none.
   */
  @Override
  public String getResponse(String id, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().path("id").asText(null);
  }
}
