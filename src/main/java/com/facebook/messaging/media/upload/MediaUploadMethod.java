/*
 * Builds the HTTP call for one media upload and reads the server's media id from its answer.
 * getRequest either ends a chunked upload, sending the chunk session id and no file, or sends the
 * file's bytes from the offset on together with that offset. Both kinds go to the resumable upload
 * path derived from the upload id, so every call for the same media reaches the same place on the
 * server. One shared instance is handed out by getInstance, which creates it once under the class
 * lock.
 */
package com.facebook.messaging.media.upload;

import com.facebook.http.entity.mime.apache.FormBodyPart;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.http.protocol.DataStreamBodyWithOffset;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sends the media of a message to the resumable upload path of its upload id
 * ({@link GetResumableUploadStatusMethod$Params#getUploadPath()}) and returns the id of the
 * media on the server.
 */
@Singleton
public class MediaUploadMethod implements ApiMethod<MediaUploadMethod$Params, String> {
  /**
   * Set at most once, inside getInstance while the class lock is held.
   */
  private static MediaUploadMethod instance;

  @Inject
  public MediaUploadMethod() {
  }

  /** With a null injector and no instance yet, returns null. */
  public static MediaUploadMethod getInstance(@Nullable InjectorLike injectorLike) {
    // The class lock makes concurrent first calls create only one instance.
    synchronized (MediaUploadMethod.class) {
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Both scopes are left in finally blocks, in the reverse order of entering them, so a
        // failure while creating still restores the thread's previous scopes.
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope =
              injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injectorLike.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    // Once an instance exists it is returned even for a null injector.
    return instance;
  }

  private static MediaUploadMethod createInstance(InjectorLike injectorLike) {
    return new MediaUploadMethod();
  }

  @Override
  public ApiRequest getRequest(MediaUploadMethod$Params params) {
    MediaResource mediaResource = params.mediaResource;
    ImmutableList.Builder<NameValuePair> parameters = ImmutableList.builder();
    // The value is the enum constant's name, for example "VIDEO".
    parameters.add(new BasicNameValuePair("media_type", mediaResource.getType().name()));
    // Media with no request id is sent without offline_threading_id.
    if (mediaResource.getRequestId() != null) {
      parameters.add(new BasicNameValuePair("offline_threading_id", mediaResource.getRequestId()));
    }
    ImmutableList<FormBodyPart> files;
    if (params.isChunkedUpload) {
      // The chunks are on the server already: this call only ends their session.
      parameters.add(new BasicNameValuePair("chunk_session_id", params.chunkSessionId));
      files = ImmutableList.of();
    } else {
      // The service handler always passes 0 here, so the whole file is sent.
      parameters.add(new BasicNameValuePair("offset", Integer.toString(params.offset)));
      files = ImmutableList.of(createFilePart(params));
    }
    return ApiRequest.newBuilder()
        .setName("media_upload")
        .setMethod("POST")
        .setRelativeUri(new GetResumableUploadStatusMethod$Params(params.getUploadId()).getUploadPath())
        .setParameters((List<NameValuePair>) parameters.build())
        .setResponseType(ApiResponseType.JSON)
        .setFiles(files)
        .build();
  }

  @Override
  public String getResponse(MediaUploadMethod$Params params, ApiResponse apiResponse) {
    apiResponse.checkResponse();
    // path() gives a missing node rather than null when there is no "id" field, and asText(null)
    // then returns null instead of throwing.
    return apiResponse.getResponseNode().path("id").asText(null);
  }

  // The bytes of the file from the offset on, which the server does not have yet.
  private static FormBodyPart createFilePart(MediaUploadMethod$Params params) {
    String path = params.mediaResource.getLocalPath();
    Preconditions.checkState(path != null, "Only media in a file on the device can be sent");
    File file = new File(path);
    // Keeps the sent length, file.length() - offset, from being negative: with a 1000-byte file
    // and offset 400, bytes 400 to 999 are sent, 600 bytes.
    Preconditions.checkState(file.length() >= params.offset);
    return new FormBodyPart(
        "media",
        new DataStreamBodyWithOffset(
            file,
            getMimeType(params.mediaResource),
            file.getName(),
            params.offset,
            file.length() - params.offset));
  }

  /**
   * A mime type set on the resource wins; otherwise it is guessed from the type, so a video with
   * none is sent as video/mp4, and every type but VIDEO and AUDIO falls back to image/jpeg.
   */
  private static String getMimeType(MediaResource mediaResource) {
    if (mediaResource.getMimeType() != null) {
      return mediaResource.getMimeType();
    }
    switch (mediaResource.getType()) {
      case VIDEO:
        return "video/mp4";
      case AUDIO:
        return "audio/mp4";
      default:
        return "image/jpeg";
    }
  }
}
