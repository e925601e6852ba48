/*
 * Fetches friend tag suggestions through a GraphQL query and turns each returned friend into a
 * SimpleUserToken for a token picker. fetchSuggestions reads FriendSuggestionsCache first. Only on
 * a miss does it build the request, run it on the SimpleExecutor and convert the edges. It then
 * stores the tokens under the response's tracking string as the cache key, which getCacheKey later
 * returns. Results and failures both reach an optional caller callback.
 */
package com.facebook.tagging.conversion;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.places.future.SimpleExecutor;
import com.facebook.tagging.graphql.protocol.TagSearchGraphQL;
import com.facebook.tagging.graphql.protocol.TagSearchGraphQL$FBPersonFriendTagSuggestionsQueryString;
import com.facebook.tagging.graphql.protocol.TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery;
import com.facebook.tagging.graphql.protocol.TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges;
import com.facebook.tagging.graphql.protocol.TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges$Node;
import com.facebook.user.model.User;
import com.facebook.user.model.User.Type;
import com.facebook.user.model.UserBuilder;
import com.facebook.widget.tokenizedtypeahead.TokenPickerTokenUtil;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FriendSuggestionsRunner  {

  private SimpleExecutor executor;
  private GraphQLQueryExecutor graphQLQueryExecutor;
  /**
   * Package-visible, unlike the other collaborators; it holds the converted tokens and their key
   * between calls.
   */
  FriendSuggestionsCache cache;
  private TokenPickerTokenUtil tokenPickerTokenUtil;

  @Inject
  public FriendSuggestionsRunner(
      SimpleExecutor executor,
      GraphQLQueryExecutor graphQLQueryExecutor,
      FriendSuggestionsCache cache,
      TokenPickerTokenUtil tokenPickerTokenUtil) {
    this.executor = executor;
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.cache = cache;
    this.tokenPickerTokenUtil = tokenPickerTokenUtil;
  }

  private static FriendSuggestionsRunner createInstance(InjectorLike injector) {
    return new FriendSuggestionsRunner(
        SimpleExecutor.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector),
        FriendSuggestionsCache.getInstance(injector),
        TokenPickerTokenUtil.getInstance(injector));
  }

  /**
   * Builds a new runner on every call; whether two runners see the same suggestions depends on
   * which cache object the injector supplies.
   */
  public static FriendSuggestionsRunner getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Delivers the cached suggestions if present, otherwise fetches and caches them.
   * The callback is told of failures as well.
   */
  public void fetchSuggestions(@Nullable final FutureCallback<ImmutableList<SimpleUserToken>> callback) {
    // Return callback if already fetched
    if(cache.getSuggestions() != null) {
      // A null callback is allowed, so a cache hit then does nothing. The cache is read twice, and
      // the callback gets whatever it holds at the second read.
      if(callback != null) {
        callback.onSuccess(cache.getSuggestions());
      }
    } else {
      // On a miss the query starts here and the executor delivers its unwrapped result to the
      // callback below. The cache is filled only on success, so a second call before then also
      // finds it empty and issues another query.
      executor.submit(
          GraphQLQueryExecutor.unwrapResult(graphQLQueryExecutor.execute(buildRequest())),
          new FutureCallback<TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery>() {
            @Override
            public void onSuccess(final TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery result) {
              // Only a missing suggestion container counts as failure. An empty edge list gives an
              // empty token list, which is still cached and reported as success.
              if(result.getSuggestedWithTagsInterface() != null) {
                ImmutableList<SimpleUserToken> suggestedTokens = convertToTokens(result);
                // The tracking string becomes the cache key, so getCacheKey returns it once this
                // success has run.
                String cacheKey = result.getSuggestedWithTagsInterface().getTracking();
                cache.setSuggestions(suggestedTokens, cacheKey);

                if(callback != null) {
                  callback.onSuccess(suggestedTokens);
                }
              } else if(callback != null) {
                callback.onFailure(new Throwable("Empty list retrieved"));
              }
            }

            @Override
            public void onFailure(final Throwable throwable) {
              if(callback != null) {
                callback.onFailure(throwable);
              }
            }
          });
    }
  }

  public String getCacheKey() {
    return cache.getCacheKey();
  }

  /**
   * Cancels all work submitted to this runner's executor, which includes any pending suggestion
   * query.
   */
  public void cancel() {
    executor.cancelAll();
  }

  private GraphQLRequest buildRequest() {
    // Count and picture size are given as strings and travel as the parameter set of the typed
    // friend-suggestions query.
    TagSearchGraphQL$FBPersonFriendTagSuggestionsQueryString suggestionsQuery =
        new TagSearchGraphQL$FBPersonFriendTagSuggestionsQueryString()
            .setCount("10")
            .setPictureSize("80");

    return GraphQLRequest.create((TypedGraphQlQueryString) TagSearchGraphQL.getFriendTagSuggestionsQuery())
        .setParams(suggestionsQuery.getParamSet());
  }

  private ImmutableList<SimpleUserToken> convertToTokens(final TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery result) {
    ImmutableList.Builder<SimpleUserToken> suggestedTokens = ImmutableList.builder();
    for (TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges suggestedEdge : result.getSuggestedWithTagsInterface().getEdges()) {
      TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges$Node friendWithTags = suggestedEdge.getNodeInterface();

      // Each edge's node supplies the Facebook id, name and profile picture URI. A null node or
      // picture would throw here and stop the whole conversion.
      final User user = new UserBuilder()
          .setId(Type.FACEBOOK, friendWithTags.getId())
          .setName(friendWithTags.getName())
          .setPictureUrl(friendWithTags.getProfilePictureInterface().getUri())
          .build();

      // The built user goes through copyUser before wrapping, so the token holds whatever that
      // call returns.
      suggestedTokens.add(new SimpleUserToken(tokenPickerTokenUtil.copyUser(user)));
    }
    // Token order follows the order of edges in the response.
    return suggestedTokens.build();
  }

}
