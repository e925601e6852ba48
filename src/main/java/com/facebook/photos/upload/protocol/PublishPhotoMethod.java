package com.facebook.photos.upload.protocol;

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
 * Publishes sent photos as one post: POST /{target}/feed, or /me/feed for the viewer's own
 * timeline, with each photo as attached media, the post's text, audience and tagged people, and
 * as a status does, the place checked in at ("place") and the minutiae ("og_action_type_id",
 * "og_object_id"). The result is the post's id.
 */
public class PublishPhotoMethod implements ApiMethod<PublishPhotoMethod$Params, String> {
  @Inject
  public PublishPhotoMethod() {
  }

  @Override
  public ApiRequest getRequest(PublishPhotoMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    if (params.message != null) {
      parameters.add(new BasicNameValuePair("message", params.message));
    }
    if (params.privacy != null) {
      parameters.add(new BasicNameValuePair("privacy", params.privacy));
    }
    if (params.tags != null) {
      parameters.add(new BasicNameValuePair("tags", params.tags));
    }
    if (params.placeId > 0) {
      parameters.add(new BasicNameValuePair("place", String.valueOf(params.placeId)));
    }
    if (params.minutiaeActivityId != null) {
      parameters.add(new BasicNameValuePair("og_action_type_id", params.minutiaeActivityId));
    }
    if (params.minutiaeObjectId != null) {
      parameters.add(new BasicNameValuePair("og_object_id", params.minutiaeObjectId));
    }
    for (int i = 0; i < params.photoIds.size(); i++) {
      parameters.add(new BasicNameValuePair(
          "attached_media[" + i + "]", "{\"media_fbid\":\"" + params.photoIds.get(i) + "\"}"));
    }
    return ApiRequest.newBuilder()
        .setName("publishPhoto")
        .setMethod("POST")
        .setRelativeUri((params.targetId > 0 ? String.valueOf(params.targetId) : "me") + "/feed")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  @Override
  public String getResponse(PublishPhotoMethod$Params params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().path("id").asText(null);
  }
}
