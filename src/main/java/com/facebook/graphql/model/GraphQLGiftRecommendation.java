/*
 * Gift recommendation model whose Jackson deserialization goes through
 * GraphQLGiftRecommendationDeserializer; both constructors defer to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLGiftRecommendationDeserializer.class)
public class GraphQLGiftRecommendation extends GeneratedGraphQLGiftRecommendation {
  public GraphQLGiftRecommendation() {
    super();
  }

  public GraphQLGiftRecommendation(Parcel parcel) {
    super(parcel);
  }
}
