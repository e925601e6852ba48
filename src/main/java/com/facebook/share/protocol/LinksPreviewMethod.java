/*
 * Turns LinksPreviewParams into a GET request to method/links.preview and maps the JSON reply into
 * a LinksPreview with the injected ObjectMapper. A request names the object either by its
 * shareable id or by its url, never both, and adds the privacy only when one is set.
 */
package com.facebook.share.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.share.model.LinksPreview;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Asks the server for the preview of a shareable (by id) or of a link, and reads it back as a
 * LinksPreview.
 */
public class LinksPreviewMethod implements ApiMethod<LinksPreviewParams, LinksPreview> {
  private final ObjectMapper objectMapper;

  @Inject
  public LinksPreviewMethod(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }

  @Override
  public ApiRequest getRequest(LinksPreviewParams params) {
    // The format parameter asks for a JSON reply, matching the JSON response type declared below.
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    // A shareable id takes precedence: when it is set, the url is not sent at all.
    if (params.shareableId != null) {
      parameters.add(new BasicNameValuePair("id", params.shareableId));
    } else {
      parameters.add(new BasicNameValuePair("url", params.url));
    }
    // Privacy is optional and is left out of the request when null.
    if (params.privacy != null) {
      parameters.add(new BasicNameValuePair("privacy", params.privacy));
    }
    return new ApiRequest(
        "linksPreview", "GET", "method/links.preview", parameters, ApiResponseType.JSON);
  }

  @Override
  public LinksPreview getResponse(LinksPreviewParams params, ApiResponse response)
      throws Exception {
    // checkResponse runs before any mapping, so the body is only read once that check is done.
    response.checkResponse();
    return objectMapper.treeToValue(response.getResponseNode(), LinksPreview.class);
  }
}
