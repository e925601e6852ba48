package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The query fragments that the taggable object models (FetchTaggableObjectGraphQLModels) are
 * read from: the objects suggested for an activity ("watching" a movie, "eating" a dish, ...),
 * as a connection of edges, each edge naming its object node. Each call builds a new fragment.
 */
public final class FetchTaggableObjectGraphQL {
  private FetchTaggableObjectGraphQL() {
  }

  /**
   * An activity's suggested objects: the page info and the edges.
   */
  public static final GraphQlFragmentString getTaggableObjectsFragment() {
    return new GraphQlFragmentString("MinutiaeTaggableObjects", "QueryFragment MinutiaeTaggableObjects : TaggableActivitySuggestionsConnection {page_info{has_next_page,end_cursor},edges{@TaggableObjectEdge}}");
  }

  /**
   * One suggested object as an edge; read into TaggableObjectEdgeModel.
   */
  public static final GraphQlFragmentString getTaggableObjectEdgeFragment() {
    return new GraphQlFragmentString("TaggableObjectEdge", "QueryFragment TaggableObjectEdge : TaggableActivitySuggestionsEdge {cursor,display_name,show_attachment_preview,custom_icon_suggestions{@MinutiaeIcon},icon_image_large{@ConvertibleImageFields},subtext{text},node{@TaggableObjectNode}}");
  }

  /**
   * The object an edge names; read into MinutiaeTaggableObjectFieldsModel.
   */
  public static final GraphQlFragmentString getTaggableObjectNodeFragment() {
    return new GraphQlFragmentString("TaggableObjectNode", "QueryFragment TaggableObjectNode : Node {__type__{name},id,name,is_verified,@MinutiaeTaggableObjectImage,@MinutiaeTaggableObjectPage}");
  }
}
