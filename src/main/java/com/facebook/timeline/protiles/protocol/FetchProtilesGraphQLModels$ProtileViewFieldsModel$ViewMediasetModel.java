/*
 * Holds the media set that a profile tile view points to: its GraphQL object type, read from the
 * JSON key __type__, and its id. Either field may be null. Jackson fills them through the classes
 * named in the annotations, Android parceling copies them in a fixed order, and accept hands them
 * to a GraphQLModelVisitor.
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

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileViewFieldsModel_ViewMediasetModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileViewFieldsModel_ViewMediasetModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel implements FetchProtilesGraphQLInterfaces$ProtileViewFields$ViewMediaset, Cloneable {
  /**
   * Android's hook for rebuilding this model from a parcel; createFromParcel calls the protected
   * parcel constructor.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel[size];
    }
  };
  /**
   * Mapped from the JSON key __type__, which names the concrete GraphQL type of this object.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;

  public FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public String getId() {
    return id;
  }

  /**
   * Reads the object type and then the id, the same order writeToParcel used; an id written as
   * null with writeString comes back null.
   */
  protected FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The object type is written as a Parcelable and the id as a string. Swapping these two lines
   * without swapping the reads would make the constructor read the wrong data.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(id);
  }

  /**
   * Makes a shallow copy, so the id string and the type object are shared with the clone.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileViewFieldsModel_ViewMediasetModelDeserializer.getFieldMap();
  }

  /**
   * Passes __type__ to visitObjectTypeField and id to visitStringField, each with its JSON name
   * and Java name. afterVisitModel runs even when visitModel returns false.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
    }
    visitor.afterVisitModel(this);
  }
}
