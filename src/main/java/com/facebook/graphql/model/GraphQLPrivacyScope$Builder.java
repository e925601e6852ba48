package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLPrivacyScope}; the fields and the other setters are the generated
 * builder's.
 */
public class GraphQLPrivacyScope$Builder extends GeneratedGraphQLPrivacyScope$Builder {
  public GraphQLPrivacyScope$Builder() {
  }

  /** The audience's name as shown, e.g. "Friends". */
  public GraphQLPrivacyScope$Builder setLabel(String value) {
    label = value;
    return this;
  }
}
