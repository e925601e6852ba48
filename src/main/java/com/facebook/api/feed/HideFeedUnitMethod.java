package com.facebook.api.feed;

import android.os.Bundle;

import com.facebook.api.feed.service.GraphPostService;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Hides a feed unit for the user on the server: a POST of its hideable token (and its tracking)
 * to the user's hidden units. The bundle is the one GraphPostService.hideFeedUnit builds.
 */
public class HideFeedUnitMethod implements ApiMethod<Bundle, Boolean> {

  @Inject
  public HideFeedUnitMethod() {
  }

  public static HideFeedUnitMethod getInstance(@Nullable InjectorLike injector) {
    return new HideFeedUnitMethod();
  }

  @Override
  public ApiRequest getRequest(Bundle params) {
    List<NameValuePair> parameters = new ArrayList<NameValuePair>();
    parameters.add(new BasicNameValuePair(GraphPostService.HIDEABLE_TOKEN,
        params.getString(GraphPostService.HIDEABLE_TOKEN)));
    if (params.getString(GraphPostService.TRACKING) != null) {
      parameters.add(new BasicNameValuePair(GraphPostService.TRACKING,
          params.getString(GraphPostService.TRACKING)));
    }
    return new ApiRequest(
        "graphFeedUnitHide", "POST", "me/hidden_units", parameters, ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(Bundle params, ApiResponse response) {
    response.checkResponse();
    return true;
  }
}
