/*
 * Holds the list of typeahead result pages found under the query's eligible_hubs connection, and
 * moves it between JSON, an Android Parcel and a GraphQLModelVisitor walk. Jackson uses the
 * annotated generated serializer and deserializer. A Parcel round trip writes nodes in
 * writeToParcel and reads them back through CREATOR and the protected constructor. The nodes field
 * defaults to an empty immutable list, and getNodes substitutes an empty list if it is ever null.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonSerialize(using=ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModel_EligibleHubsModelSerializer.class)
@JsonDeserialize(using=ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModel_EligibleHubsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel
  implements ProfileInfoTypeaheadSearchGraphQLInterfaces$ProfileInfoTypeaheadSearchQuery$EligibleHubs, Cloneable
{
  /**
   * Android finds this field by name when a parent model calls readParcelable, so it must stay
   * public, static and named CREATOR.
   */
  public static final Parcelable.Creator<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel> CREATOR = new ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel$1();
  
  @JsonProperty("nodes")
  @Nonnull
  ImmutableList<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel> nodes = ImmutableList.of();
  
  public ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel() {}
  
  protected ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel(Parcel parcel)
  {
    // Uses the result-page class's loader so the listed elements can be unmarshalled, then
    // converts the ArrayList to an ImmutableList.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class.getClassLoader()));
  }
  
  @Nonnull
  public ImmutableList<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel> getNodes()
  {
    // Guards against nodes being null despite its default, so callers always get a non-null list,
    // which is empty when there are no results.
    if (this.nodes == null) {
      return ImmutableList.of();
    }
    return this.nodes;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // Returns the generated deserializer's static map, so every instance shares it.
    return ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModel_EligibleHubsModelDeserializer.fields;
  }
  
  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.TimelineProfileTypeaheadConnection;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeList(this.nodes);
  }
  
  @Override
  public Object clone()
  {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same nodes list.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }
  
  public void accept(GraphQLModelVisitor visitor)
  {
    // Fields are visited only when visitModel returns true, but afterVisitModel runs in either
    // case.
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", this.nodes, this);
    }
    visitor.afterVisitModel(this);
  }
  
  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
    throws T
  {
    // T is erased, so this cast is unchecked at run time and the original throwable propagates
    // unchanged.
    throw (T) thrown;
  }
}
