/*
 * Turns cover-photo parameters into a JSON POST on the target's own path and reads back whether
 * the server accepted it. getRequest builds what the runner sends, and getResponse checks the
 * reply before reading its success field.
 */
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
 * Makes a sent photo the target's cover: POST /{target} with the photo's id and the focus point
 * (percent of the width and height). True when the server took it.
 */
public class PublishCoverPhotoMethod implements ApiMethod<PublishCoverPhotoMethod$Params, Boolean> {
  @Inject
  public PublishCoverPhotoMethod() {
  }

  @Override
  public ApiRequest getRequest(PublishCoverPhotoMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    parameters.add(new BasicNameValuePair("cover", params.photoId));
    // Fractions become whole percents by rounding: a focus of 0.5 sends 50, and 0.333 sends 33.
    parameters.add(new BasicNameValuePair("offset_x", String.valueOf(Math.round(params.focusX * 100))));
    parameters.add(new BasicNameValuePair("offset_y", String.valueOf(Math.round(params.focusY * 100))));
    // The target id alone is the relative path, so a target of 42 posts to 42.
    return ApiRequest.newBuilder()
        .setName("publishCoverPhoto")
        .setMethod("POST")
        .setRelativeUri(String.valueOf(params.targetId))
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  @Override
  public Boolean getResponse(PublishCoverPhotoMethod$Params params, ApiResponse response) {
    response.checkResponse();
    // Jackson's path gives a missing node when there is no success field, and asBoolean then
    // returns its default, so an absent field reads as true.
    return response.getResponseNode().path("success").asBoolean(true);
  }
}
