package com.facebook.pages.promotion.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Changes a running story promotion: POST {campaign} with its new budget (0 stops it, -1 resumes
 * it with the budget it had). True when the server took the change (its "success", or the
 * answer itself).
 */
public class ModifyStoryPromotionCampaignMethod
    implements ApiMethod<ModifyStoryPromotionCampaignParams, Boolean> {

  @Inject
  public ModifyStoryPromotionCampaignMethod() {
  }

  @Override
  public ApiRequest getRequest(ModifyStoryPromotionCampaignParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("budget", Integer.toString(params.budget)));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "modify_story_promotion_campaign",
        "POST",
        params.campaignId,
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(ModifyStoryPromotionCampaignParams params, ApiResponse response) {
    response.checkResponse();
    JsonNode answer = response.getResponseNode();
    return answer.has("success") ? answer.get("success").asBoolean() : answer.asBoolean(true);
  }
}
