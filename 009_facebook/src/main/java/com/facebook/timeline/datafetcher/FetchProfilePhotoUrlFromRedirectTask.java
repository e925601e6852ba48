/*
 * Gets a user's profile picture location from the server's redirect instead of following it.
 * runInBackground builds a picture URI on the configured base and sends a GET with an OAuth header
 * and redirect following turned off. RedirectLocationResponseHandler then reads the Location
 * header and passes it to the callback. A missing token is soft-reported and request exceptions
 * are logged as analytics events; on those paths this class passes nothing to the callback.
 */
package com.facebook.timeline.datafetcher;

import android.net.Uri;
import android.os.Process;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.FbAsyncTask;
import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.inject.Assisted;

import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;

public class FetchProfilePhotoUrlFromRedirectTask extends FbAsyncTask<Void, Void, Void> {
  private final FbHttpRequestProcessor requestProcessor;
  private final Provider<PlatformAppHttpConfig> httpConfigProvider;
  private final Provider<ViewerContext> viewerContextProvider;
  private final InteractionLogger interactionLogger;
  private final FbErrorReporter errorReporter;
  /**
   * Package-visible so the response handler, which holds this task, can report the redirect
   * outcome.
   */
  final FetchProfilePhotoUrlFromRedirectTask$Callback callback;

  private final long userId;
  private final int photoSize;
  private final boolean useWebp;
  /**
   * May be null; passed unchanged to the request builder.
   */
  @Nullable CallerContext callerContext;

  @Inject
  public FetchProfilePhotoUrlFromRedirectTask(
      @Assisted FetchProfilePhotoUrlFromRedirectTask$Callback callback,
      FbHttpRequestProcessor requestProcessor,
      Provider<PlatformAppHttpConfig> httpConfigProvider,
      Provider<ViewerContext> viewerContextProvider,
      InteractionLogger interactionLogger,
      FbErrorReporter errorReporter,
      @Assisted Long userId,
      @Assisted Integer photoSize,
      @Assisted Boolean useWebp,
      @Assisted @Nullable CallerContext callerContext) {
    this.callback = callback;
    this.requestProcessor = requestProcessor;
    this.httpConfigProvider = httpConfigProvider;
    this.viewerContextProvider = viewerContextProvider;
    this.interactionLogger = interactionLogger;
    this.errorReporter = errorReporter;
    this.userId = userId;
    this.photoSize = photoSize;
    this.useWebp = useWebp;
    this.callerContext = callerContext;
  }

  @Override
  protected final Void runInBackground(Void... params) {
    return requestRedirect();
  }

  private Void requestRedirect() {
    int oldPriority = Process.getThreadPriority(Process.myTid());
    try {
      // Raises the thread to at least default priority for the request. The finally block restores
      // the old priority on every path, including the early return for a missing token.
      Process.setThreadPriority(Math.min(Process.THREAD_PRIORITY_DEFAULT, oldPriority));
      Uri.Builder uriBuilder = this.httpConfigProvider.get().newUriBuilder();
      // For userId 42, photoSize 200 and useWebp true, the URI is the base followed by
      // /42/picture, with width=200, height=200 and file_format set to image/webp.
      uriBuilder.appendEncodedPath(Long.toString(userId));
      uriBuilder.appendEncodedPath(getPictureSegment());
      uriBuilder.appendQueryParameter("width", Integer.toString(photoSize));
      uriBuilder.appendQueryParameter("height", Integer.toString(photoSize));
      if (useWebp) {
        uriBuilder.appendQueryParameter("file_format", "image/webp");
      }
      Uri fetchPicUri = uriBuilder.build();

      HttpGet httpGet = new HttpGet(fetchPicUri.toString());
      ViewerContext viewerContext = viewerContextProvider.get();
      // A missing viewer context is treated like a missing token; either case is soft-reported and
      // the request is never sent.
      String oauthToken = viewerContext != null ? viewerContext.getAuthToken() : null;
      if (oauthToken == null) {
        errorReporter.softReport(getFailureTag(), "no auth token");
        return null;
      }
      httpGet.addHeader("Authorization", "OAuth " + oauthToken);
      // With redirects off, the server's redirect response reaches the handler, which reads its
      // Location header instead of the client fetching the image.
      HttpClientParams.setRedirecting(httpGet.getParams(), false);

      RedirectLocationResponseHandler handler = new RedirectLocationResponseHandler(this);
      try {
        FbHttpRequest httpRequest = FbHttpRequest.newBuilder()
            .setRequestName(getProfilePicRequestName())
            .setCallerContext(callerContext)
            .setRequestPriority(RequestPriority.INTERACTIVE)
            .setHttpRequest(httpGet)
            .setResponseHandler(handler)
            .build();
        // Exceptions from building or executing the request are caught below and only logged,
        // never passed to the callback.
        requestProcessor.execute(httpRequest);
      } catch (IOException ioe) {
        reportException(ioe);
      } catch (RuntimeException runtimeException) {
        reportException(runtimeException);
      }
    } finally {
      Process.setThreadPriority(oldPriority);
    }
    // The Void result carries nothing; callers learn the outcome only through the callback.
    return null;
  }

  /**
   * Logs an analytics event named by getFailureEventName, with the exception's simple class name
   * as type and its message, possibly null, as msg.
   */
  private void reportException(Exception exception) {
    HoneyClientEvent event = new HoneyClientEvent(getFailureEventName());
    event.addParameter("type", exception.getClass().getSimpleName());
    event.addParameter("msg", exception.getMessage());
    interactionLogger.logEvent(event);
  }

  private static String getPictureSegment() {
    return "picture";
  }

  private static String getProfilePicRequestName() {
    return "profilePicGet";
  }

  /**
   * The soft-report tag and the analytics event name are the same string.
   */
  private static String getFailureTag() {
    return "timeline_profile_redirect_failure";
  }

  private static String getFailureEventName() {
    return "timeline_profile_redirect_failure";
  }
}
