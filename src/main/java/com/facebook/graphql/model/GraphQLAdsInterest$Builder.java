package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import java.util.Map;

/**
 * Mutable builder of GraphQLAdsInterest; build() makes the model from the values set.
 */
public class GraphQLAdsInterest$Builder {
  public String id;
  public String name;
  public String urlString;

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLAdsInterest$Builder from(GraphQLAdsInterest model) {
    GraphQLAdsInterest$Builder builder = new GraphQLAdsInterest$Builder();
    builder.id = model.getId();
    builder.name = model.getName();
    builder.urlString = model.getUrlString();
    return builder;
  }

  public GraphQLAdsInterest$Builder setId(String id) {
    this.id = id;
    return this;
  }

  public GraphQLAdsInterest$Builder setName(String name) {
    this.name = name;
    return this;
  }

  public GraphQLAdsInterest$Builder setUrlString(String urlString) {
    this.urlString = urlString;
    return this;
  }

  public GraphQLAdsInterest build() {
    return new GraphQLAdsInterest(this);
  }
}
