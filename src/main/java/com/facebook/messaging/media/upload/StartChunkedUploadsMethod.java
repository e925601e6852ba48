/*
 * Builds the POST request that starts a chunked upload and reads its reply. getRequest sends chunk
 * number 1 and the whole file size as form parameters, with the file's leading bytes as a
 * multipart part. getResponse checks the response and returns its id field as text. One shared
 * instance is made on the first getInstance call, under a class lock, inside both the scope set's
 * singleton scope and the injector's SingletonScope.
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
 * Opens a chunked upload session by sending chunk 1 of a file; the result is the id of the
 * session, which the other chunks ({@link ContinueChunkedUploadMethod}) and the call that ends
 * the upload ({@link MediaUploadMethod}) name.
 */
@Singleton
public class StartChunkedUploadsMethod implements ApiMethod<StartChunkedUploadsMethod$Params, String> {
  /**
   * Shared by all callers and set at most once, by getInstance.
   */
  private static StartChunkedUploadsMethod instance;

  @Inject
  public StartChunkedUploadsMethod() {
  }

  /** With a null injector and no instance yet, returns null. */
  public static StartChunkedUploadsMethod getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (StartChunkedUploadsMethod.class) {
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope byte is restored in the outer finally, after the SingletonScope is
        // exited in the inner one, so the two scopes unwind in reverse order even if construction
        // throws.
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope =
              injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = new StartChunkedUploadsMethod();
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  @Override
  public ApiRequest getRequest(StartChunkedUploadsMethod$Params params) {
    File file = new File(params.fileUri.getPath());
    // An empty file fails here with IllegalStateException before any request is built, and so does
    // a missing one, since File.length() returns 0 for it.
    Preconditions.checkState(file.length() > 0);
    List<NameValuePair> parameters = ImmutableList.<NameValuePair>of(
        new BasicNameValuePair("chunk_num", "1"),
        new BasicNameValuePair("file_size", Long.toString(params.fileSize)));
    // The chunk starts at offset 0 and ends at min(chunkSize, file length), so a file shorter than
    // chunkSize is sent whole. For example, with chunkSize 1048576 and a 300000-byte file, 300000
    // bytes go.
    return ApiRequest.newBuilder()
        .setName("chunk_upload_start")
        .setMethod("POST")
        .setPath("/chunks")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .setFiles(ImmutableList.of(new FormBodyPart(
            "chunk_bytes",
            new DataStreamBodyWithOffset(
                file,
                "application/octet-stream",
                file.getName(),
                0,
                Math.min((long) params.chunkSize, file.length())))))
        .build();
  }

  @Override
  public String getResponse(StartChunkedUploadsMethod$Params params, ApiResponse apiResponse) {
    apiResponse.checkResponse();
    // path() returns a missing node rather than null when there is no id field, and asText(null)
    // on that gives null, so a reply without an id yields null.
    return apiResponse.getResponseNode().path("id").asText(null);
  }
}
