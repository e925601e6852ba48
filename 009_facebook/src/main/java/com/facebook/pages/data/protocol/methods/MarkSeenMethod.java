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

/**
 * Marks page likes, messages or notifications as seen for one page. The kind is selected by the
 * type string "new_like", "message" or "notification".
 */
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

  public final ApiRequest getRequest(MarkSeenParams paramMarkSeenParams)
  {
    return buildRequest(paramMarkSeenParams);
  }

  public final Void getResponse(MarkSeenParams paramMarkSeenParams, ApiResponse paramApiResponse)
  {
    return consumeResponse(paramApiResponse);
  }

  @Inject
  public MarkSeenMethod()
  {
  }

  /**
   * Likes and notifications take seen=true, while messages take viewed=true. Any other type adds
   * no parameter and only logs a warning.
   */
  private static void addSeenParam(String paramString, List<NameValuePair> paramList)
  {
    if (("new_like".equals(paramString)) || ("notification".equals(paramString)))
      paramList.add(new BasicNameValuePair("seen", "true"));
    else if ("message".equals(paramString))
      paramList.add(new BasicNameValuePair("viewed", "true"));
    else
      BLog.warn(TAG, "Unknown type: %s", new Object[] { paramString });
  }

  /**
   * For example, page 123 with "message" gives "123/conversations". An unrecognised type logs a
   * warning and returns an empty path.
   */
  private static String buildPath(long paramLong, String paramString)
  {
    if ("new_like".equals(paramString))
      return StringUtil.format("%d/members/recent", new Object[] { Long.valueOf(paramLong) });
    if ("message".equals(paramString))
      return StringUtil.format("%d/conversations", new Object[] { Long.valueOf(paramLong) });
    if ("notification".equals(paramString))
      return StringUtil.format("%d/notifications", new Object[] { Long.valueOf(paramLong) });
    BLog.warn(TAG, "Unknown type: %s", new Object[] { paramString });
    return "";
  }

  /**
   * An unknown type is warned about twice, once here and once in buildPath. It still produces a
   * request whose only parameter is format=json.
   */
  private static ApiRequest buildRequest(MarkSeenParams paramMarkSeenParams)
  {
    long l = paramMarkSeenParams.getPageId();
    String str = paramMarkSeenParams.getType();
    List localList = Lists.newArrayList();
    localList.add(new BasicNameValuePair("format", "json"));
    addSeenParam(str, localList);
    return new ApiRequest("pageMarkNotificationSeen", "POST", buildPath(l, str), localList, ApiResponseType.JSON);
  }

  private static Void consumeResponse(ApiResponse paramApiResponse)
  {
    paramApiResponse.checkResponse();
    return null;
  }
}
