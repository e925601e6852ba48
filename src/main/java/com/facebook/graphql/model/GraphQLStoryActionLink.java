package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLCallToActionStyle;
import com.facebook.graphql.enums.GraphQLCallToActionType;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class GraphQLStoryActionLink extends GeneratedGraphQLStoryActionLink {
  public GraphQLStoryActionLink() {
    super();
  }

  public GraphQLStoryActionLink(Parcel p) {
    super(p);
  }

  public GraphQLStoryActionLink(GeneratedGraphQLStoryActionLink$Builder builder) {
    super(builder);
  }

  /**
   * The kind of call to action the link is (its link type).
   */
  @JsonIgnore
  public GraphQLCallToActionType getCallToActionType() {
    return getLinkType();
  }

  /**
   * How the call to action is drawn (its link style).
   */
  @JsonIgnore
  public GraphQLCallToActionStyle getCallToActionStyle() {
    return getLinkStyle();
  }

  public boolean hasItem() {
    return getItem() != null;
  }
}
