/*
 * Subscribes a page to realtime updates by sending a POST with payloads=['pages_messaging'] to the
 * page's realtime_subscriptions path. getResponse only checks the reply and returns null.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.common.util.StringUtil;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.message.BasicNameValuePair;

public class PageMqttSubscriptionMethod
  implements ApiMethod<String, Void>
{
  private static PageMqttSubscriptionMethod create()
  {
    return new PageMqttSubscriptionMethod();
  }

  public final ApiRequest getRequest(String pageId)
  {
    return buildRequest(pageId);
  }

  public final Void getResponse(String pageId, ApiResponse response)
  {
    return consumeResponse(response);
  }

  public static PageMqttSubscriptionMethod getInstance()
  {
    return create();
  }

  @Inject
  public PageMqttSubscriptionMethod()
  {
  }

  private static ApiRequest buildRequest(String pageId)
  {
    List params = Lists.newArrayList();
    // The payloads value is a fixed literal string holding a one-element bracketed list; it is not
    // built from a Java collection.
    params.add(new BasicNameValuePair("payloads", "['pages_messaging']"));
    // The path is the page id followed by /realtime_subscriptions. This is the constructor
    // overload that takes a priority, and it passes NON_INTERACTIVE.
    return new ApiRequest("MqttSubscription", "POST", StringUtil.format("%s/realtime_subscriptions", new Object[] { pageId }), RequestPriority.NON_INTERACTIVE, params, ApiResponseType.JSON);
  }

  private static Void consumeResponse(ApiResponse response)
  {
    response.checkResponse();
    return null;
  }
}
