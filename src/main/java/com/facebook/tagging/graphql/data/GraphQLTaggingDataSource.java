/*
 * Connects the server's tag search to the typeahead: getResultsAsync sends the typed text with a
 * limit of 20 results and 100-pixel pictures, and the answer comes back on the query executor's
 * future. On success, toProfiles turns each usable result node into a TaggingProfile, keeping only
 * the kinds the caller's flags allow. On failure, the listener gets an empty list. Either way, the
 * listener receives the same charSequence that was searched. isIncluded decides a node's kind from
 * its type name, and the viewer's own node is judged only by includeSelf.
 */
package com.facebook.tagging.graphql.data;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.data.TagTypeaheadDataSource$SourceResultsListener;
import com.facebook.tagging.graphql.protocol.GraphQLTagSearchParams;
import com.facebook.tagging.graphql.protocol.TagSearchGraphQL;
import com.facebook.tagging.graphql.protocol.TagSearchGraphQLModels$FBTagSearchProfileModel;
import com.facebook.tagging.graphql.protocol.TagSearchGraphQLModels$TagSearchModel;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.tagging.model.TaggingProfiles;
import com.facebook.user.model.Name;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The server's tag search as a typeahead source: what the viewer typed goes to the tag search
 * query, and the people, pages and groups it answers come back as tagging profiles, filtered by
 * the kinds the caller asks for.
 */
public class GraphQLTaggingDataSource extends TagTypeaheadDataSource {
  static final String SOURCE_NAME = "graphql_tag_search";
  /**
   * Sent as the query's count parameter in string form, "20", so the server returns at most 20
   * profiles.
   */
  static final int RESULT_COUNT = 20;
  /**
   * Sent as the picture_size parameter, "100".
   */
  static final int PICTURE_SIZE_PX = 100;

  private final GraphQLQueryExecutor queryExecutor;
  private final TaggingProfiles taggingProfiles;
  /**
   * Read in toProfiles when results arrive, not at construction.
   */
  private final Provider<String> loggedInUserIdProvider;

  @Inject
  public GraphQLTaggingDataSource(
      GraphQLQueryExecutor queryExecutor,
      TaggingProfiles taggingProfiles,
      @LoggedInUserId Provider<String> loggedInUserIdProvider) {
    this.queryExecutor = queryExecutor;
    this.taggingProfiles = taggingProfiles;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
  }

  /**
   * Builds a new instance on every call; nothing here caches it.
   */
  public static GraphQLTaggingDataSource getInstance(InjectorLike injector) {
    return new GraphQLTaggingDataSource(
        GraphQLQueryExecutor.getInstance(injector),
        TaggingProfiles.getInstance(injector),
        injector.getProviderWithAnnotation(String.class, LoggedInUserId.class));
  }

  /**
   * Each get() goes through getInstance, so every caller gets its own source.
   */
  public static Provider<GraphQLTaggingDataSource> getProvider(final InjectorLike injector) {
    return new Provider<GraphQLTaggingDataSource>() {
      @Override
      public GraphQLTaggingDataSource get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public String getSourceName() {
    return SOURCE_NAME;
  }

  @Override
  public boolean isAsync() {
    // Results are never returned directly; they arrive later through the listener passed to
    // getResultsAsync.
    return true;
  }

  @Override
  public void getResultsAsync(
      final CharSequence charSequence,
      String queryWithTrigger,
      final boolean includeSelf,
      final boolean includeUsers,
      final boolean includePages,
      final boolean includeGroups,
      final boolean includeOthers,
      final TagTypeaheadDataSource$SourceResultsListener sourceResultsListener) {
    GraphQLTagSearchParams params =
        new GraphQLTagSearchParams(charSequence.toString(), RESULT_COUNT, PICTURE_SIZE_PX);
    // The setters take strings, so the count and size are converted with String.valueOf: 20
    // becomes "20".
    GraphQLRequest<TagSearchGraphQLModels$TagSearchModel> request = GraphQLRequest.create(
        TagSearchGraphQL.getTagSearchQuery()
            .setQuery(params.getQuery())
            .setCount(String.valueOf(params.getCount()))
            .setPictureSize(String.valueOf(params.getPictureSize())));
    // With directExecutor, the callback runs on whatever thread completes the future, so the
    // listener is called on that thread.
    Futures.addCallback(
        queryExecutor.execute(request),
        new FutureCallback<GraphQLResult<TagSearchGraphQLModels$TagSearchModel>>() {
          @Override
          public void onSuccess(GraphQLResult<TagSearchGraphQLModels$TagSearchModel> result) {
            // A null result is passed on as a null model, which toProfiles answers with an empty
            // list.
            sourceResultsListener.onResults(charSequence, toProfiles(
                result == null ? null : result.getData(),
                includeSelf, includeUsers, includePages, includeGroups, includeOthers));
          }

          @Override
          public void onFailure(Throwable throwable) {
            // A failed search adds nothing; the other sources' results still show.
            sourceResultsListener.onResults(charSequence, ImmutableList.<TaggingProfile>of());
          }
        },
        MoreExecutors.directExecutor());
  }

  List<TaggingProfile> toProfiles(
      TagSearchGraphQLModels$TagSearchModel model,
      boolean includeSelf,
      boolean includeUsers,
      boolean includePages,
      boolean includeGroups,
      boolean includeOthers) {
    List<TaggingProfile> profiles = new ArrayList<TaggingProfile>();
    // A missing level anywhere in results.nodes gives an empty list rather than an exception.
    if (model == null || model.getResults() == null || model.getResults().getNodes() == null) {
      return profiles;
    }
    // Read once per response and compared as a string with each node's id.
    String viewerId = loggedInUserIdProvider.get();
    for (TagSearchGraphQLModels$FBTagSearchProfileModel node : model.getResults().getNodes()) {
      // A profile needs both an id and a name, so nodes lacking either are dropped.
      if (node == null || node.getId() == null || node.getName() == null) {
        continue;
      }
      long id;
      try {
        // Only ids that parse as a long are kept. "12345" becomes 12345, while "abc", or a number
        // beyond Long.MAX_VALUE, throws and the node is skipped.
        id = Long.parseLong(node.getId());
      } catch (NumberFormatException e) {
        continue;
      }
      // If the viewer id is null, no node counts as self.
      boolean self = node.getId().equals(viewerId);
      // For the viewer's own node only includeSelf counts, whatever its type. For example, a self
      // node of type User with includeSelf false and includeUsers true is dropped.
      if (self ? !includeSelf : !isIncluded(node.getGraphqlObjectType(),
          includeUsers, includePages, includeGroups, includeOthers)) {
        continue;
      }
      // Stays null when the node has no profile picture.
      String pictureUrl =
          node.getProfilePicture() == null ? null : node.getProfilePicture().getUri();
      // The name fills only the third argument of Name. The viewer's own node is typed SELF; any
      // other node takes its type from its type name, and typeOf gets null when the node has no
      // type.
      profiles.add(taggingProfiles.createProfile(
          new Name(null, null, node.getName()), id, pictureUrl,
          self ? TaggingProfile.Type.SELF : TaggingProfiles.typeOf(
              node.getGraphqlObjectType() == null ? null : node.getGraphqlObjectType().getName())));
    }
    // Profiles keep the server's order, minus the skipped nodes.
    return profiles;
  }

  private static boolean isIncluded(
      GraphQLObjectType type,
      boolean includeUsers,
      boolean includePages,
      boolean includeGroups,
      boolean includeOthers) {
    // Matching is on the exact type name. Any other name, or a missing type, falls through to
    // includeOthers; for example, "Event" returns includeOthers.
    String typeName = type == null ? null : type.getName();
    if ("User".equals(typeName)) {
      return includeUsers;
    } else if ("Page".equals(typeName)) {
      return includePages;
    } else if ("Group".equals(typeName)) {
      return includeGroups;
    }
    return includeOthers;
  }
}
