/*
 * Immutable model that ties a GraphQLEntity to a range given by an offset and a length. It is
 * filled by Jackson, created from its builder, or restored from a Parcel. The entity is parceled
 * first with writeParcelable, then length and offset as ints, and the Parcel constructor reads
 * them in that order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLEntityAtRange implements Parcelable {
  public static final Creator<GraphQLEntityAtRange> CREATOR = new GeneratedGraphQLEntityAtRange$1();

  @JsonProperty("entity")
  public final GraphQLEntity entity;
  @JsonProperty("length")
  public final int length;
  @JsonProperty("offset")
  public final int offset;

  /**
   * The entity stays null and both ints stay zero until Jackson assigns the JSON values.
   */
  public GeneratedGraphQLEntityAtRange() {
    entity = null;
    length = 0;
    offset = 0;
  }

  protected GeneratedGraphQLEntityAtRange(Parcel parcel) {
    entity = (GraphQLEntity)parcel.readParcelable(GraphQLEntity.class.getClassLoader());
    length = parcel.readInt();
    offset = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(entity, flags);
    // length comes before offset here and in the reader; swapping only one side would exchange the
    // numbers, so offset 4 with length 10 would come back as offset 10 with length 4.
    parcel.writeInt(length);
    parcel.writeInt(offset);
  }

  /**
   * Copies the entity reference and the two ints from the builder's public fields.
   */
  protected GeneratedGraphQLEntityAtRange(GeneratedGraphQLEntityAtRange$Builder builder) {
    this.entity = builder.entity;
    this.length = builder.length;
    this.offset = builder.offset;
  }
}
