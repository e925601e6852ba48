package com.facebook.tagging.graphql.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The friends the server suggests the viewer tags, with their names and profile pictures. The
 * query id is the MD5 of the query text; the query has no persisted id.
 */
public class TagSearchGraphQL$FBPersonFriendTagSuggestionsQueryString
    extends TypedGraphQlQueryString<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel> {
  public TagSearchGraphQL$FBPersonFriendTagSuggestionsQueryString() {
    super(TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel.class, false, "FBPersonFriendTagSuggestionsQuery", "Query FBPersonFriendTagSuggestionsQuery {me(){suggested_with_tags.first(<count>){tracking,edges{node{id,name,profile_picture.size(<picture_size>){uri}}}}}}", "fc75b0b6284103e2b84669caaa6c534e", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }

  /** Sets the query's {@code <count>} parameter: how many friends are suggested. */
  public TagSearchGraphQL$FBPersonFriendTagSuggestionsQueryString setCount(String value) {
    setParam("count", value);
    return this;
  }

  /** Sets the query's {@code <picture_size>} parameter: the profile pictures' size, in pixels. */
  public TagSearchGraphQL$FBPersonFriendTagSuggestionsQueryString setPictureSize(String value) {
    setParam("picture_size", value);
    return this;
  }
}
