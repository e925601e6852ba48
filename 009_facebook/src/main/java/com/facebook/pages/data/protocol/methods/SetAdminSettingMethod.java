/*
 * Writes one Pages Manager admin setting by sending a POST to me/settings with
 * project=pages_manager plus the caller's setting name and value. It then reads the whole JSON
 * reply as a boolean.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.pages.data.server.SetAdminSettingParams;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.message.BasicNameValuePair;

public class SetAdminSettingMethod
  implements ApiMethod<SetAdminSettingParams, Boolean>
{
  private static SetAdminSettingMethod create()
  {
    return new SetAdminSettingMethod();
  }

  public final ApiRequest getRequest(SetAdminSettingParams params)
  {
    return buildRequest(params);
  }

  public final Boolean getResponse(SetAdminSettingParams params, ApiResponse response)
  {
    return parseBooleanResponse(response);
  }

  public static SetAdminSettingMethod getInstance()
  {
    return create();
  }

  @Inject
  public SetAdminSettingMethod()
  {
  }

  private static ApiRequest buildRequest(SetAdminSettingParams params)
  {
    List requestParams = Lists.newArrayList();
    requestParams.add(new BasicNameValuePair("project", "pages_manager"));
    // Setting and value come straight from the params fields, so any setting of the pages_manager
    // project can be written through this method.
    requestParams.add(new BasicNameValuePair("setting", params.setting));
    requestParams.add(new BasicNameValuePair("value", params.value));
    return new ApiRequest("pagesManagerMuteNotification", "POST", "me/settings", requestParams, ApiResponseType.JSON);
  }

  private static Boolean parseBooleanResponse(ApiResponse response)
  {
    // No checkResponse call is made here. Jackson's asBoolean returns true for a JSON true, the
    // text "true" or a nonzero integer, and false for objects, arrays and other values.
    return response.getResponseNode().asBoolean();
  }
}
