/*
 * Holds the country and city strings of a result page's address, and converts them between JSON,
 * Android Parcels and a GraphQLModelVisitor walk. Either string may be null. A Parcel round trip
 * goes through writeToParcel and the protected Parcel constructor, which must handle the two
 * strings in the same order. CREATOR hands incoming parcels to that constructor.
 */
package com.facebook.identitygrowth.protocol;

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

@JsonSerialize(using=ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelSerializer.class)
@JsonDeserialize(using=ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel
  implements ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage$Address, Cloneable
{
  public static final Parcelable.Creator<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel> CREATOR = new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel$1();
  
  /**
   * This is null when the response omitted the country, and getCountry returns it unchanged.
   */
  @JsonProperty("country")
  @Nullable
  String country;
  
  @JsonProperty("city")
  @Nullable
  String city;
  
  public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel() {}
  
  @Override
  @Nullable
  public String getCountry()
  {
    return this.country;
  }
  
  @Override
  @Nullable
  public String getCity()
  {
    return this.city;
  }
  
  protected ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel(Parcel parcel)
  {
    // Order matters here: country is read first and city second, mirroring writeToParcel.
    // Reordering only one side would swap the two values after a round trip.
    this.country = parcel.readString();
    this.city = parcel.readString();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // Returns the deserializer's static map, which all address instances share.
    return ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelDeserializer.fieldsByJsonName;
  }
  
  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.StreetAddress;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Parcel.writeString accepts null and readString returns null for it, so a missing country or
    // city survives the round trip.
    parcel.writeString(this.country);
    parcel.writeString(this.city);
  }
  
  @Override
  public Object clone()
  {
    try {
      // Shallow copy that shares the same country and city strings.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }
  
  public void accept(GraphQLModelVisitor visitor)
  {
    // Both strings are visited only when visitModel returns true, and afterVisitModel runs either
    // way.
    if (visitor.visitModel(this))
    {
      visitor.visitStringField("country", "country", this.country, this);
      visitor.visitStringField("city", "city", this.city, this);
    }
    visitor.afterVisitModel(this);
  }
  
  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
    throws T
  {
    throw (T) thrown;
  }
}
