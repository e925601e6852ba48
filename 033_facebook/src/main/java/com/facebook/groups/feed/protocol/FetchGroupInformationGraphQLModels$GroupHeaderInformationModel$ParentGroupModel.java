/*
 * Models a group's parent group as a nullable id and name, moved between JSON, a Parcel and a
 * builder. The parcel form holds two strings in a fixed order, id then name, and the Parcel
 * constructor must read them back in that same order. The model exposes its id through getId, and
 * a visitor sees it once with no descent.
 */
package com.facebook.groups.feed.protocol;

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

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_ParentGroupModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_ParentGroupModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel implements FetchGroupInformationGraphQLInterfaces$GroupHeaderInformation$ParentGroup, Cloneable {
  public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel> CREATOR = new Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel>() {
    @Override
    public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel createFromParcel(Parcel parcel) {
      return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel(parcel);
    }

    @Override
    public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel[] newArray(int size) {
      return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel[size];
    }
  };

  /**
   * Left out of the parcel, so instances made by CREATOR start at 0; clone copies it.
   */
  public int modelState = 0;

  @Nullable
  @JsonProperty("id")
  final String id;

  @Nullable
  @JsonProperty("name")
  final String name;

  
  /**
   * Private, so it is reached only from inside the class or by reflection; id and name take a
   * fresh builder's values.
   */
  private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel() {
    this(new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel$Builder());
  }

  private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel(Parcel parcel) {
    this.id = parcel.readString();
    // Must follow id, matching writeToParcel; swapping either pair of lines would silently
    // exchange the id and the name.
    this.name = parcel.readString();
  }


  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.id);
    parcel.writeString(this.name);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: both strings are shared with the original.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  
  private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel$Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
  }

  @Override
  @Nullable
  public String getId() {
    // Returns the stored id as is, which can be null when neither JSON, the parcel nor the builder
    // supplied one.
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map for this model.
    return FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_ParentGroupModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Group;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Both calls always run; the result of visitModel is ignored because neither field is a nested
    // model.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Throws any throwable on without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
 }
