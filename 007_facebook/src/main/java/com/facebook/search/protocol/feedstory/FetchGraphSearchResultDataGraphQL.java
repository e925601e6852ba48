/*
 * Static factory for the filtered search query and its four local fragments, which nest from query
 * to results to each result to snippets. Every method returns a new object.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class FetchGraphSearchResultDataGraphQL {

    public static final FetchGraphSearchResultDataGraphQL$FBGraphSearchQueryString fbGraphSearchQuery() {
        return new FetchGraphSearchResultDataGraphQL$FBGraphSearchQueryString();
    }

    public static final GraphQlFragmentString fbGraphSearchQueryDetailsFragment() {
        // Details of the search query: id, query function, title text and result style list.
        return new GraphQlFragmentString("FBGraphSearchQueryDetailsFragment", "QueryFragment FBGraphSearchQueryDetailsFragment : GraphSearchQuery {id,query_function,query_title{text},search_result_style_list}");
    }

    public static final GraphQlFragmentString fbGraphSearchQueryResultsFragment() {
        // Pages the results with <after> as the cursor and <count> as the page size; in
        // connection-style paging, the end_cursor of a reply's page_info is passed back as after
        // to get the next page.
        return new GraphQlFragmentString("FBGraphSearchQueryResultsFragment", "QueryFragment FBGraphSearchQueryResultsFragment : GraphSearchQuery {results.after(<after>).first(<count>){@FBGraphSearchQueryResultFragment}}");
    }

    public static final GraphQlFragmentString fbGraphSearchQueryResultFragment() {
        // For each edge it selects node fields, including the sized image and profile picture,
        // focus point, feedback, star rating, categories, location and viewer flags. It also takes
        // four kinds of result_decoration snippets, and page_info closes the connection.
        return new GraphQlFragmentString("FBGraphSearchQueryResultFragment", "QueryFragment FBGraphSearchQueryResultFragment : GraphSearchResultsConnection {edges{node{__type__{name},id,name,viewer_saved_state,message{text},image.size(<image_size>).media_type(<media_type>){@DefaultImageFields},profile_picture.size(<profile_picture_size>){@DefaultImageFields},focus{@DefaultVect2Fields},feedback{@DefaultFeedbackFields},overall_star_rating{value,scale},short_category_names,location{latitude,longitude},is_viewer_friend,does_viewer_like},result_decoration{lineage_snippets{@FBGraphSearchSnippetFragment},info_snippets{@FBGraphSearchSnippetFragment},summary_snippet{@FBGraphSearchSnippetFragment},social_snippet{@FBGraphSearchSnippetFragment}}},page_info{has_next_page,end_cursor}}");
    }

    public static final GraphQlFragmentString fbGraphSearchSnippetFragment() {
        // A snippet is reduced to its sentence text, and all four snippet slots share this shape.
        return new GraphQlFragmentString("FBGraphSearchSnippetFragment", "QueryFragment FBGraphSearchSnippetFragment : GraphSearchSnippet {sentence{text}}");
    }
}
