/*
 * Builds a FetchBudgetRecommendationsQuery from the caller's choices and runs it on the injected
 * GraphQLQueryExecutor. The resulting page model is reduced to its admin info's budget
 * recommendations. The targeting data is turned into a plain map by targetingSpec before it is set
 * as a parameter. Each fetch call builds its own query object, so calls share no state besides the
 * executor.
 */
package com.facebook.adinterfaces.protocol;

import com.facebook.adinterfaces.model.AdInterfacesTargetingData;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fetches the budgets recommended for boosting a post with the budget card's choices (ad account,
 * duration, current budget, audience and targeting).
 */
public class FetchBudgetRecommendationsMethod {
  /** How many recommended budgets the budget card offers (and the fetch asks for). */
  public static final int DEFAULT_OPTIONS = 3;

  /**
   * This is the only state, shared by all fetch calls on one instance.
   */
  private final GraphQLQueryExecutor queryExecutor;

  @Inject
  public FetchBudgetRecommendationsMethod(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }

  /**
   * Builds a new method object on each call; nothing here caches it.
   */
  public static FetchBudgetRecommendationsMethod getInstance(InjectorLike injector) {
    return new FetchBudgetRecommendationsMethod(GraphQLQueryExecutor.getInstance(injector));
  }

  /**
   * The recommendations, or null when the page has none for the post.
   */
  public ListenableFuture<AdInterfacesQueryFragmentsModels$BudgetRecommendationModel> fetch(
      String pageId,
      String storyId,
      @Nullable String adAccountId,
      String durationInDays,
      @Nullable String currentBudget,
      String audienceOption,
      @Nullable AdInterfacesTargetingData targetingData,
      int maxBudgetsCount) {
    // A fresh query is made for each call because setParam changes the query object, and a shared
    // one would carry another call's parameters.
    FetchBudgetRecommendationsGraphQL$FetchBudgetRecommendationsQueryString query =
        new FetchBudgetRecommendationsGraphQL$FetchBudgetRecommendationsQueryString();
    query.setParam("page_id", pageId);
    query.setParam("story_id", storyId);
    // adAccountId and currentBudget may be null and are set on the query as null.
    query.setParam("ad_account_id", adAccountId);
    query.setParam("duration", durationInDays);
    query.setParam("current_budget", currentBudget);
    query.setParam("audience_option", audienceOption);
    query.setParam("targeting_spec", targetingSpec(targetingData));
    // The count is sent as text. For example, DEFAULT_OPTIONS of 3 becomes "3".
    query.setParam("max_budgets_count", String.valueOf(maxBudgetsCount));
    // unwrapResult yields the response's page model, and a failed request fails the returned
    // future without calling the function. With directExecutor the function runs on whichever
    // thread completes the request.
    return Futures.transform(
        GraphQLQueryExecutor.unwrapResult(queryExecutor.execute(GraphQLRequest.create(query))),
        new Function<FetchBudgetRecommendationsGraphQL$PageModel,
            AdInterfacesQueryFragmentsModels$BudgetRecommendationModel>() {
          @Override
          @Nullable
          public AdInterfacesQueryFragmentsModels$BudgetRecommendationModel apply(
              @Nullable FetchBudgetRecommendationsGraphQL$PageModel page) {
            // A missing page or missing admin info gives null rather than an exception. Otherwise
            // the admin info's recommendations are returned.
            return page == null || page.getAdminInfo() == null
                ? null
                : page.getAdminInfo().getBudgetRecommendations();
          }
        },
        MoreExecutors.directExecutor());
  }

  /**
   * The targeting as the query takes it: gender, ages, interest ids and location keys.
   */
  @Nullable
  private static Map<String, Object> targetingSpec(@Nullable AdInterfacesTargetingData targetingData) {
    // With no targeting data the targeting_spec parameter is set to null.
    if (targetingData == null) {
      return null;
    }
    // LinkedHashMap keeps the keys in insertion order: gender, age_min, age_max, interests,
    // locations.
    Map<String, Object> spec = new LinkedHashMap<>();
    // The enum constant's name() is sent as the gender value.
    spec.put("gender", targetingData.getGender().name());
    spec.put("age_min", targetingData.getMinAge());
    spec.put("age_max", targetingData.getMaxAge());
    java.util.List<String> interests = new java.util.ArrayList<>();
    // Only each interest's id is copied, in list order. No interests gives an empty list, and the
    // key is still present.
    for (int i = 0; i < targetingData.getInterests().size(); i++) {
      interests.add(targetingData.getInterests().get(i).getId());
    }
    spec.put("interests", interests);
    java.util.List<String> locations = new java.util.ArrayList<>();
    for (int i = 0; i < targetingData.getLocations().size(); i++) {
      // Only each location's key is copied, in list order. No locations gives an empty list rather
      // than a missing key.
      locations.add(targetingData.getLocations().get(i).getKey());
    }
    spec.put("locations", locations);
    return spec;
  }
}
