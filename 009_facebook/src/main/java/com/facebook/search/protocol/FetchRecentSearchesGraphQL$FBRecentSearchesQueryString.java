/*
 * Holds the recent-searches query. For the viewer it fetches whether search history is editable
 * and the first count recent searches that match a filter. Each result carries its type name, id,
 * name, a profile picture at a requested size, page and icon URIs, and a group's dark icon URI.
 * The constructor passes the query text, its name, the root field viewer and the three variable
 * names to the typed base class. normalizeVariableName rewrites those variable names to short
 * keys, and getFragments supplies the DefaultImageFields fragment that the text refers to.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL;
import com.google.common.collect.ImmutableSet;

/**
 * Query FBRecentSearchesQuery {
 * viewer() {
 *   has_editable_search_history,
 *   recent_searches.filter(<filter>).first(<count>) {
 *     edges {
 *       node {
 *         __type__ {
 *           name
 *         },
 *         id,
 *         name,
 *         profile_picture.size(<profile_picture_size>) {
 *           @DefaultImageFields
 *         },
 *         page_uri,
 *         icon_uri,
 *         group_icon {
 *           dark_icon {
 *             uri
 *           }
 *         }
 *       }
 *     }
 *   }
 * }
 * }
**/
public class FetchRecentSearchesGraphQL$FBRecentSearchesQueryString extends TypedGraphQlQueryString<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel> {

  public FetchRecentSearchesGraphQL$FBRecentSearchesQueryString() {
    // The variable names array lists filter, count and profile_picture_size, the same placeholders
    // that appear in the query text, so adding a placeholder means adding its name here too.
    super(FetchRecentSearchesGraphQLModels.getRecentSearchesQueryModelType(), false, "FBRecentSearchesQuery", "Query FBRecentSearchesQuery {viewer(){has_editable_search_history,recent_searches.filter(<filter>).first(<count>){edges{node{__type__{name},id,name,profile_picture.size(<profile_picture_size>){@DefaultImageFields},page_uri,icon_uri,group_icon{dark_icon{uri}}}}}}}", "096166fecbadd722cb1c1731aa903d4d", "viewer", "10153481741301729", ImmutableSet.of(), new String[]{"filter", "count", "profile_picture_size"});
    
  }

  // Maps a query parameter name to its positional key; other names pass through.
  @Override
  protected final String normalizeVariableName(String string) {
    switch (string.hashCode()) {
      case -1274492040: return "0";
      case 94851343: return "1";
      case 692733304: return "2";
      default: return string;
    }
  }

  @Override
  protected final GraphQlFragmentString[] getFragments() {
    // Supplies the definition for the @DefaultImageFields reference inside profile_picture in the
    // query text; any new fragment reference there needs a matching entry here.
    return new GraphQlFragmentString[]{CommonGraphQL.defaultImageFields()};
  }

}
