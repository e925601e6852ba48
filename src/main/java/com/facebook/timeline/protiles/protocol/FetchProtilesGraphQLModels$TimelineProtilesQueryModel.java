/*
 * Holds the top-level answer of the timeline protiles query: the GraphQL object type from __type__
 * and the connection of profile tile sections. From here the data runs down to the section models,
 * their views connections, the view models and their item connections. It implements Parcelable
 * and GraphQLVisitableModel directly, so its getters carry no @Override. Parceling walks down the
 * same tree, one writeToParcel and readParcelable per level.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchProtilesGraphQLModels_TimelineProtilesQueryModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_TimelineProtilesQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$TimelineProtilesQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android uses this CREATOR to rebuild the query result from a parcel through the protected
   * constructor.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$TimelineProtilesQueryModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$TimelineProtilesQueryModel>() {
    @Override
    public FetchProtilesGraphQLModels$TimelineProtilesQueryModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$TimelineProtilesQueryModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$TimelineProtilesQueryModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$TimelineProtilesQueryModel[size];
    }
  };
  /**
   * Mapped from the JSON key __type__, which names the GraphQL type of the queried object.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("profile_tile_sections")
  @Nullable
  FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel profileTileSections;

  public FetchProtilesGraphQLModels$TimelineProtilesQueryModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel getProfileTileSections() {
    return profileTileSections;
  }

  /**
   * Reads the object type and then the sections connection, the order writeToParcel used. The
   * connection rebuilds its node list in its own parcel constructor.
   */
  protected FetchProtilesGraphQLModels$TimelineProtilesQueryModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.profileTileSections = (FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writing the sections connection calls down through each nested model's writeToParcel, so the
   * whole tree lands in this parcel.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(profileTileSections, flags);
  }

  /**
   * Makes a shallow copy, so the sections connection is shared between the clone and the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_TimelineProtilesQueryModelDeserializer.getFieldMap();
  }

  /**
   * Reports the type and the sections connection only when visitModel returns true;
   * afterVisitModel is always called.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("profile_tile_sections", "profileTileSections", profileTileSections, this);
    }
    visitor.afterVisitModel(this);
  }
}
