/*
 * Publishes a draft post right away by sending a POST with is_published set to "true" to the graph
 * path the caller passes in. getRequest builds that request, and getResponse only checks the reply
 * and returns null.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.message.BasicNameValuePair;

public class DraftPostNowMethod
  implements ApiMethod<String, Void>
{
  /**
   * Builds a new instance on every call, and getInstance delegates here, so callers never share an
   * instance through this factory.
   */
  private static DraftPostNowMethod create()
  {
    return new DraftPostNowMethod();
  }

  public final ApiRequest getRequest(String path)
  {
    return buildRequest(path);
  }

  public final Void getResponse(String path, ApiResponse response)
  {
    return consumeResponse(response);
  }

  public static DraftPostNowMethod getInstance()
  {
    return create();
  }

  @Inject
  public DraftPostNowMethod()
  {
  }

  private static ApiRequest buildRequest(String path)
  {
    List params = Lists.newArrayList();
    // Boolean.TRUE.toString() yields the literal text "true", which is the only parameter sent.
    params.add(new BasicNameValuePair("is_published", Boolean.TRUE.toString()));
    return new ApiRequest("postDraft", "POST", path, params, ApiResponseType.JSON);
  }

  private static Void consumeResponse(ApiResponse response)
  {
    response.checkResponse();
    return null;
  }
}
