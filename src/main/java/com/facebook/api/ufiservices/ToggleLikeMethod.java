package com.facebook.api.ufiservices;

import com.facebook.api.ufiservices.common.ToggleLikeParams;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Likes a post (a POST to its likes) or takes the like back (a DELETE of it), for the post's
 * legacy API id. The answer is true when the server did it.
 */
public class ToggleLikeMethod implements ApiMethod<ToggleLikeParams, Boolean> {
  @Inject
  public ToggleLikeMethod() {
  }

  public static ToggleLikeMethod getInstance(@Nullable InjectorLike injector) {
    return new ToggleLikeMethod();
  }

  @Override
  public ApiRequest getRequest(ToggleLikeParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    if (params.feedbackContext != null) {
      parameters.add(new BasicNameValuePair("feedback_context", params.feedbackContext));
    }
    if (params.sourceSurface != null) {
      parameters.add(new BasicNameValuePair("feedback_source", params.sourceSurface));
    }
    return new ApiRequest(
        "toggleLike",
        params.isLiked ? "POST" : "DELETE",
        params.legacyApiPostId + "/likes",
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(ToggleLikeParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
