/*
 * Last request of the chunked video flow, sent after UploadVideoChunkStartMethod and the
 * UploadVideoChunkReceiveMethod loop and naming the session they used; the reply is reduced to a
 * single flag.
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
 * Ends a chunked video upload and posts the video: POST /{target}/videos with
 * upload_phase=finish and the session. True when the server took it.
 */
public class UploadVideoChunkPostMethod implements ApiMethod<UploadVideoChunkPostMethod$Params, Boolean> {
  @Inject
  public UploadVideoChunkPostMethod() {
  }

  @Override
  public ApiRequest getRequest(UploadVideoChunkPostMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    parameters.add(new BasicNameValuePair("upload_phase", "finish"));
    // The session id comes from the start step's result and ties this request to the chunks sent
    // under it.
    parameters.add(new BasicNameValuePair("upload_session_id", params.sessionId));
    if (params.description != null) {
      parameters.add(new BasicNameValuePair("description", params.description));
    }
    // targetId goes into the path as is, with no me fallback like the photo upload's.
    return ApiRequest.newBuilder()
        .setName("uploadVideoChunkPost")
        .setMethod("POST")
        .setRelativeUri(params.targetId + "/videos")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  @Override
  public Boolean getResponse(UploadVideoChunkPostMethod$Params params, ApiResponse response) {
    response.checkResponse();
    // A reply with no success field counts as true, so only an explicit false reports failure;
    // errors are left to checkResponse.
    return response.getResponseNode().path("success").asBoolean(true);
  }
}
