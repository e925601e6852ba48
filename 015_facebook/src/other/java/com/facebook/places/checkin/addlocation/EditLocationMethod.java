/*
 * Turns edit-location params into a JSON POST request named editLocation, built with the story's
 * legacyApiStoryId and with the place id in a place query parameter. When the params report no
 * place, "0" is sent as the place.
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

public class EditLocationMethod implements ApiMethod<EditLocationParams, Void> {
  @Inject
  public EditLocationMethod() {
  }

  @Override
  public ApiRequest toApiRequest(EditLocationParams params) {
    List<NameValuePair> queryParams = Lists.newArrayList();
    queryParams.add(new BasicNameValuePair("format", "json"));
    String placeId = params.hasNoPlace() ? "0" : params.getPlace().id;
    queryParams.add(new BasicNameValuePair("place", placeId));
    return new ApiRequest("editLocation", "POST", params.getStory().legacyApiStoryId,
        queryParams, ApiResponseType.JSON);
  }

  @Override
  public Void getResponse(EditLocationParams params, ApiResponse response) {
    // Only the response check matters here; the method returns null because the result type is
    // Void.
    response.checkResponse();
    return null;
  }
}
