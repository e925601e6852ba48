/*
 * Marks page items as seen by sending a POST to a path chosen from the item type in
 * MarkSeenParams. buildRequest adds format=json, then lets addSeenParam pick the flag and
 * buildPath pick the endpoint. Both switch on the same three types: "new_like", "message" and
 * "notification". The response is only checked, and null is returned.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.pages.data.server.MarkSeenParams;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MarkSeenMethod
  implements ApiMethod<MarkSeenParams, Void>
{
  private static final String TAG = MarkSeenMethod.class.getName();

  private static MarkSeenMethod create()
  {
    return new MarkSeenMethod();
  }

  public static MarkSeenMethod getInstance()
  {
    return create();
  }

  public final ApiRequest getRequest(MarkSeenParams params)
  {
    return buildRequest(params);
  }

  public final Void getResponse(MarkSeenParams params, ApiResponse response)
  {
    return consumeResponse(response);
  }

  @Inject
  public MarkSeenMethod()
  {
  }

  /**
   * Likes and notifications get seen=true and messages get viewed=true. Any other type, including
   * null, adds no flag and only logs a warning, so the request carries just format=json.
   */
  private static void addSeenParam(String type, List<NameValuePair> requestParams)
  {
    if (("new_like".equals(type)) || ("notification".equals(type)))
      requestParams.add(new BasicNameValuePair("seen", "true"));
    else if ("message".equals(type))
      requestParams.add(new BasicNameValuePair("viewed", "true"));
    else
      BLog.warn(TAG, "Unknown type: %s", new Object[] { type });
  }

  /**
   * For example, page id 42 with type "message" gives "42/conversations". An unknown type logs the
   * same warning and returns an empty path, and buildRequest still builds a request with it.
   */
  private static String buildPath(long pageId, String type)
  {
    if ("new_like".equals(type))
      return StringUtil.format("%d/members/recent", new Object[] { Long.valueOf(pageId) });
    if ("message".equals(type))
      return StringUtil.format("%d/conversations", new Object[] { Long.valueOf(pageId) });
    if ("notification".equals(type))
      return StringUtil.format("%d/notifications", new Object[] { Long.valueOf(pageId) });
    BLog.warn(TAG, "Unknown type: %s", new Object[] { type });
    return "";
  }

  private static ApiRequest buildRequest(MarkSeenParams params)
  {
    long pageId = params.getPageId();
    String type = params.getType();
    List requestParams = Lists.newArrayList();
    requestParams.add(new BasicNameValuePair("format", "json"));
    addSeenParam(type, requestParams);
    return new ApiRequest("pageMarkNotificationSeen", "POST", buildPath(pageId, type), requestParams, ApiResponseType.JSON);
  }

  private static Void consumeResponse(ApiResponse response)
  {
    response.checkResponse();
    return null;
  }
}
