/*
 * Builds the request that starts a story's promotion and reads the new campaign id from the
 * answer. getRequest turns the params into form fields, and getResponse checks the answer before
 * reading it.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Starts promoting a story: POST {story}/promotions with the budget and, when one was chosen, the
 * ad account. The answer's "id" is the new campaign's id.
 */
public class CreateStoryPromotionCampaignMethod
    implements ApiMethod<CreateStoryPromotionCampaignParams, String> {

  @Inject
  public CreateStoryPromotionCampaignMethod() {
  }

  @Override
  public ApiRequest getRequest(CreateStoryPromotionCampaignParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // The budget is sent as a decimal integer together with its currency. For example, budget
    // value 500 in USD for story 1_2 gives POST 1_2/promotions with budget=500, currency=USD and
    // format=json.
    parameters.add(new BasicNameValuePair("budget", Integer.toString(params.budget.value)));
    parameters.add(new BasicNameValuePair("currency", params.budget.currency));
    if (params.adAccountId != null) {
      parameters.add(new BasicNameValuePair("ad_account_id", params.adAccountId));
    }
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "create_story_promotion_campaign",
        "POST",
        params.storyId + "/promotions",
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public String getResponse(CreateStoryPromotionCampaignParams params, ApiResponse response) {
    response.checkResponse();
    // A missing "id" gives Jackson's MissingNode, whose text is empty rather than null.
    return response.getResponseNode().path("id").asText();
  }
}
