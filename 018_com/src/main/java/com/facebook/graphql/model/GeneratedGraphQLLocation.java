/*
 * Holds a location's latitude, longitude and optional timezone and moves them between Jackson
 * JSON, a flatbuffer table, an Android Parcel and the builder. packIntoBuilder and initFromBuffer
 * share slots 0 to 2, and writeToParcel and the Parcel constructor share the order latitude,
 * longitude, timezone, so each reader must stay aligned with its writer. The model has no nested
 * models, so a visitor sees only this object.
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

public abstract class GeneratedGraphQLLocation implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("latitude")
  private double latitude;
  @JsonProperty("longitude")
  private double longitude;
  @JsonProperty("timezone")
  @Nullable
  private String timezone;

  @JsonGetter("latitude")
  public double getLatitude() {
    return latitude;
  }

  @JsonGetter("longitude")
  public double getLongitude() {
    return longitude;
  }

  @Nullable
  @JsonGetter("timezone")
  public String getTimezone() {
    return timezone;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLLocationDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Location;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is ignored because there are no children whose visit it could skip;
    // afterVisitModel always follows.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLLocation() {
    this.latitude = 0.0d;
    this.longitude = 0.0d;
    this.timezone = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same timezone string instance.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  public void initFromBuffer(ByteBuffer bb, int offset) {
    // A missing coordinate slot reads back as 0.0, the same default passed to addDouble in
    // packIntoBuilder, so a stored zero and an absent value both come back as 0.0.
    this.latitude = FlatBuffer.getDouble(bb, offset, 0, 0.0d);
    this.longitude = FlatBuffer.getDouble(bb, offset, 1, 0.0d);
    this.timezone = FlatBuffer.getString(bb, offset, 2);
  }

  public int packIntoBuilder(FlatBufferBuilder builder) {
    // Declares three slots, indices 0 to 2, which must match the indices read in initFromBuffer.
    builder.startObject(3);
    builder.addDouble(0, this.latitude, 0.0d);
    builder.addDouble(1, this.longitude, 0.0d);
    builder.addString(2, this.timezone);
    return builder.endObject();
  }

  protected GeneratedGraphQLLocation(Parcel parcel) {
    // Reads in exactly the order writeToParcel writes; swapping two reads of the same type would
    // silently exchange their values.
    this.latitude = parcel.readDouble();
    this.longitude = parcel.readDouble();
    this.timezone = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int i) {
    p.writeDouble(this.latitude);
    p.writeDouble(this.longitude);
    p.writeString(this.timezone);
  }

  protected GeneratedGraphQLLocation(GeneratedGraphQLLocation$Builder builder) {
    this.latitude = builder.latitude;
    this.longitude = builder.longitude;
    this.timezone = builder.timezone;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so the compiler accepts any throwable here; the RuntimeException
    // return type only lets callers write throw before the call.
    throw (T) thrown;
  }

  public int mutationFlags = 0;
  /**
   * Android reads this static CREATOR field by name to recreate GraphQLLocation objects from a
   * Parcel.
   */
  public static final Parcelable.Creator<GraphQLLocation> CREATOR = new GeneratedGraphQLLocation$1();
}
