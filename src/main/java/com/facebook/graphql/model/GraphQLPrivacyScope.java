/*
 * Privacy scope model; each constructor forwards to the generated parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPrivacyScope extends GeneratedGraphQLPrivacyScope {
  public GraphQLPrivacyScope() {
    super();
  }

  public GraphQLPrivacyScope(Parcel parcel) {
    super(parcel);
  }

  /**
   * Any builder extending the generated one is accepted, including GraphQLPrivacyScope$Builder.
   */
  public GraphQLPrivacyScope(GeneratedGraphQLPrivacyScope$Builder builder) {
    super(builder);
  }
}
