/*
 * Fetches the budget recommendations for a post. getRequest builds a GET on the page's
 * budget_recommendations path from a params object whose page and post ids must be set first.
 * getResponse turns each entry of the answer's data array into a StoryPromotionBudget. The nested
 * params class is a small chaining builder that also parcels itself.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.pages.promotion.model.StoryPromotionBudget;
import com.facebook.pages.promotion.model.StoryPromotionReachInterval;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the budgets recommended for promoting a page's post: GET {page}/budget_recommendations
 * with the post id. The answer's "data" holds the budgets (amount_offset, value, currency, reach
 * and reach_interval lower/upper), in the order the server gives.
 */
public class FetchAdAccountBudgetRecommendationQuery
    implements ApiMethod<
        FetchAdAccountBudgetRecommendationQuery.FetchAdAccountBudgetRecommendationQueryParams,
        ArrayList<StoryPromotionBudget>> {

  @Inject
  public FetchAdAccountBudgetRecommendationQuery() {
  }

  @Override
  public ApiRequest getRequest(FetchAdAccountBudgetRecommendationQueryParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // For example, page 42 and post 42_7 give GET 42/budget_recommendations with post_id=42_7 and
    // format=json.
    parameters.add(new BasicNameValuePair("post_id", params.getPostId()));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "fetch_ad_account_budget_recommendation",
        "GET",
        params.getPageId() + "/budget_recommendations",
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public ArrayList<StoryPromotionBudget> getResponse(
      FetchAdAccountBudgetRecommendationQueryParams params, ApiResponse response) {
    response.checkResponse();
    ArrayList<StoryPromotionBudget> budgets = Lists.newArrayList();
    // A missing data field gives a MissingNode, which iterates as empty, so the result is an empty
    // list rather than an error.
    JsonNode data = response.getResponseNode().path("data");
    for (JsonNode node : data) {
      // Read once per entry, so the null check and both bounds use the same node.
      JsonNode interval = node.path("reach_interval");
      // Through Jackson's asInt and asText, missing numbers read as 0 and a missing currency as
      // empty text. The interval is null when reach_interval is absent or JSON null. Otherwise,
      // for example {lower: 4000, upper: 6000}, it becomes an interval from 4000 to 6000.
      budgets.add(new StoryPromotionBudget(
          node.path("amount_offset").asInt(),
          node.path("value").asInt(),
          node.path("currency").asText(),
          node.path("reach").asInt(),
          interval.isMissingNode() || interval.isNull()
              ? null
              : new StoryPromotionReachInterval(
                  interval.path("lower").asInt(), interval.path("upper").asInt())));
    }
    // Each call returns a new mutable list, in the order the server gave.
    return budgets;
  }

  /**
   * The page and the post whose budget recommendation is fetched.
   */
  public static class FetchAdAccountBudgetRecommendationQueryParams implements Parcelable {
    public static final Creator<FetchAdAccountBudgetRecommendationQueryParams> CREATOR =
        new Creator<FetchAdAccountBudgetRecommendationQueryParams>() {
          @Override
          public FetchAdAccountBudgetRecommendationQueryParams createFromParcel(Parcel parcel) {
            return new FetchAdAccountBudgetRecommendationQueryParams(parcel);
          }

          @Override
          public FetchAdAccountBudgetRecommendationQueryParams[] newArray(int size) {
            return new FetchAdAccountBudgetRecommendationQueryParams[size];
          }
        };

    /**
     * Both are null until the setters run, and getRequest needs both set.
     */
    private String pageId;
    private String postId;

    public FetchAdAccountBudgetRecommendationQueryParams() {
    }

    /**
     * Reads the ids in the order writeToParcel writes them, page first.
     */
    private FetchAdAccountBudgetRecommendationQueryParams(Parcel parcel) {
      this.pageId = parcel.readString();
      this.postId = parcel.readString();
    }

    /**
     * Returns this so calls can chain, as in new
     * FetchAdAccountBudgetRecommendationQueryParams().setPageId(p).setPostId(q).
     */
    public FetchAdAccountBudgetRecommendationQueryParams setPageId(String pageId) {
      this.pageId = pageId;
      return this;
    }

    public FetchAdAccountBudgetRecommendationQueryParams setPostId(String postId) {
      this.postId = postId;
      return this;
    }

    public String getPageId() {
      return pageId;
    }

    public String getPostId() {
      return postId;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(pageId);
      parcel.writeString(postId);
    }
  }
}
