/*
 * Holds one page of people you may know as a model that Jackson reads and writes through the named
 * serializer and deserializer, that Android can write to a Parcel and rebuild from it, and that a
 * GraphQLModelVisitor can walk. Both fields are nullable and always cross the Parcel in the same
 * order: the object type first, then the users connection.
 */
package com.facebook.friends.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A page of people you may know: the node's type and its "all_users" connection.
 */
@JsonSerialize(using = FetchPaginatedPeopleYouMayKnowGraphQLModels_PaginatedPeopleYouMayKnowQueryModelSerializer.class)
@JsonDeserialize(using = FetchPaginatedPeopleYouMayKnowGraphQLModels_PaginatedPeopleYouMayKnowQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances through this creator, which hands the Parcel to the protected
   * parcel constructor.
   */
  public static final Parcelable.Creator<FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel> CREATOR = new Parcelable.Creator<FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel>() {
    @Override
    public FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel createFromParcel(Parcel parcel) {
      return new FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel(parcel);
    }

    @Override
    public FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel[] newArray(int size) {
      // Returns an array of the requested length with every slot null.
      return new FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel[size];
    }
  };
  /**
   * Filled from the JSON key "__type__"; stays null when never set.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  /**
   * Filled from the JSON key "all_users"; stays null when never set.
   */
  @JsonProperty("all_users")
  @Nullable
  GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection allUsers;

  /**
   * Leaves both fields null until they are set.
   */
  public FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection getAllUsers() {
    return allUsers;
  }

  /**
   * Must read in the order writeToParcel writes; swapping these two reads would hand each field
   * the other's data.
   */
  protected FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    // A null connection written by writeParcelable reads back as null here.
    this.allUsers = (GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection) parcel.readParcelable(GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection.class.getClassLoader());
  }

  /**
   * Returns 0 because the model holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(allUsers, flags);
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the same type and connection objects
   * with this one.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's static map, so every instance shares one map.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPaginatedPeopleYouMayKnowGraphQLModels_PaginatedPeopleYouMayKnowQueryModelDeserializer.jsonFieldMap;
  }

  /**
   * Visits both fields, each named by its JSON key and its Java field name, only when visitModel
   * returns true; afterVisitModel runs either way, so a visitor that skips this model still gets
   * the closing call.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("all_users", "allUsers", allUsers, this);
    }
    visitor.afterVisitModel(this);
  }
}
