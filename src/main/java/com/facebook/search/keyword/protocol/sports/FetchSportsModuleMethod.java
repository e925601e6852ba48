/*
 * buildRequest chooses between two query builders by params.isUpdate(), puts the game id into the
 * chosen query and wraps it in a GraphQLRequest. Both query texts include MATCH_DATA_FIELDS, so a
 * full fetch and an update read the same match fields into the same model class; only the full
 * query also asks for name and posted_photos. The work is static and keeps no state; the
 * constructor and getInstance only let the injector provide an instance.
 */
package com.facebook.search.keyword.protocol.sports;

import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Fetches the game of a sports module of the keyword search results: the match data (teams,
 * scores, clock, status, cover and facts) and, unless it is an update, the photos posted about it.
 * The answer is read as a KeywordSearchSportsFragmentModel.
 */
public class FetchSportsModuleMethod {

  /**
   * Both queries use this text, so an edit here changes the full fetch and the update alike; facts
   * carries page_info with end_cursor and has_next_page for paging through the facts.
   */
  private static final String MATCH_DATA_FIELDS =
      "sports_match_data{id,status,status_text,clock,scheduled_start_time,home_team_score,"
          + "away_team_score,sports_subtitle,active_team_with_ball{id},"
          + "home_team{id,name,url,profile_picture{uri}},away_team{id,name,url,profile_picture{uri}},"
          + "sports_data_cover_photo{id,image{uri},focus{x,y}},sports_data_fallback_photo{uri},"
          + "facts{subtitle,nodes{id,fact_message,fact_time},page_info{end_cursor,has_next_page}}}";

  @Inject
  public FetchSportsModuleMethod() {
  }

  public static FetchSportsModuleMethod getInstance(InjectorLike injector) {
    return new FetchSportsModuleMethod();
  }

  /**
   * A request that always goes to the server: a live game changes between two fetches.
   */
  public static GraphQLRequest<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel>
      buildRequest(FetchSportsModuleParams params) {
    // A Builder on which forUpdate was never called has isUpdate false and gets the full query
    // with posted photos; after forUpdate it gets the smaller update query.
    TypedGraphQlQueryString<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel>
        query = params.isUpdate() ? createUpdateQuery() : createQuery();
    // The name matches the <game_id> placeholder inside node(...) in both query texts.
    query.setParam("game_id", params.getGameId());
    return GraphQLRequest.create(query).setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
  }

  /**
   * Each call builds a new query object, so the setParam in buildRequest changes only the request
   * being built.
   */
  private static TypedGraphQlQueryString<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel>
      createQuery() {
    return new TypedGraphQlQueryString<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel>(
        FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel.class,
        false,
        "FetchSportsModule",
        "Query FetchSportsModule {node(<game_id>){__type__{name},id,name,posted_photos{nodes{id,url}},"
            + MATCH_DATA_FIELDS + "}}",
        "1aa5959760048d529f8302370eef8b3b",
        null,
        new GraphQlFragmentString[0],
        ImmutableSet.<String>of());
  }

  /**
   * Asks for __type__ name, id and the match data only, without the name and posted photos of the
   * full query.
   */
  private static TypedGraphQlQueryString<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel>
      createUpdateQuery() {
    return new TypedGraphQlQueryString<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel>(
        FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel.class,
        false,
        "FetchSportsModuleUpdate",
        "Query FetchSportsModuleUpdate {node(<game_id>){__type__{name},id," + MATCH_DATA_FIELDS
            + "}}",
        "5fa2fba392f9f3f8ccf55b65817bd2c8",
        null,
        new GraphQlFragmentString[0],
        ImmutableSet.<String>of());
  }
}
