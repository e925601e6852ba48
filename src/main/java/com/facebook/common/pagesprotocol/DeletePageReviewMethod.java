/*
 * getRequest adds the curation mechanism and surface only when they are set and always asks for
 * JSON under the call name deletePageReview. getResponse returns true once checkResponse returns,
 * so false is never returned.
 */
package com.facebook.common.pagesprotocol;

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
 * Deletes the viewer's review of a page: DELETE /{page}/reviews, with the surface and control the
 * viewer deleted it from. True when the server took it.
 */
public class DeletePageReviewMethod implements ApiMethod<DeletePageReviewParams, Boolean> {
  @Inject
  public DeletePageReviewMethod() {
  }

  @Override
  public ApiRequest getRequest(DeletePageReviewParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // Null fields are left out rather than sent empty; set values go as their toString form.
    if (params.getCurationMechanism() != null) {
      parameters.add(new BasicNameValuePair(
          "curation_mechanism", params.getCurationMechanism().toString()));
    }
    if (params.getCurationSurface() != null) {
      parameters.add(new BasicNameValuePair(
          "curation_surface", params.getCurationSurface().toString()));
    }
    parameters.add(new BasicNameValuePair("format", "json"));
    // The page id is not checked: a null id builds the path "null/reviews".
    return new ApiRequest("deletePageReview", "DELETE", params.getPageId() + "/reviews",
        parameters, ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(DeletePageReviewParams params, ApiResponse response) {
    response.checkResponse();
    // Nothing in the body is read; getting past the check counts as success.
    return true;
  }
}
