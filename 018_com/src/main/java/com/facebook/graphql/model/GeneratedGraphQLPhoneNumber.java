/*
 * Holds a phone number in three string forms: display, national and universal. Values arrive from
 * JSON through the Jackson annotations, from a FlatBuffer, from a Parcel, or from a builder that
 * leaves the national form null. They leave again through the FlatBuffer and Parcel writers, which
 * must use the same order as their readers. With no nested models, a visitor walk stops at this
 * object.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLPhoneNumber implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLPhoneNumber> CREATOR = new GeneratedGraphQLPhoneNumber$1();

  public int cacheFlags = 0;

  @JsonProperty("display_number")
  @Nullable
  private String displayNumber;

  @JsonProperty("national_number")
  @Nullable
  private String nationalNumber;

  @JsonProperty("universal_number")
  @Nullable
  private String universalNumber;

  @Nullable
  @JsonGetter("display_number")
  public String getDisplayNumber() {
    return displayNumber;
  }

  @Nullable
  @JsonGetter("national_number")
  public String getNationalNumber() {
    return nationalNumber;
  }

  @Nullable
  @JsonGetter("universal_number")
  public String getUniversalNumber() {
    return universalNumber;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPhoneNumberDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PhoneNumber;
  }

  @Override
  public void accept(GraphQLModelVisitor objectVisitor) {
    // With no child models, the result of visitModel has no branch to control, and afterVisitModel
    // follows straight after it.
    objectVisitor.visitModel(this);
    objectVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLPhoneNumber() {
    displayNumber = null;
    nationalNumber = null;
    universalNumber = null;
  }

  /**
   * The builder sets the display and universal numbers; the national number stays unset.
   */
  protected GeneratedGraphQLPhoneNumber(GeneratedGraphQLPhoneNumber$Builder builder) {
    displayNumber = builder.displayNumber;
    nationalNumber = null;
    universalNumber = builder.universalNumber;
  }

  @Override
  public Object clone() {
    try {
      // The shallow copy still acts as an independent copy, because every field is an immutable
      // String.
      return super.clone();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void readFromBuffer(ByteBuffer _bb, int _position) {
    // Slots 0, 1 and 2 must line up with the order writeToBuilder adds the strings.
    displayNumber = FlatBuffer.getString(_bb, _position, 0);
    nationalNumber = FlatBuffer.getString(_bb, _position, 1);
    universalNumber = FlatBuffer.getString(_bb, _position, 2);
  }

  public int writeToBuilder(FlatBufferBuilder flatBufferBuilder) {
    // All three fields are strings added straight into the open table, so, unlike models with
    // nested objects, no offsets are prepared before startObject.
    flatBufferBuilder.startObject(3);
    flatBufferBuilder.addString(0, displayNumber);
    flatBufferBuilder.addString(1, nationalNumber);
    flatBufferBuilder.addString(2, universalNumber);
    return flatBufferBuilder.endObject();
  }

  protected GeneratedGraphQLPhoneNumber(Parcel in) {
    // Order must match writeToParcel; Parcel's string methods carry null, so unset numbers stay
    // null after the round trip.
    this.displayNumber = in.readString();
    this.nationalNumber = in.readString();
    this.universalNumber = in.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(displayNumber);
    parcel.writeString(nationalNumber);
    parcel.writeString(universalNumber);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows any throwable without wrapping or declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
