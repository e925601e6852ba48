/*
 * Models the top-level result of the profile info typeahead search query, whose only content is an
 * optional eligible_hubs connection. It converts that content between JSON, Android Parcels and a
 * GraphQLModelVisitor walk. Jackson handles JSON through the annotated generated serializer and
 * deserializer. A Parcel round trip writes the nested model with writeParcelable and reads it back
 * through CREATOR and the protected Parcel constructor. accept hands the nested model to the
 * visitor as a single model field.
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

@JsonSerialize(using=ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelSerializer.class)
@JsonDeserialize(using=ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel
  implements ProfileInfoTypeaheadSearchGraphQLInterfaces$ProfileInfoTypeaheadSearchQuery, Cloneable
{
  public static final Parcelable.Creator<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel> CREATOR = new ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$1();
  
  /**
   * This is null when the response carried no eligible hubs, and getEligibleHubs returns it
   * unchanged, so callers must check for null.
   */
  @JsonProperty("eligible_hubs")
  @Nullable
  ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel eligibleHubs;
  
  public ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel() {}
  
  @Nullable
  public ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel getEligibleHubs()
  {
    return this.eligibleHubs;
  }
  
  protected ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel(Parcel parcel)
  {
    // readParcelable uses the nested model's class loader to locate its CREATOR, and yields null
    // when writeToParcel wrote a null eligibleHubs.
    this.eligibleHubs = ((ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel)parcel.readParcelable(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel.class.getClassLoader()));
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // The generated deserializer's static map is shared by all instances.
    return ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelDeserializer.jsonFieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType()
  {
    // Reports the fixed GraphQL type Viewer, whatever the field values are.
    return GraphQLObjectType.ObjectType.Viewer;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The flags are passed on to the nested model's own writeToParcel.
    parcel.writeParcelable(this.eligibleHubs, flags);
  }
  
  @Override
  public Object clone()
  {
    try {
      // Shallow copy, so the clone shares the same eligibleHubs object.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }
  
  public void accept(GraphQLModelVisitor visitor)
  {
    if (visitor.visitModel(this)) {
      // The field is visited only when visitModel returns true, and afterVisitModel follows in
      // either case.
      visitor.visitModelField("eligible_hubs", "eligibleHubs", this.eligibleHubs, this);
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
