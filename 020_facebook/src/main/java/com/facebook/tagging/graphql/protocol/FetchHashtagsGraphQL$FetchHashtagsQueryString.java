/*
 * Builds the request text for the viewer's suggested hashtags that match a search string, capped
 * by a limit, returning each hashtag's id, url and name. Callers fill the query and limit
 * variables through chained setters.
 */
package com.facebook.tagging.graphql.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchHashtagsGraphQL$FetchHashtagsQueryString extends
    TypedGraphQlQueryString<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel> {

 public FetchHashtagsGraphQL$FetchHashtagsQueryString() {
    super(FetchHashtagsGraphQLModels.getQueryModelClass(), false, "FetchHashtagsQuery", "Query FetchHashtagsQuery {viewer(){suggested_hashtags.named(<query>).first(<limit>){nodes{id,url,name}}}}",
        "411b487b07f1dd970384b789d2f09153", "10153141156396729", ImmutableSet.<String> of(),
        new String[]{"query","limit"});
 }

 // Strongly-typed setters for each variable.
 public FetchHashtagsGraphQL$FetchHashtagsQueryString setQuery(String value) {
  // Keys must match the variable names passed to the constructor and the <query> and <limit>
  // placeholders in the query text.
  this.paramSet.set("query", value);
  return this;
 }
 public FetchHashtagsGraphQL$FetchHashtagsQueryString setLimit(String value) {
  this.paramSet.set("limit", value);
  return this;
 }

 protected GraphQlFragmentString[] getFragments() {
  return null;
 }
}
