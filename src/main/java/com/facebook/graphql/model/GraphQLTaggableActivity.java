/*
 * Model type whose three constructors only delegate to the generated superclass. Its annotations
 * make Jackson read and write it through GraphQLTaggableActivityDeserializer and
 * GraphQLTaggableActivitySerializer, whose static blocks register one instance each when those
 * classes load.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLTaggableActivityDeserializer.class)
@JsonSerialize(using = GraphQLTaggableActivitySerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTaggableActivity extends GeneratedGraphQLTaggableActivity {
  public GraphQLTaggableActivity() {
    super();
  }

  /**
   * Rebuilds the object from a Parcel. It is protected, so only this package and subclasses can
   * restore it this way.
   */
  protected GraphQLTaggableActivity(Parcel parcel) {
    super(parcel);
  }

  public GraphQLTaggableActivity(GraphQLTaggableActivity$Builder builder) {
    super(builder);
  }
}
