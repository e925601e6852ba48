/*
 * Turns the unredirected profile-picture response into a callback on the owning task: the Location
 * value goes to onRedirectLocation, and otherwise onRedirectFailure is called. handleResponse
 * returns null, so the request result carries nothing.
 */
package com.facebook.timeline.datafetcher;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ResponseHandler;

class RedirectLocationResponseHandler implements ResponseHandler {
  final FetchProfilePhotoUrlFromRedirectTask task;

  RedirectLocationResponseHandler(FetchProfilePhotoUrlFromRedirectTask task) {
    this.task = task;
  }

  @Override
  public Object handleResponse(HttpResponse response) {
    return extractRedirect(response);
  }

  private Void extractRedirect(HttpResponse response) {
    // A Location header wins whatever the status. With no Location, any status, 400 included,
    // reports failure.
    Header location = response.getFirstHeader("Location");

    // A Location header whose value is null counts as a failure.
    if (location != null && location.getValue() != null) {
      task.callback.onRedirectLocation(location.getValue());
    } else {
      task.callback.onRedirectFailure();
    }
    return null;
  }
}
