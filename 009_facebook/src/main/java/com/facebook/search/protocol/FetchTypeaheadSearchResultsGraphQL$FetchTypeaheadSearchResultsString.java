/*
 * Holds the text and metadata of the typeahead search query, a typed query string whose reply is
 * bound to FetchTypeaheadSearchResultsModel.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchTypeaheadSearchResultsGraphQL$FetchTypeaheadSearchResultsString extends TypedGraphQlQueryString<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel>
{
  public FetchTypeaheadSearchResultsGraphQL$FetchTypeaheadSearchResultsString()
  {
    // The text has five placeholders in angle brackets, listed in the final array. img_size fills
    // both the width and the height of the profile picture. The set names typeahead_end_cursor,
    // the value that the page_info block exports.
    super(FetchTypeaheadSearchResultsGraphQLModels.getModelType(), false, "FetchTypeaheadSearchResults", "Query FetchTypeaheadSearchResults {entities_named(<search_term>){id,search_results.context(mobile_search_android).of_paginatable_type(Search).session(<session_id>).after(<afterCursor>).first(<count>){edges{category,subtext,node{__type__{name},id,name,url,profile_picture.size(<img_size>,<img_size>){uri},group_icon{dark_icon{uri}},is_work_user,is_viewer_coworker,viewer_saved_state,friendship_status,is_verified,can_viewer_like,does_viewer_like,name_search_tokens}},page_info{end_cursor exports typeahead_end_cursor}}}}", "fd7f753884ffcb76033f047fd61f5480", "entities_named", "10153279921166729", ImmutableSet.of("typeahead_end_cursor"), new String[] { "search_term", "session_id", "afterCursor", "count", "img_size" });
  }

  protected final GraphQlFragmentString[] getFragments()
  {
    // The query text contains no fragment spreads, so no fragments are supplied.
    return null;
  }

  // Maps each query parameter name to its positional key; other names pass through unchanged.
  protected final String normalizeVariableName(String variableName)
  {
    // The switch tests only the name's hash code, never the string itself; five hash values give
    // the keys "0" through "4".
    switch (variableName.hashCode())
    {
    case -694787331:
      variableName = "4";
      break;
    case -539238237:
      variableName = "0";
      break;
    case -230346670:
      variableName = "2";
      break;
    case 94851343:
      variableName = "3";
      break;
    case 1661853540:
      variableName = "1";
      break;
    default:
      break;
    }
    return variableName;
  }
}
