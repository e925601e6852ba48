/*
 * getRequest turns a FetchSearchTypeaheadResultParams into a GET on the "search" endpoint in JSON
 * format, and getResponse turns the JSON answer back into SearchTypeaheadResult objects. The two
 * methods keep no state between calls and share none. The type names sent in the request are the
 * same server names that fromServerName maps back when the answer is read.
 */
package com.facebook.search.api.protocol;

import android.net.Uri;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.search.api.SearchTypeaheadResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.List;

import javax.inject.Inject;

/**
 * Asks the server's search for the suggestions that match the typed text, on the search endpoint
 * that the search bar uses. Results of kinds this client does not know are left out.
 */
public class SearchTypeaheadApiMethod
    implements ApiMethod<FetchSearchTypeaheadResultParams, List<SearchTypeaheadResult>> {

  public static SearchTypeaheadApiMethod getInstance(InjectorLike injector) {
    return new SearchTypeaheadApiMethod();
  }

  @Inject
  public SearchTypeaheadApiMethod() {
  }

  @Override
  public ApiRequest getRequest(FetchSearchTypeaheadResultParams params) {
    // Joins the server names of the kinds with commas, so [USER, PAGE] gives "user,page". A comma
    // goes before every name but the first.
    StringBuilder types = new StringBuilder();
    for (SearchTypeaheadResult.Type type : params.getResultTypes()) {
      if (types.length() > 0) {
        types.append(',');
      }
      types.append(type.getServerName());
    }
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    parameters.add(new BasicNameValuePair("q", params.getQuery().getQueryText()));
    parameters.add(new BasicNameValuePair("type", types.toString()));
    parameters.add(new BasicNameValuePair("limit", String.valueOf(params.getLimit())));
    parameters.add(new BasicNameValuePair("photo_size", String.valueOf(params.getPhotoSize())));
    parameters.add(new BasicNameValuePair("entity_ids", params.getEntityIds()));
    // Session and filter are optional. They are sent only when set, never as empty values.
    if (params.getSessionId() != null) {
      parameters.add(new BasicNameValuePair("typeahead_sid", params.getSessionId()));
    }
    if (params.getFilter() != null) {
      parameters.add(new BasicNameValuePair("filter", params.getFilter()));
    }
    return new ApiRequest("searchTypeahead", "GET", "search", parameters, ApiResponseType.JSON);
  }

  /**
   * Reads the "data" array of the answer: each entry's "id", "name", "type", the url of its
   * "picture", and "category", "path", "fallback_path", "semantic" and "is_verified".
   */
  @Override
  public List<SearchTypeaheadResult> getResponse(
      FetchSearchTypeaheadResultParams params, ApiResponse response) throws Exception {
    response.checkResponse();
    ImmutableList.Builder<SearchTypeaheadResult> results = ImmutableList.builder();
    // Jackson's path returns a missing node rather than null, so an answer without "data" gives an
    // empty list instead of an exception.
    for (JsonNode node : response.getResponseNode().path("data")) {
      // asText(null) gives null when "type" is absent, and fromServerName then returns null as
      // well.
      SearchTypeaheadResult.Type type =
          SearchTypeaheadResult.Type.fromServerName(node.path("type").asText(null));
      long id = node.path("id").asLong(0);
      // Skips entries whose kind is unknown or missing, and entries whose id is absent or 0. For
      // example, an entry with "type":"video" is dropped.
      if (type == null || id == 0) {
        continue;
      }
      // Only a textual url becomes a photo Uri. A missing or non-string url leaves photoUri null.
      JsonNode picture = node.path("picture").path("data").path("url");
      results.add(new SearchTypeaheadResult(
          type,
          id,
          node.path("name").asText(""),
          picture.isTextual() ? Uri.parse(picture.asText()) : null,
          node.path("category").asText(null),
          node.path("path").asText(null),
          node.path("fallback_path").asText(null),
          node.path("semantic").asText(null),
          node.path("is_verified").asBoolean(false)));
    }
    // The immutable list keeps the server's order of the entries it kept.
    return results.build();
  }
}
