/*
 * GraphQL model of the node a protile item points to: a nullable id, a nested focus point, a
 * friendship status enum and the object type read from the JSON "__type__" key. It is filled in
 * one of three ways: by the annotated Jackson deserializer, by NodeModel$Builder, or from a
 * Parcel. It can be written to a Parcel, cloned and walked by a GraphQLModelVisitor.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileItemFieldsModel_NodeModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileItemFieldsModel_NodeModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel implements FetchProtilesGraphQLInterfaces$ProtileItemFields$Node, Cloneable {
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("focus")
  @Nullable
  FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel focus;
  @JsonProperty("friendship_status")
  @Nullable
  GraphQLFriendshipStatus friendshipStatus;
  /**
   * The JSON key differs from the field name; accept passes both, so a visitor can match either.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  /**
   * For the deserializer; all four fields stay null until set.
   */
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel() {
  }

  /**
   * Package-private, so code outside this package gets built nodes through the builder's build().
   * Each field is assigned as the builder holds it, so the focus object is shared with the
   * builder.
   */
  FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$Builder builder) {
    this.id = builder.id;
    this.focus = builder.focus;
    this.friendshipStatus = builder.friendshipStatus;
    this.graphqlObjectType = builder.graphqlObjectType;
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel getFocus() {
    return focus;
  }

  @Override
  @Nullable
  public GraphQLFriendshipStatus getFriendshipStatus() {
    return friendshipStatus;
  }

  @Override
  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
  }

  /**
   * The order must match writeToParcel: the id as a string, the focus as a Parcelable found
   * through FocusModel's class loader, the friendship status as a Serializable enum, then the
   * object type as a Parcelable. Each of these Parcel reads returns null where a null was written,
   * so any field may be null after unparceling.
   */
  protected FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel(Parcel parcel) {
    this.id = parcel.readString();
    this.focus = (FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel.class.getClassLoader());
    this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Flags are forwarded to both nested Parcelables; the enum goes through writeSerializable
   * instead, which is why the reader uses readSerializable for it.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(focus, flags);
    parcel.writeSerializable(friendshipStatus);
    parcel.writeParcelable(graphqlObjectType, flags);
  }

  /**
   * Shallow copy: the clone and the original hold the same focus instance.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileItemFieldsModel_NodeModelDeserializer.jsonFields;
  }

  /**
   * Each field is reported with its JSON name and its Java field name through the visit method for
   * its kind; afterVisitModel is called even when visitModel returns false.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("focus", "focus", focus, this);
      visitor.visitEnumField("friendship_status", "friendshipStatus", friendshipStatus, this);
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
    }
    visitor.afterVisitModel(this);
  }
}
