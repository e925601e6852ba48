/*
 * Builds a POST, possibly with a file part, from ModifyThreadParams, then reads a checked response
 * as true. A new picture's bytes are read through the injected ContentResolver while the request
 * is being built, before anything is sent. WebServiceHandler runs this for MODIFY_THREAD.
 */
package com.facebook.orca.protocol.methods;

import android.content.ContentResolver;

import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.http.entity.mime.apache.FormBodyPart;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.http.protocol.ContentBody;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.orca.service.model.ModifyThreadParams;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.collect.ImmutableList;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Changes a thread on the server: POST to the thread (its ref) with the new name, the new
 * picture (as the "picture" file; "remove_picture" clears it) and the notification setting, each
 * only when the params modify it. True when the server took the change.
 */
public class ModifyThreadMethod implements ApiMethod<ModifyThreadParams, Boolean> {
  /**
   * Used only to open the new picture's URI in createPictureBody.
   */
  private final ContentResolver contentResolver;

  @Inject
  public ModifyThreadMethod(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }

  public static ModifyThreadMethod getInstance(InjectorLike injector) {
    return new ModifyThreadMethod(ContentResolverMethodAutoProvider.getInstance(injector));
  }

  @Override
  public ApiRequest getRequest(ModifyThreadParams params) throws Exception {
    ImmutableList.Builder<NameValuePair> parameters = ImmutableList.builder();
    ImmutableList.Builder<FormBodyPart> files = ImmutableList.builder();
    if (params.shouldModifyName()) {
      // A name change to null is sent as an empty name rather than left out, so it clears the name
      // instead of skipping the change.
      parameters.add(new BasicNameValuePair("name", params.getName() == null ? "" : params.getName()));
    }
    if (params.shouldModifyPicture()) {
      // When the picture is modified, exactly one of two things is sent: a file part for a
      // non-null picture, or remove_picture=true for a null one.
      if (params.getPicture() != null) {
        files.add(new FormBodyPart("picture", createPictureBody(params.getPicture())));
      } else {
        parameters.add(new BasicNameValuePair("remove_picture", "true"));
      }
    }
    // A modified but null setting sends nothing about notifications. Otherwise both fields go
    // together, with mute_until in seconds taken from getMutedUntilSeconds.
    if (params.shouldModifyNotificationSetting() && params.getNotificationSetting() != null) {
      NotificationSetting setting = params.getNotificationSetting();
      parameters.add(new BasicNameValuePair(
          "notifications_enabled", Boolean.toString(setting.isEnabled())));
      parameters.add(new BasicNameValuePair(
          "mute_until", Long.toString(setting.getMutedUntilSeconds())));
    }
    parameters.add(new BasicNameValuePair("format", "json"));
    // The builder form is used because it can attach the file parts; the files list is empty when
    // no picture is sent.
    return ApiRequest.newBuilder()
        .setName("modifyThread")
        .setMethod("POST")
        .setRelativeUri(params.getThreadRef())
        .setParameters((List<NameValuePair>) parameters.build())
        .setResponseType(ApiResponseType.JSON)
        .setFiles(files.build())
        .build();
  }

  @Override
  public Boolean getResponse(ModifyThreadParams params, ApiResponse response) {
    response.checkResponse();
    return true;
  }

  /** The picture's bytes, read from wherever its URI points (a file or a content provider). */
  private ContentBody createPictureBody(MediaResource picture) throws IOException {
    InputStream in = contentResolver.openInputStream(picture.getUri());
    if (in == null) {
      throw new IOException("Can't read the picture " + picture.getUri());
    }
    final byte[] bytes;
    try {
      // The whole picture is read into memory during getRequest, so an unreadable picture fails
      // the modify before any network call. The finally block closes the stream even when the read
      // fails.
      bytes = ByteStreams.toByteArray(in);
    } finally {
      in.close();
    }
    // Falls back to image/jpeg when the resource has no MIME type, and to the name "picture" when
    // the URI has no last path segment.
    String mimeType = picture.getMimeType() != null ? picture.getMimeType() : "image/jpeg";
    String fileName = picture.getUri().getLastPathSegment() != null
        ? picture.getUri().getLastPathSegment()
        : "picture";
    return new ContentBody(mimeType, bytes.length, fileName) {
      @Override
      protected void writeContent(OutputStream out) {
        try {
          // writeContent declares no checked exception, so a write failure is rethrown wrapped in
          // a RuntimeException.
          out.write(bytes);
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }
    };
  }
}
