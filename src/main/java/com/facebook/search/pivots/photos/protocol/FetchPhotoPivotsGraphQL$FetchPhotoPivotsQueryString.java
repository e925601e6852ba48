package com.facebook.search.pivots.photos.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The story's search pivots (at most <pivot_count>), each with its title, the query it runs and
 * its first <image_count> photos at <image_height> pixels high; read into
 * FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel. The query id is the MD5 of the query
 * text; the query has no persisted id.
 */
public class FetchPhotoPivotsGraphQL$FetchPhotoPivotsQueryString
    extends TypedGraphQlQueryString<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel> {
  public FetchPhotoPivotsGraphQL$FetchPhotoPivotsQueryString() {
    super(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel.class, false, "FetchPhotoPivots", "Query FetchPhotoPivots {node(<story_id>){__type__{name},search_pivots.first(<pivot_count>){edges{node{query_function,query_title{text,fragments{text,grammar_type}},results.first(<image_count>){edges{node{__type__{name},image.height(<image_height>){uri,width,height}}}}}}}}}", "f64e1081be477ac3e943aa565265b5a7", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
