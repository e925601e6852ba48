/*
 * Model class whose three constructors each hand their argument to the generated superclass: an
 * empty start, a Parcel, or any generated builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPlaceStarSurveyFeedUnitItem extends GeneratedGraphQLPlaceStarSurveyFeedUnitItem {
  public GraphQLPlaceStarSurveyFeedUnitItem() {
    super();
  }

  public GraphQLPlaceStarSurveyFeedUnitItem(Parcel _in) {
    super(_in);
  }

  public GraphQLPlaceStarSurveyFeedUnitItem(GeneratedGraphQLPlaceStarSurveyFeedUnitItem$Builder builder) {
    super(builder);
  }
}
