/*
 * First step of the chunked video flow: it sends only the size, and its result supplies the
 * session id and first range that UploadVideoChunkReceiveMethod takes, and later
 * UploadVideoChunkPostMethod too.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Opens a chunked video upload: POST /{target}/videos with upload_phase=start and the file size.
 * The result is the session and the first byte range to send.
 */
public class UploadVideoChunkStartMethod
    implements ApiMethod<UploadVideoChunkStartMethod$Params, UploadVideoChunkStartMethod$Result> {
  @Inject
  public UploadVideoChunkStartMethod() {
  }

  @Override
  public ApiRequest getRequest(UploadVideoChunkStartMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    parameters.add(new BasicNameValuePair("upload_phase", "start"));
    // file_size is the whole file's length in bytes; no file content goes with this request, and
    // targetId enters the path as is.
    parameters.add(new BasicNameValuePair("file_size", String.valueOf(params.fileSize)));
    return ApiRequest.newBuilder()
        .setName("uploadVideoChunkStart")
        .setMethod("POST")
        .setRelativeUri(params.targetId + "/videos")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  @Override
  public UploadVideoChunkStartMethod$Result getResponse(
      UploadVideoChunkStartMethod$Params params, ApiResponse response) {
    response.checkResponse();
    JsonNode node = response.getResponseNode();
    // A reply without offsets asks for the whole file at once: for a 5000000-byte file the range
    // becomes 0 to 5000000. Missing session or video ids come back as null.
    return new UploadVideoChunkStartMethod$Result(
        node.path("upload_session_id").asText(null),
        node.path("video_id").asText(null),
        node.path("start_offset").asLong(0),
        node.path("end_offset").asLong(params.fileSize));
  }
}
