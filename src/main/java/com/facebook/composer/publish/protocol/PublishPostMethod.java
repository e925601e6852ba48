/*
 * Turns a status's params into a form-encoded Graph request and reads the new post's id back.
 * getRequest adds only the parameters that are set, and getResponse checks the response before
 * reading the id.
 */
package com.facebook.composer.publish.protocol;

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
 * Publishes a status: POST /{target}/feed, or /me/feed for the viewer's own timeline, with its
 * message and privacy, the place checked in at ("place"), the minutiae ("og_action_type_id",
 * "og_object_id") and a review's stars ("rating"). The result is the post's id.
 */
public class PublishPostMethod implements ApiMethod<PublishPostMethod$Params, String> {
  @Inject
  public PublishPostMethod() {
  }

  /**
   * The method holds no state, so the injector goes unused and each call returns a fresh instance.
   */
  public static PublishPostMethod getInstance(@Nullable InjectorLike injector) {
    return new PublishPostMethod();
  }

  @Override
  public ApiRequest getRequest(PublishPostMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // Asks for a JSON body, which getResponse then reads the id from.
    parameters.add(new BasicNameValuePair("format", "json"));
    // A null message or privacy is left out rather than sent empty; without privacy, the target's
    // default audience applies.
    if (params.message != null) {
      parameters.add(new BasicNameValuePair("message", params.message));
    }
    if (params.privacy != null) {
      parameters.add(new BasicNameValuePair("privacy", params.privacy));
    }
    // Zero or a negative id means no place, so nothing is sent; placeId 12345 sends place=12345.
    if (params.placeId > 0) {
      parameters.add(new BasicNameValuePair("place", String.valueOf(params.placeId)));
    }
    if (params.minutiaeActivityId != null) {
      parameters.add(new BasicNameValuePair("og_action_type_id", params.minutiaeActivityId));
    }
    if (params.minutiaeObjectId != null) {
      parameters.add(new BasicNameValuePair("og_object_id", params.minutiaeObjectId));
    }
    // A rating of 0 means the post rates nothing and is left out; 4 sends rating=4.
    if (params.rating > 0) {
      parameters.add(new BasicNameValuePair("rating", String.valueOf(params.rating)));
    }
    // With targetId 0 the URI is "me/feed", and with 678 it is "678/feed".
    return ApiRequest.newBuilder()
        .setName("publishPost")
        .setMethod("POST")
        .setRelativeUri((params.targetId > 0 ? String.valueOf(params.targetId) : "me") + "/feed")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  @Override
  public String getResponse(PublishPostMethod$Params params, ApiResponse response) {
    response.checkResponse();
    // A response without an "id" field gives null, not an empty string.
    return response.getResponseNode().path("id").asText(null);
  }
}
