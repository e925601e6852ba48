/*
 * Holds a place's address as two optional strings, a street and a full address. Instances come
 * from the annotated JSON deserializer or from the Parcel constructor, which reads the two strings
 * in the order writeToParcel writes them. The getters return the fields as stored, and accept
 * reports both fields to a visitor as string fields.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using =
    PlacesGraphQLModels_CheckinPlaceModel_AddressModelDeserializer.class)
@JsonSerialize(using =
    PlacesGraphQLModels_CheckinPlaceModel_AddressModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$AddressModel
    implements PlacesGraphQLInterfaces$CheckinPlace$Address, Cloneable {

  /**
   * Factory Android uses to rebuild an address from a Parcel through the protected constructor.
   */
  public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$AddressModel>
      CREATOR = new Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$AddressModel>() {
        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$AddressModel createFromParcel(
            Parcel source) {
          return new PlacesGraphQLModels$CheckinPlaceModel$AddressModel(source);
        }

        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$AddressModel[] newArray(int size) {
          return new PlacesGraphQLModels$CheckinPlaceModel$AddressModel[size];
        }
   };

  /**
   * Either string may be null, both on a default-constructed instance and when nothing sets it.
   */
  @JsonProperty("street")
  @Nullable
  String street;

  @JsonProperty("full_address")
  @Nullable
  String fullAddress;

  public PlacesGraphQLModels$CheckinPlaceModel$AddressModel() {
  }

  @Override
  @Nullable
  public String getStreet() {
    return street;
  }

  @Override
  @Nullable
  public String getFullAddress() {
    return fullAddress;
  }

  /**
   * The order must match writeToParcel, street first and then full address. Swapping one side
   * would exchange the two values. readString returns null where null was written.
   */
  protected PlacesGraphQLModels$CheckinPlaceModel$AddressModel(Parcel source) {
    street = source.readString();
    fullAddress = source.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeString accepts null, so unset fields round-trip as null.
    dest.writeString(street);
    dest.writeString(fullAddress);
  }

  @Override
  public Object clone() {
    // Shallow copy: the clone shares the same String objects, which Java strings keep
    // unchangeable.
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getFieldMap() {
    // Returns the deserializer's static field map, shared by all instances.
    return PlacesGraphQLModels_CheckinPlaceModel_AddressModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.StreetAddress;
  }

  public void accept(GraphQLModelVisitor visitor) {
    // Both string fields are visited only when visitModel returns true, while afterVisitModel is
    // always called.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("street", "street", street, this);
      visitor.visitStringField("full_address", "fullAddress", fullAddress, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast lets the original throwable be rethrown as it is.
    throw (T) thrown;
  }

}
