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
 * Adds a sent photo to a post that already exists (a photo sent after its post was published):
 * POST /{post} with the photo as attached media. True when the server took it.
 */
public class AttachPhotoMethod implements ApiMethod<AttachPhotoMethod$Params, Boolean> {
  @Inject
  public AttachPhotoMethod() {
  }

  @Override
  public ApiRequest getRequest(AttachPhotoMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    parameters.add(new BasicNameValuePair(
        "attached_media[0]", "{\"media_fbid\":\"" + params.photoId + "\"}"));
    return ApiRequest.newBuilder()
        .setName("attachPhoto")
        .setMethod("POST")
        .setRelativeUri(params.postId)
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  @Override
  public Boolean getResponse(AttachPhotoMethod$Params params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().path("success").asBoolean(true);
  }
}
