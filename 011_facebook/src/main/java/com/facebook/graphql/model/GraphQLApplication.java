/*
 * Application model whose only addition to its generated base is the final objectType field. That
 * field is bound to the JSON key "__type__" and is carried through a Parcel after every base
 * field.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using=GraphQLApplicationDeserializer.class)
@AutoGenJsonDeserializer
public class GraphQLApplication extends GeneratedGraphQLApplication {
  public GraphQLApplication() { objectType = null; }

  /**
   * The builder holds no objectType, so an instance built this way has it null.
   */
  protected GraphQLApplication(GraphQLApplication$Builder builder) {
    super(builder);
    this.objectType = null;
  }


  @JsonProperty("__type__")
  public final GraphQLObjectType objectType;

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    // Written last, so the Parcel constructor must read it last, after super(in). Changing the
    // order on either side shifts every later read.
    out.writeParcelable(this.objectType, flags);
  }

  protected GraphQLApplication(Parcel in) {
    super(in);
    this.objectType =
        (GraphQLObjectType)in.readParcelable(GraphQLObjectType.class.getClassLoader());
  }
}
