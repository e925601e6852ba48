/*
 * Middle step of the chunked video flow, repeated once per range: the caller passes the range from
 * the last result, and getResponse returns the same result type so the next call can use it. The
 * chunk is never read into memory; its body streams from the file when the request is written.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.http.entity.mime.apache.FormBodyPart;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.http.protocol.ContentBody;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.io.ByteStreams;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sends one chunk of a chunked video upload: POST /{target}/videos with upload_phase=transfer, the
 * session, the chunk's offset and its bytes. The result is the next byte range the server wants
 * (an empty range when it has the whole file).
 */
public class UploadVideoChunkReceiveMethod
    implements ApiMethod<UploadVideoChunkReceiveMethod$Params, UploadVideoChunkStartMethod$Result> {
  @Inject
  public UploadVideoChunkReceiveMethod() {
  }

  @Override
  public ApiRequest getRequest(final UploadVideoChunkReceiveMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    parameters.add(new BasicNameValuePair("upload_phase", "transfer"));
    parameters.add(new BasicNameValuePair("upload_session_id", params.sessionId));
    parameters.add(new BasicNameValuePair("start_offset", String.valueOf(params.startOffset)));
    // The declared length is endOffset minus startOffset, so a range 0 to 1048576 announces
    // 1048576 bytes; writeContent limits its copy to the same count.
    ContentBody chunk = new ContentBody(
        "application/octet-stream", params.endOffset - params.startOffset, params.file.getName()) {
      @Override
      public void writeContent(OutputStream out) {
        try {
          // The file is opened anew on each write, and the finally block closes it even when the
          // skip or the copy fails.
          InputStream in = new FileInputStream(params.file);
          try {
            // skipFully throws EOFException if the file ends before startOffset, and that leaves
            // as an IOException like any read failure.
            ByteStreams.skipFully(in, params.startOffset);
            ByteStreams.copy(ByteStreams.limit(in, params.endOffset - params.startOffset), out);
          } finally {
            in.close();
          }
        } catch (IOException e) {
          // writeContent declares no checked exception, so the IOException is rethrown through
          // sneakyThrow rather than wrapped; the throw keyword only satisfies the compiler, since
          // sneakyThrow never returns.
          throw UploadVideoChunkReceiveMethod.<RuntimeException>sneakyThrow(e);
        }
      }
    };
    return ApiRequest.newBuilder()
        .setName("uploadVideoChunkReceive")
        .setMethod("POST")
        .setRelativeUri(params.targetId + "/videos")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .setFiles(ImmutableList.of(new FormBodyPart("video_file_chunk", chunk)))
        .build();
  }

  /** Throws the exception as it is, so the chunk body passes on a read failure unwrapped. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @Override
  public UploadVideoChunkStartMethod$Result getResponse(
      UploadVideoChunkReceiveMethod$Params params, ApiResponse response) {
    response.checkResponse();
    JsonNode node = response.getResponseNode();
    // Missing offsets both default to this chunk's endOffset, giving an empty range: a chunk 0 to
    // 1048576 with a bare reply yields 1048576 to 1048576. The session id is carried over and the
    // video id is null.
    return new UploadVideoChunkStartMethod$Result(
        params.sessionId,
        null,
        node.path("start_offset").asLong(params.endOffset),
        node.path("end_offset").asLong(params.endOffset));
  }
}
