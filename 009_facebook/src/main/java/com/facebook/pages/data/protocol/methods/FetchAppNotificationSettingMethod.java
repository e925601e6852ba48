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

/**
 * Reads the pages_manager user setting mute_until with an FQL GET.
 */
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

  public final ApiRequest getRequest(Void paramVoid)
  {
    return buildRequest();
  }

  public final FetchAppNotificationSettingResult getResponse(Void paramVoid, ApiResponse paramApiResponse)
  {
    return parseSettingResult(paramApiResponse);
  }

  @Inject
  public FetchAppNotificationSettingMethod()
  {
  }

  private static ApiRequest buildRequest()
  {
    List localList = Lists.newArrayList();
    localList.add(new BasicNameValuePair("format", "json"));
    localList.add(new BasicNameValuePair("q", buildQuery()));
    return new ApiRequest("notifications", "GET", "fql", localList, ApiResponseType.JSON);
  }

  private static String buildQuery()
  {
    return "SELECT setting, value FROM user_settings WHERE project='pages_manager' AND setting = 'mute_until'";
  }

  /**
   * Only the first row's value is read and later rows are ignored. The fetch time is wall-clock
   * milliseconds taken when parsing, not when the request was sent.
   */
  private static FetchAppNotificationSettingResult parseSettingResult(ApiResponse paramApiResponse)
  {
    paramApiResponse.checkResponse();
    JsonNode localJsonNode = paramApiResponse.getResponseNode().get("data");
    // -1 when no mute setting is stored
    long l;
    // A missing data node also falls through to -1, so callers must read -1 as "no setting" and
    // not as a stored value.
    if ((localJsonNode != null) && (localJsonNode.size() != 0))
      l = localJsonNode.get(0).path("value").asLong();
    else
      l = -1L;
    return new FetchAppNotificationSettingResult(DataFreshnessResult.FROM_SERVER, l, new Date().getTime());
  }
}
