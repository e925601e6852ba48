/*
 * Describes the REST call that sets or clears a story's place and how its reply is checked; the
 * request and response steps are separate static helpers.
 */
package com.facebook.places.checkin.addlocation;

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
 * Supports editing a story's location. Supported operations include:
 * 1) clearing the story location
 * 2) updating the story location with a new place
 */
public class EditLocationMethod implements ApiMethod<EditLocationParams, Void> {
  private static EditLocationMethod create() {
    return new EditLocationMethod();
  }

  @Override
  public final ApiRequest getRequest(EditLocationParams params) {
    return buildRequest(params);
  }

  @Override
  public final Void getResponse(EditLocationParams params, ApiResponse response) {
    return consumeResponse(response);
  }

  /**
   * Returns a new instance on each call rather than a shared one.
   */
  public static EditLocationMethod getInstance() {
    return create();
  }

  @Inject
  public EditLocationMethod() {}

  private static ApiRequest buildRequest(EditLocationParams params) {
    List<NameValuePair> args = Lists.newArrayList();
    args.add(new BasicNameValuePair("format", "json"));
    // "0" clears the story's place
    args.add(new BasicNameValuePair("place",
        params.isRemovingPlace() ? "0" : params.getPlace().getId()));
    // Builds a POST named "editLocation", addressed by the story's legacy API id, with the form
    // arguments above and a JSON response type.
    return new ApiRequest(
        "editLocation",
         "POST",
         params.getStory().getLegacyApiStoryId(),
         args,
         ApiResponseType.JSON);
  }

  private static Void consumeResponse(ApiResponse response) {
    // Errors surface only through checkResponse; the body carries no data, so null is returned as
    // the Void result.
    response.checkResponse();
    return null;
  }
}
