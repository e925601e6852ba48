/*
 * Holds a commerce address as a model that Jackson fills from JSON, Android moves through a Parcel
 * and a GraphQLModelVisitor walks field by field. Fields are package-private and set by the JSON
 * deserializer or the Parcel constructor, and the getters return them unchanged. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them: the street list,
 * then five strings, then latitude and longitude. accept visits the same fields in the same order
 * and always finishes with afterVisitModel.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A commerce address (of a shipment, a receipt or a store): street lines, city, state, postal code,
 * country, time zone and coordinates.
 */
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelSerializer.class)
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel implements CommerceThreadFragmentsInterfaces$CommerceLocationQueryFragment, Cloneable {
  /**
   * Required by Parcelable, because Android looks up this static field by name to rebuild
   * instances; newArray only allocates a typed array filled with nulls.
   */
  public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel>() {
    @Override
    public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel createFromParcel(Parcel parcel) {
      return new CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel(parcel);
    }

    @Override
    public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel[] newArray(int size) {
      return new CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel[size];
    }
  };
  /**
   * Mapped from the JSON key street, this is a list of address lines held as an ImmutableList, so
   * holders of the model can't change the lines in place.
   */
  @JsonProperty("street")
  @Nullable
  ImmutableList<String> streets;

  @JsonProperty("city")
  @Nullable
  String city;

  @JsonProperty("state")
  @Nullable
  String state;

  @JsonProperty("postal_code")
  @Nullable
  String postalCode;

  @JsonProperty("country")
  @Nullable
  String country;

  @JsonProperty("timezone")
  @Nullable
  String timezone;

  /**
   * Primitive, so a model never given a value holds Java's default 0.0, which cannot be told apart
   * from a real coordinate on the equator or prime meridian.
   */
  @JsonProperty("latitude")
  double latitude;

  @JsonProperty("longitude")
  double longitude;

  public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel() {
  }

  /**
   * Returns the stored list itself, not a copy; because it is an ImmutableList, it cannot be
   * changed through this reference.
   */
  @Nullable
  public ImmutableList<String> getStreets() {
    return streets;
  }

  @Nullable
  public String getCity() {
    return city;
  }

  @Nullable
  public String getState() {
    return state;
  }

  @Nullable
  public String getPostalCode() {
    return postalCode;
  }

  @Nullable
  public String getCountry() {
    return country;
  }

  @Nullable
  public String getTimezone() {
    return timezone;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  protected CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel(Parcel parcel) {
    // writeStringList(null) writes a -1 length, and createStringArrayList returns null for that
    // length; the resulting ArrayList is then converted by ImmutableListHelper to match the
    // field's type.
    this.streets = ImmutableListHelper.toImmutableList(parcel.createStringArrayList());
    this.city = parcel.readString();
    this.state = parcel.readString();
    this.postalCode = parcel.readString();
    this.country = parcel.readString();
    this.timezone = parcel.readString();
    // Order matters because the Parcel holds no field names. Swapping any two reads here, or any
    // two writes in writeToParcel, would load one value into the wrong field, for example city
    // into state.
    this.latitude = parcel.readDouble();
    this.longitude = parcel.readDouble();
  }

  @Override
  public int describeContents() {
    // Zero, because the model holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeStringList(streets);
    parcel.writeString(city);
    parcel.writeString(state);
    parcel.writeString(postalCode);
    parcel.writeString(country);
    parcel.writeString(timezone);
    parcel.writeDouble(latitude);
    parcel.writeDouble(longitude);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone gives a shallow copy, so the clone shares the same immutable street list.
    return super.clone();
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, so every instance shares one map that describes the
    // JSON fields.
    return CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns false, the fields are skipped but afterVisitModel still runs, so each
    // visitModel call is followed by an afterVisitModel call.
    if (visitor.visitModel(this)) {
      visitor.visitListField("street", "streets", streets, this);
      visitor.visitStringField("city", "city", city, this);
      visitor.visitStringField("state", "state", state, this);
      visitor.visitStringField("postal_code", "postalCode", postalCode, this);
      visitor.visitStringField("country", "country", country, this);
      visitor.visitStringField("timezone", "timezone", timezone, this);
      // Each call passes the JSON key, the Java field name, the value and this model, so the
      // visitor can match a field by either name.
      visitor.visitDoubleField("latitude", "latitude", latitude, this);
      visitor.visitDoubleField("longitude", "longitude", longitude, this);
    }
    visitor.afterVisitModel(this);
  }
}
