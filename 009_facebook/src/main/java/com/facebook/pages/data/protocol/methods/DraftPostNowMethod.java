package com.facebook.pages.data.protocol.methods;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.message.BasicNameValuePair;

/**
 * Publishes a draft post by POSTing is_published=true to the path given as the parameter. No
 * result data is returned.
 */
public class DraftPostNowMethod
  implements ApiMethod<String, Void>
{
  private static DraftPostNowMethod create()
  {
    return new DraftPostNowMethod();
  }

  public final ApiRequest getRequest(String paramString)
  {
    return buildRequest(paramString);
  }

  public final Void getResponse(String paramString, ApiResponse paramApiResponse)
  {
    return consumeResponse(paramApiResponse);
  }

  public static DraftPostNowMethod getInstance()
  {
    return create();
  }

  @Inject
  public DraftPostNowMethod()
  {
  }

  /**
   * The parameter is used as the request path exactly as given.
   */
  private static ApiRequest buildRequest(String paramString)
  {
    List localList = Lists.newArrayList();
    localList.add(new BasicNameValuePair("is_published", Boolean.TRUE.toString()));
    return new ApiRequest("postDraft", "POST", paramString, localList, ApiResponseType.JSON);
  }

  /**
   * An error response surfaces through checkForError; a successful one yields null.
   */
  private static Void consumeResponse(ApiResponse paramApiResponse)
  {
    paramApiResponse.checkResponse();
    return null;
  }
}
