/*
 * Link model built empty, from a Parcel, or from a builder whose title and url it passes to the
 * generated base. Both accessors are hidden from Jackson.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class GraphQLLinkOpenActionLink extends GeneratedGraphQLLinkOpenActionLink {
  public GraphQLLinkOpenActionLink() {
    super();
  }

  public GraphQLLinkOpenActionLink(Parcel parcel) {
    super(parcel);
  }

  /**
   * Package-private, so code outside the package goes through build().
   */
  GraphQLLinkOpenActionLink(GraphQLLinkOpenActionLink$Builder builder) {
    super(builder.title, builder.url);
  }

  /** The address the link opens. */
  @JsonIgnore
  public String getUrl() {
    return urlString;
  }

  @JsonIgnore
  public String getTitle() {
    return title;
  }
}
