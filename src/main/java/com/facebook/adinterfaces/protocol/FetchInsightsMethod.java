/*
 * Runs FetchInsightsQuery for one post and turns the returned GraphQLStory into an
 * AdInterfacesDataModel through toDataModel. The result is a boost-post data model wrapping the
 * story, with the BOOST_POST_INSIGHTS objective and marked ready. A missing story fails the
 * returned future instead of producing a model.
 */
package com.facebook.adinterfaces.protocol;

import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.ObjectiveType;
import com.facebook.adinterfaces.model.boostpost.AdInterfacesBoostPostDataModel$Builder;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Fetches a boosted post with its insights and makes the data model of its insights screen: the
 * post as the boost-post extension, under the BOOST_POST_INSIGHTS objective.
 */
public class FetchInsightsMethod {
  private final GraphQLQueryExecutor queryExecutor;

  @Inject
  public FetchInsightsMethod(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }

  /**
   * Builds a new instance on every call.
   */
  public static FetchInsightsMethod getInstance(InjectorLike injector) {
    return new FetchInsightsMethod(GraphQLQueryExecutor.getInstance(injector));
  }

  /**
   * Each get() calls getInstance, so every call returns a new FetchInsightsMethod rather than a
   * shared one.
   */
  public static Provider<FetchInsightsMethod> provider(final InjectorLike injector) {
    return new Provider<FetchInsightsMethod>() {
      @Override
      public FetchInsightsMethod get() {
        return getInstance(injector);
      }
    };
  }

  public ListenableFuture<AdInterfacesDataModel> fetchInsights(String storyId) {
    FetchInsightsGraphQL$FetchInsightsQueryString query =
        new FetchInsightsGraphQL$FetchInsightsQueryString();
    query.setParam("story_id", storyId);
    // enable_comment_replies is always set to false for this fetch.
    query.setParam("enable_comment_replies", false);
    // The mapping runs on the completing thread because of directExecutor. An exception thrown by
    // toDataModel fails the returned future rather than reaching the caller directly.
    return Futures.transform(
        GraphQLQueryExecutor.unwrapResult(queryExecutor.execute(GraphQLRequest.create(query))),
        new Function<GraphQLStory, AdInterfacesDataModel>() {
          @Override
          public AdInterfacesDataModel apply(@Nullable GraphQLStory story) {
            return toDataModel(story);
          }
        },
        MoreExecutors.directExecutor());
  }

  /**
   * A post the server did not find fails the fetch.
   */
  static AdInterfacesDataModel toDataModel(@Nullable GraphQLStory story) {
    // A null story throws IllegalStateException, which surfaces as a failed future when the method
    // is called from fetchInsights.
    if (story == null) {
      throw new IllegalStateException("No story with insights");
    }
    // The story is passed to BoostPostDataModelExtension as returned by the query, without any
    // change here.
    AdInterfacesBoostPostDataModel$Builder builder =
        new AdInterfacesBoostPostDataModel$Builder().setExtension(new BoostPostDataModelExtension(story));
    // The objective and the ready mark are set on the builder before buildBoostPost, so they are
    // part of the model it returns.
    builder.setObjective(ObjectiveType.BOOST_POST_INSIGHTS).markReady();
    return builder.buildBoostPost();
  }
}
