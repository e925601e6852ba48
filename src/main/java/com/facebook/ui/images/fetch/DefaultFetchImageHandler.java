/*
 * Issues one GET per call through the shared request processor, named "image_fetch" and tagged
 * with the caller's context. An inner response handler checks the status, opens the body and
 * passes its stream and length to the download handler. Whatever that handler returns becomes the
 * fetch result.
 */
package com.facebook.ui.images.fetch;

import android.net.Uri;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.ui.media.fetch.DownloadResultResponseHandler;
import com.google.common.base.Preconditions;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Downloads an image over HTTP (through the app's request processor) and hands the body of a
 * successful response to a {@link DownloadResultResponseHandler}; any other status is an error.
 */
@Singleton
public class DefaultFetchImageHandler {
  private static final String REQUEST_NAME = "image_fetch";

  private final FbHttpRequestProcessor fbHttpRequestProcessor;

  @Inject
  public DefaultFetchImageHandler(FbHttpRequestProcessor fbHttpRequestProcessor) {
    this.fbHttpRequestProcessor = Preconditions.checkNotNull(fbHttpRequestProcessor);
  }

  /** Runs on the calling thread; the result is what the handler made of the body. */
  @SuppressWarnings("unchecked")
  public <T> T fetch(
      Uri uri,
      CallerContext callerContext,
      final DownloadResultResponseHandler downloadHandler) throws IOException {
    // The cast is unchecked, so T must match what the download handler returns, or a
    // ClassCastException appears where the caller assigns it.
    return (T) fbHttpRequestProcessor.execute(
        FbHttpRequest.<Object>newBuilder()
            .setRequestName(REQUEST_NAME)
            .setCallerContext(callerContext)
            .setHttpRequest(new HttpGet(uri.toString()))
            .setResponseHandler(new ResponseHandler<Object>() {
              @Override
              public Object handleResponse(HttpResponse response) throws IOException {
                StatusLine status = response.getStatusLine();
                // Only 2xx passes. For example, 304 or 404 throws an HttpResponseException
                // carrying the code and the reason phrase.
                if (status.getStatusCode() < 200 || status.getStatusCode() >= 300) {
                  throw new HttpResponseException(
                      status.getStatusCode(), status.getReasonPhrase());
                }
                // A successful response with no entity has nothing to decode, so it is treated as
                // an error instead of giving a null result.
                HttpEntity entity = response.getEntity();
                if (entity == null) {
                  throw new IOException("image response without a body");
                }
                InputStream content = entity.getContent();
                // The stream is closed in finally whether the handler returns or throws.
                // getContentLength may be negative when the length is unknown.
                try {
                  return downloadHandler.handleResponse(content, entity.getContentLength());
                } finally {
                  content.close();
                }
              }
            })
            .build());
  }
}
