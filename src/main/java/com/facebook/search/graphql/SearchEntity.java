package com.facebook.search.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The fields search shows for an entity: its type, id, name, verified mark and picture.
 */
public final class SearchEntity {
  public static final GraphQlFragmentString getSearchEntityFragmentString() {
    return new GraphQlFragmentString("SearchEntityFragment", "QueryFragment SearchEntityFragment : Node {__type__{name},id,name,is_verified,profile_picture.size(<thumbnail_size>){uri,width,height}}");
  }
}
