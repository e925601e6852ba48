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

/**
 * Writes one pages_manager user setting by POSTing to me/settings.
 * FetchAppNotificationSettingMethod reads the mute_until setting of this same project.
 */
public class SetAdminSettingMethod
  implements ApiMethod<SetAdminSettingParams, Boolean>
{
  private static SetAdminSettingMethod create()
  {
    return new SetAdminSettingMethod();
  }

  public final ApiRequest getRequest(SetAdminSettingParams paramSetAdminSettingParams)
  {
    return buildRequest(paramSetAdminSettingParams);
  }

  public final Boolean getResponse(SetAdminSettingParams paramSetAdminSettingParams, ApiResponse paramApiResponse)
  {
    return parseBooleanResponse(paramApiResponse);
  }

  public static SetAdminSettingMethod getInstance()
  {
    return create();
  }

  @Inject
  public SetAdminSettingMethod()
  {
  }

  /**
   * The setting and value fields are sent exactly as they are held in the params.
   */
  private static ApiRequest buildRequest(SetAdminSettingParams paramSetAdminSettingParams)
  {
    List localList = Lists.newArrayList();
    localList.add(new BasicNameValuePair("project", "pages_manager"));
    localList.add(new BasicNameValuePair("setting", paramSetAdminSettingParams.setting));
    localList.add(new BasicNameValuePair("value", paramSetAdminSettingParams.value));
    return new ApiRequest("pagesManagerMuteNotification", "POST", "me/settings", localList, ApiResponseType.JSON);
  }

  private static Boolean parseBooleanResponse(ApiResponse paramApiResponse)
  {
    return paramApiResponse.getResponseNode().asBoolean();
  }
}
