package com.facebook.api.feed;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.api.feed.service.GraphPostService;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Takes (a POST) or takes back (a DELETE) a negative feedback action on a feed unit: the unit's
 * negative feedback token, the action's type, where it was taken and the curation flow step it
 * answers, to the user's negative feedback actions. The bundle is GraphPostService's.
 */
public class NegativeFeedbackActionMethod implements ApiMethod<Bundle, Boolean> {
  private static final String[] KEYS = {GraphPostService.NEGATIVE_FEEDBACK_TOKEN,
      GraphPostService.NEGATIVE_FEEDBACK_ACTION_TYPE, GraphPostService.LOCATION,
      GraphPostService.ACTION_PATH};

  private final boolean undo;

  public NegativeFeedbackActionMethod(boolean undo) {
    this.undo = undo;
  }

  @Override
  public ApiRequest getRequest(Bundle params) {
    List<NameValuePair> parameters = new ArrayList<NameValuePair>();
    for (String key : KEYS) {
      if (!TextUtils.isEmpty(params.getString(key))) {
        parameters.add(new BasicNameValuePair(key, params.getString(key)));
      }
    }
    return new ApiRequest(undo ? "graphNegativeFeedbackActionUndo" : "graphNegativeFeedbackAction",
        undo ? "DELETE" : "POST", "me/negative_feedback_actions", parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(Bundle params, ApiResponse response) {
    response.checkResponse();
    return true;
  }
}
