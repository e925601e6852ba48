package com.facebook.tagging.graphql.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The profiles (people, pages, groups) whose names match what the viewer typed, for tagging and
 * mentions, read as FBTagSearchProfile nodes. The query id is the MD5 of the query text; the query
 * has no persisted id.
 */
public class TagSearchGraphQL$TagSearchQueryString
    extends TypedGraphQlQueryString<TagSearchGraphQLModels$TagSearchModel> {
  public TagSearchGraphQL$TagSearchQueryString() {
    super(TagSearchGraphQLModels$TagSearchModel.class, false, "TagSearchQuery", "Query TagSearchQuery {tag_search(<query>){results.first(<count>){nodes{__type__{name},id,name,profile_picture.size(<picture_size>){uri},social_context{text}}}}}", "ad7af7389f326aa35a4bb840947ff40e", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }

  /** Sets the query's {@code <query>} parameter: the text typed. */
  public TagSearchGraphQL$TagSearchQueryString setQuery(String value) {
    setParam("query", value);
    return this;
  }

  /** Sets the query's {@code <count>} parameter: how many profiles are returned at most. */
  public TagSearchGraphQL$TagSearchQueryString setCount(String value) {
    setParam("count", value);
    return this;
  }

  /** Sets the query's {@code <picture_size>} parameter: the profile pictures' size, in pixels. */
  public TagSearchGraphQL$TagSearchQueryString setPictureSize(String value) {
    setParam("picture_size", value);
    return this;
  }
}
