package com.facebook.search.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * The keyword search query: the result modules of one keyword, a page at a time, each with its
 * results (the entities, stories and games the results read).
 */
public final class FetchKeywordSearchResultsGraphQL {

  /** The fields of a story in a result. */
  static final String STORY_FIELDS =
      "story{__type__{name},id,cache_id,legacy_api_story_id,url,creation_time,title{text},"
          + "message{text},summary{text},"
          + "actors{__type__{name},id,name,profile_picture.size(<profile_image_size>){uri}},"
          + "attachments{title,url,style_list,description{text},"
          + "media{__type__{name},id,image{uri,width,height}},"
          + "subattachments{title,url,media{__type__{name},id,image{uri,width,height}}}},"
          + "feedback{id,legacy_api_post_id,can_viewer_comment,can_viewer_like,does_viewer_like,"
          + "likers{count},comments{count}}}";

  /** The fields of a game in a result. */
  static final String SPORTS_FIELDS =
      "sports_match_data{id,status,status_text,clock,scheduled_start_time,home_team_score,"
          + "away_team_score,sports_subtitle,active_team_with_ball{id},"
          + "home_team{id,name,url,profile_picture{uri}},away_team{id,name,url,profile_picture{uri}},"
          + "sports_data_cover_photo{id,image{uri},focus{x,y}},sports_data_fallback_photo{uri}}";

  /** The fields of a result module: its kind, title, results and the query that shows more. */
  static final String MODULE_FIELDS =
      "display_style,role,title,estimated_count,taggable_activity,module_id,"
          + "live_conversation_module_config{initial_interval,render_interval,fetch_interval,"
          + "num_results,fullpage_initial_interval,fullpage_fetch_interval,fullpage_num_results,"
          + "max_exclude_id_queue_length},"
          + "see_more_query{query_function,query_title{text}},"
          + "results{edges{result_decoration{match_words,snippet_source,"
          + "ordered_snippets{sentence{text}}},"
          + "node{__type__{name},id,name,url,"
          + "profile_picture.size(<avatar_size>).scale(<default_image_scale>){uri},"
          + "bio_text{text},friendship_status,mutual_friends{count},does_viewer_like,"
          + "category_names,page_likers{count},group_members{count},subscribe_status,"
          + "visibility_sentence{text},event_place{__type__{name},name},time_range_sentence,"
          + "cover_photo{photo{id,image{uri}}},"
          + STORY_FIELDS + "," + SPORTS_FIELDS + "}}}";

  /** The keyword's query with a page of its modules. */
  static final String FILTERED_QUERY_FIELDS =
      "{id,query_function,session_id,query_title{text},"
          + "modules.after(<after_cursor>).first(<count>){count,edges{node{" + MODULE_FIELDS
          + "}},page_info{end_cursor,has_next_page}}}";

  private FetchKeywordSearchResultsGraphQL() {
  }

  /**
   * Each call returns a new query, so callers share no parameters.
   */
  public static FetchKeywordSearchResultsString createQuery() {
    return new FetchKeywordSearchResultsString();
  }

  /**
   * The query text and its parameters; a parameter left null is not sent.
   */
  public static class FetchKeywordSearchResultsString
      extends TypedGraphQlQueryString<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel> {

    FetchKeywordSearchResultsString() {
      super(
          FetchKeywordSearchResultsGraphQLModels.getResultsModelClass(),
          false,
          "FetchKeywordSearchResults",
          "Query FetchKeywordSearchResults {graph_search_query(<query>)"
              + "{filtered_query.prefetch_keywords(<prefetch_keywords>)" + FILTERED_QUERY_FIELDS
              + "}}",
          "5835939de54b7b2f2962ab4076c824a3",
          null,
          new GraphQlFragmentString[0],
          ImmutableSet.<String>of());
    }

    public final FetchKeywordSearchResultsString setQuery(@Nullable String query) {
      return setIfPresent("query", query);
    }

    public final FetchKeywordSearchResultsString setPrefetchKeywords(
        @Nullable String prefetchKeywords) {
      return setIfPresent("prefetch_keywords", prefetchKeywords);
    }

    /**
     * Where the page starts; null for the first page.
     */
    public final FetchKeywordSearchResultsString setCursor(@Nullable String cursor) {
      return setIfPresent("after_cursor", cursor);
    }

    public final FetchKeywordSearchResultsString setResultCount(@Nullable String count) {
      return setIfPresent("count", count);
    }

    public final FetchKeywordSearchResultsString setAvatarSize(@Nullable String avatarSize) {
      return setIfPresent("avatar_size", avatarSize);
    }

    /**
     * The image scale the pictures are asked for in.
     */
    public final FetchKeywordSearchResultsString setQueryDefaults(@Nullable String imageScale) {
      return setIfPresent("default_image_scale", imageScale);
    }

    public final FetchKeywordSearchResultsString setStoryParams(Map<String, ?> storyParams) {
      return setAll(storyParams);
    }

    public final FetchKeywordSearchResultsString setStoryOptions(Map<String, ?> storyOptions) {
      return setAll(storyOptions);
    }

    private FetchKeywordSearchResultsString setAll(Map<String, ?> params) {
      for (Map.Entry<String, ?> param : params.entrySet()) {
        setIfPresent(param.getKey(), param.getValue());
      }
      return this;
    }

    private FetchKeywordSearchResultsString setIfPresent(String name, @Nullable Object value) {
      if (value != null) {
        setParam(name, value);
      }
      return this;
    }
  }
}
