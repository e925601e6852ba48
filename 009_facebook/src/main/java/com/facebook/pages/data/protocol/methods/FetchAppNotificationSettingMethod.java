/*
 * Reads the pages_manager "mute_until" user setting by sending an FQL query as a GET to the fql
 * endpoint, with the query in the q parameter and format=json. The input is Void, so every call
 * sends the same request. getResponse checks the reply, takes the first row's value from the data
 * array, and wraps it in a result marked as coming from the server.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.pages.data.server.FetchAppNotificationSettingResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.message.BasicNameValuePair;

public class FetchAppNotificationSettingMethod
  implements ApiMethod<Void, FetchAppNotificationSettingResult>
{
  private static FetchAppNotificationSettingMethod create()
  {
    return new FetchAppNotificationSettingMethod();
  }

  public static FetchAppNotificationSettingMethod getInstance()
  {
    return create();
  }

  public final ApiRequest getRequest(Void params)
  {
    return buildRequest();
  }

  public final FetchAppNotificationSettingResult getResponse(Void params, ApiResponse response)
  {
    return parseSettingResult(response);
  }

  @Inject
  public FetchAppNotificationSettingMethod()
  {
  }

  private static ApiRequest buildRequest()
  {
    List params = Lists.newArrayList();
    params.add(new BasicNameValuePair("format", "json"));
    params.add(new BasicNameValuePair("q", buildQuery()));
    return new ApiRequest("notifications", "GET", "fql", params, ApiResponseType.JSON);
  }

  /**
   * The query takes no caller input and filters on both the project and the single mute_until
   * setting.
   */
  private static String buildQuery()
  {
    return "SELECT setting, value FROM user_settings WHERE project='pages_manager' AND setting = 'mute_until'";
  }

  private static FetchAppNotificationSettingResult parseSettingResult(ApiResponse response)
  {
    response.checkResponse();
    JsonNode data = response.getResponseNode().get("data");
    // -1 when no mute setting is stored
    long muteUntil;
    // Only the first row counts. For data [{"value":"12345"}], muteUntil is 12345. A row with no
    // value field gives 0, because path() returns a missing node whose asLong() is 0.
    if ((data != null) && (data.size() != 0))
      muteUntil = data.get(0).path("value").asLong();
    else
      muteUntil = -1L;
    // The fetch time is wall-clock milliseconds from new Date(), taken when the response is
    // parsed.
    return new FetchAppNotificationSettingResult(DataFreshnessResult.FROM_SERVER, muteUntil, new Date().getTime());
  }
}
