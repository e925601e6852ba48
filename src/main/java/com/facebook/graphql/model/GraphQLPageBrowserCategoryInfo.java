/*
 * Model class that adds only constructors to its generated parent and binds the Jackson serializer
 * and deserializer used for it. The no-argument, Parcel and builder constructors each pass their
 * argument straight to the matching parent constructor, so field storage and reading live entirely
 * in the parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLPageBrowserCategoryInfoDeserializer.class)
@JsonSerialize(using = GraphQLPageBrowserCategoryInfoSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPageBrowserCategoryInfo extends GeneratedGraphQLPageBrowserCategoryInfo {
  public GraphQLPageBrowserCategoryInfo() {
    super();
  }

  protected GraphQLPageBrowserCategoryInfo(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPageBrowserCategoryInfo(GraphQLPageBrowserCategoryInfo$Builder builder) {
    super(builder);
  }
}
