/*
 * Holds a street address as five nullable strings bound to their JSON keys, and carries them
 * through a visitor walk, cloning and Android parcels. The fields are final and are filled in only
 * by one of three constructors: empty, from a Parcel, or from the builder. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. The JSON field map is looked up
 * from the deserializer rather than kept per instance.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import lombok.SneakyThrows;

public abstract class GeneratedGraphQLStreetAddress implements Parcelable, GraphQLVisitableModel, Cloneable {
  @javax.annotation.Nullable
  @JsonProperty("city")
  public final java.lang.String city;

  @javax.annotation.Nullable
  @JsonProperty("country")
  public final java.lang.String country;

  @javax.annotation.Nullable
  @JsonProperty("full_address")
  public final java.lang.String fullAddress;

  @javax.annotation.Nullable
  @JsonProperty("postal_code")
  public final java.lang.String postalCode;

  @javax.annotation.Nullable
  @JsonProperty("street")
  public final java.lang.String street;

  @javax.annotation.Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLStreetAddressDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.StreetAddress; 
  }

  /**
   * The fields are visited only when visitModel returns true, each with its JSON key and its Java
   * name. afterVisitModel runs in both cases, so a visitor can always pair it with visitModel.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("city", "city", city, this);
      visitor.visitStringField("country", "country", country, this);
      visitor.visitStringField("full_address", "fullAddress", fullAddress, this);
      visitor.visitStringField("postal_code", "postalCode", postalCode, this);
      visitor.visitStringField("street", "street", street, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Every field starts as null here, so an address built this way reports no parts at all.
   */
  public GeneratedGraphQLStreetAddress() {
    city = null;
    country = null;
    fullAddress = null;
    postalCode = null;
    street = null;
  }

  /**
   * Object.clone declares CloneNotSupportedException, and SneakyThrows lets it through without a
   * throws clause. Implementing Cloneable means it is not thrown here. The copy is shallow, which
   * is enough because each field is a final String.
   */
  @SneakyThrows
  @Override
  public Object clone() {
    return super.clone();
  }

  // Parcelable implementation

  public static final Parcelable.Creator<GraphQLStreetAddress> CREATOR = new GeneratedGraphQLStreetAddress$1();

  /**
   * The strings are read in the exact order writeToParcel writes them. Swapping one line on either
   * side would move, for example, the country value into city. A null written by writeString comes
   * back as null.
   */
  protected GeneratedGraphQLStreetAddress(Parcel in) {
    city = in.readString();
    country = in.readString();
    fullAddress = in.readString();
    postalCode = in.readString();
    street = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(city);
    dest.writeString(country);
    dest.writeString(fullAddress);
    dest.writeString(postalCode);
    dest.writeString(street);
  }

  /**
   * Constructor used by the builder. To create instance, use the corresponding
   * builder.
   */
  protected GeneratedGraphQLStreetAddress(GeneratedGraphQLStreetAddress$Builder builder) {
    // The values are copied as they are, with no defaults, so any field the builder left unset
    // stays null.
    this.city = builder.city;
    this.country = builder.country;
    this.fullAddress = builder.fullAddress;
    this.postalCode = builder.postalCode;
    this.street = builder.street;
  }
}
