/*
 * Holds five String values describing an ad geo location and converts them between JSON, a
 * FlatBuffer table, an Android Parcel and the builder. Each conversion walks the fields in the
 * same order, country code first and region key last, and the reading side of each pair must keep
 * that order or slot numbering to get values back into the right fields. With no child model,
 * accept only notifies the visitor about this object.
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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLAdGeoLocation
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Each JSON key here matches the key on the corresponding getter, so serialization and
   * deserialization use one name per field.
   */
  @JsonProperty("country_code")
  @Nullable
  public String countryCode;
  @JsonProperty("key")
  @Nullable
  public String key;
  @JsonProperty("location_type")
  @Nullable
  public String locationType;
  @JsonProperty("name")
  @Nullable
  public String name;
  @JsonProperty("region_key")
  @Nullable
  public String regionKey;

  @Nullable
  @JsonGetter("country_code")
  public String getCountryCode() {
    return this.countryCode;
  }

  @Nullable
  @JsonGetter("key")
  public String getKey() {
    return this.key;
  }

  @Nullable
  @JsonGetter("location_type")
  public String getLocationType() {
    return this.locationType;
  }

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return this.name;
  }

  @Nullable
  @JsonGetter("region_key")
  public String getRegionKey() {
    return this.regionKey;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, shared by all instances.
    return GraphQLAdGeoLocationDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // The result of visitModel is not used here, because no field holds a model to descend into;
    // afterVisitModel follows at once.
    modelVisitor.visitModel(this);
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLAdGeoLocation() {
    this.countryCode = null;
    this.key = null;
    this.locationType = null;
    this.name = null;
    this.regionKey = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies the field references; setting a field on the copy later does not
      // change the original.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // rethrow always throws; its RuntimeException return type only lets this throw statement
      // compile.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 4 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.countryCode = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.key = FlatBuffer.getString(customBuffer, customOffset, 1);
    this.locationType = FlatBuffer.getString(customBuffer, customOffset, 2);
    this.name = FlatBuffer.getString(customBuffer, customOffset, 3);
    this.regionKey = FlatBuffer.getString(customBuffer, customOffset, 4);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Five slots match the five fields; with no child table to write first, the table is opened at
    // once.
    flatBufferBuilder.startObject(5);
    flatBufferBuilder.addString(0, this.countryCode);
    flatBufferBuilder.addString(1, this.key);
    flatBufferBuilder.addString(2, this.locationType);
    flatBufferBuilder.addString(3, this.name);
    flatBufferBuilder.addString(4, this.regionKey);
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLAdGeoLocation(Parcel parcel) {
    // readString returns null for a value written as null, so absent fields survive the round
    // trip.
    this.countryCode = parcel.readString();
    this.key = parcel.readString();
    this.locationType = parcel.readString();
    this.name = parcel.readString();
    this.regionKey = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.countryCode);
    parcel.writeString(this.key);
    parcel.writeString(this.locationType);
    parcel.writeString(this.name);
    parcel.writeString(this.regionKey);
  }

  /**
   * Android finds this static field by name when recreating the object from a Parcel.
   */
  public static final Parcelable.Creator<GraphQLAdGeoLocation> CREATOR = new GeneratedGraphQLAdGeoLocation$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLAdGeoLocation(GeneratedGraphQLAdGeoLocation$Builder builder) {
    // Assigns each builder value directly; all five are Strings, so nothing is converted or
    // defaulted.
    this.countryCode = builder.countryCode;
    this.key = builder.key;
    this.locationType = builder.locationType;
    this.name = builder.name;
    this.regionKey = builder.regionKey;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
