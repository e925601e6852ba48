/*
 * Builds the BOOST_POST data model for one post from three GraphQL queries that run together: the
 * post's insights, its promotion info, and the page admin's info with budget recommendations.
 * fetchPromotion starts all three, joins them with Futures.allAsList and passes the three results,
 * in the order they were given, to toDataModel on the UI thread. toDataModel fills a boost-post
 * builder with the story and promotion extension, a status that toStatus derives from the story,
 * the admin info and the budget, then sets a default targeting. A failed query or a missing story
 * reaches the callback's onError instead of onDataModelLoaded.
 */
package com.facebook.adinterfaces.protocol;

import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesDataModel$AdInterfacesDataModelCallback;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.model.AdInterfacesTargetingData;
import com.facebook.adinterfaces.model.ObjectiveType;
import com.facebook.adinterfaces.model.boostpost.AdInterfacesBoostPostDataModel$Builder;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.graphql.enums.GraphQLAdsTargetingGender;
import com.facebook.graphql.enums.GraphQLBoostedPostAudienceOption;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Loads the boost screen of a post: the post (as its insights query reads it), its promotion and
 * the page admin's ad accounts and recommended budgets, made into the BOOST_POST data model. A
 * post that was never promoted is NEVER_BOOSTED. The callback hears on the UI thread.
 */
public class FetchPromotionMethod {
  private final GraphQLQueryExecutor queryExecutor;
  private final AndroidThreadUtil threadUtil;

  @Inject
  public FetchPromotionMethod(GraphQLQueryExecutor queryExecutor, AndroidThreadUtil threadUtil) {
    this.queryExecutor = queryExecutor;
    this.threadUtil = threadUtil;
  }

  public static FetchPromotionMethod getInstance(InjectorLike injector) {
    return new FetchPromotionMethod(
        GraphQLQueryExecutor.getInstance(injector), DefaultAndroidThreadUtil.getInstance(injector));
  }

  /**
   * The recommended budgets are asked for the post's legacy id, as the page knows its posts.
   */
  public void fetchPromotion(
      String pageId,
      String storyId,
      String legacyStoryId,
      final AdInterfacesDataModel$AdInterfacesDataModelCallback callback) {
    FetchInsightsGraphQL$FetchInsightsQueryString storyQuery = new FetchInsightsGraphQL$FetchInsightsQueryString();
    storyQuery.setParam("story_id", storyId);
    storyQuery.setParam("enable_comment_replies", false);
    FetchPromotionGraphQL$FetchStoryPromotionInfoQueryString promotionQuery =
        new FetchPromotionGraphQL$FetchStoryPromotionInfoQueryString();
    promotionQuery.setParam("story_id", storyId);
    FetchPromotionGraphQL$FetchPromotionAdminInfoQueryString adminInfoQuery =
        new FetchPromotionGraphQL$FetchPromotionAdminInfoQueryString();
    adminInfoQuery.setParam("page_id", pageId);
    // The admin query takes the legacy id, while the insights and promotion queries above take
    // storyId.
    adminInfoQuery.setParam("story_id", legacyStoryId);
    // The budget count is sent as a string, the decimal text of
    // FetchBudgetRecommendationsMethod.DEFAULT_OPTIONS.
    adminInfoQuery.setParam("max_budgets_count", String.valueOf(FetchBudgetRecommendationsMethod.DEFAULT_OPTIONS));

    // allAsList keeps the input order, so index 0 is the story, 1 the promotion and 2 the admin
    // page. If any of the three fails, the joined future fails and onFailure gets that error.
    ListenableFuture<List<Object>> all = Futures.<Object>allAsList(
        GraphQLQueryExecutor.unwrapResult(queryExecutor.execute(GraphQLRequest.create(storyQuery))),
        GraphQLQueryExecutor.unwrapResult(queryExecutor.execute(GraphQLRequest.create(promotionQuery))),
        GraphQLQueryExecutor.unwrapResult(queryExecutor.execute(GraphQLRequest.create(adminInfoQuery))));
    // Both callbacks run on the UI thread, so the callback may touch views.
    threadUtil.addUiThreadCallback(all, new FutureCallback<List<Object>>() {
      @Override
      public void onSuccess(List<Object> results) {
        AdInterfacesDataModel dataModel;
        try {
          // The casts depend on the order in which the futures were passed to allAsList.
          dataModel = toDataModel(
              (GraphQLStory) results.get(0),
              (FetchPromotionGraphQL$StoryModel) results.get(1),
              (FetchBudgetRecommendationsGraphQL$PageModel) results.get(2));
        } catch (IllegalStateException e) {
          // The IllegalStateException thrown by toDataModel for a missing story becomes an error
          // here, and onDataModelLoaded is then not called.
          callback.onError(e);
          return;
        }
        callback.onDataModelLoaded(dataModel);
      }

      @Override
      public void onFailure(Throwable throwable) {
        callback.onError(throwable);
      }
    });
  }

  /**
   * A post the server did not find fails the load.
   */
  static AdInterfacesDataModel toDataModel(
      @Nullable GraphQLStory story,
      @Nullable FetchPromotionGraphQL$StoryModel promotion,
      @Nullable FetchBudgetRecommendationsGraphQL$PageModel page) {
    // Both the extension and the status need the story, so it is checked before anything is built.
    if (story == null) {
      throw new IllegalStateException("No story to promote");
    }
    // A post without a promotion gets an empty one: no id, budget, spend or pixel.
    AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel promotionInfo =
        promotion == null || promotion.getPromotionInfo() == null
            ? new AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel(null, null, 0, null, false)
            : promotion.getPromotionInfo();
    // The extension carries the story and the promotion info, so that later cards, such as the
    // preview, can read them back from the model.
    AdInterfacesBoostPostDataModel$Builder builder = new AdInterfacesBoostPostDataModel$Builder()
        .setExtension(new BoostPostDataModelExtension(story, promotionInfo));
    // The budget comes from the promotion info, so a post that was never promoted gets the empty
    // model's budget, which is none.
    builder.setObjective(ObjectiveType.BOOST_POST)
        .setStatus(toStatus(story))
        .setAdminInfo(page == null ? null : page.getAdminInfo())
        .setBudget(promotionInfo.getBudget())
        .markReady();
    AdInterfacesDataModel dataModel = builder.buildBoostPost();
    // A boost starts with the page's own audience (its fans and their friends), everyone in it.
    dataModel.setTargetingData(new AdInterfacesTargetingData(
        GraphQLBoostedPostAudienceOption.GROUPER, GraphQLAdsTargetingGender.ALL, 13, 65));
    return dataModel;
  }

  /**
   * Maps the story's own promotion status, not the promotion query's, to AdInterfacesStatus by
   * enum name. For example, a server status named INACTIVE becomes AdInterfacesStatus.INACTIVE. No
   * promotion info gives NEVER_BOOSTED, and a null or unmatched status gives
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  private static AdInterfacesStatus toStatus(GraphQLStory story) {
    if (story.getPromotionInfo() == null) {
      return AdInterfacesStatus.NEVER_BOOSTED;
    }
    GraphQLBoostedPostStatus status = story.getPromotionInfo().getStatus();
    // Scans every AdInterfacesStatus constant. The null check sits inside the loop, so a null
    // status goes through with no match.
    for (AdInterfacesStatus value : AdInterfacesStatus.values()) {
      if (status != null && value.name().equals(status.name())) {
        return value;
      }
    }
    return AdInterfacesStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
