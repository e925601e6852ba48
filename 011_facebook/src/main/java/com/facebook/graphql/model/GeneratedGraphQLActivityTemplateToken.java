package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLActivityTemplateTokenType;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This is the base class for instances of the GraphQLActivityTemplateToken graphql object.
 **/
public abstract class GeneratedGraphQLActivityTemplateToken implements Parcelable {

  /**
   * Unparceling always creates a GraphQLActivityTemplateToken, whatever the runtime class of the
   * instance that was written.
   */
  public static final Parcelable.Creator<GraphQLActivityTemplateToken> CREATOR =
      new GeneratedGraphQLActivityTemplateToken$1();

  @JsonProperty("token_position")
  public final int tokenPosition;

  @JsonProperty("token_type")
  public final GraphQLActivityTemplateTokenType tokenType;

  public GeneratedGraphQLActivityTemplateToken() {

    // Set all of the fields to their default value.
    this.tokenPosition = 0;
    // A default instance never holds a null token type.
    this.tokenType = GraphQLActivityTemplateTokenType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  }


  // Parcelable
  @Override
  public int describeContents() {
    return 0;
  }

  // Parcelable
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // This order must match the Parcel constructor: the int first, then the enum as a
    // Serializable.
    out.writeInt(this.tokenPosition);
    out.writeSerializable(this.tokenType);
  }

  // Parcelable
  protected GeneratedGraphQLActivityTemplateToken(Parcel type) {
    this.tokenPosition = type.readInt();
    this.tokenType = (GraphQLActivityTemplateTokenType) type.readSerializable();
  }

  // Copies the field values collected by the builder.
  protected GeneratedGraphQLActivityTemplateToken(GeneratedGraphQLActivityTemplateToken$Builder builder) {
    this.tokenPosition = builder.tokenPosition;
    this.tokenType = builder.tokenType;
  }
}
