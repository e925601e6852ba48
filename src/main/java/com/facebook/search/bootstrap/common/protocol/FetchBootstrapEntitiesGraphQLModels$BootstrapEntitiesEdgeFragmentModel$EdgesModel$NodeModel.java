/*
 * Holds one entity's fields as read from JSON by the deserializer named in the annotation, each
 * field tied to its key by @JsonProperty. writeToParcel writes seven values in a fixed order, and
 * the Parcel constructor reads them back in that same order, so adding or moving a field means
 * changing both. accept hands the visitor only the two nested models, profile picture and cost
 * info.
 */
package com.facebook.search.bootstrap.common.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A bootstrap entity.
 */
@JsonDeserialize(using = FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModel_EdgesModel_NodeModelDeserializer.class)
public final class FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel implements FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges$Node, Cloneable {
  public static final Parcelable.Creator<FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel> CREATOR =
      new Parcelable.Creator<FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel>() {
        @Override
        public FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
          return new FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel(parcel);
        }

        @Override
        public FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel[] newArray(int size) {
          return new FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel[size];
        }
      };

  /**
   * Filled from the "__type__" key, not from a key named after the field.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType objectType;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  /**
   * A primitive, so a new model holds false until it is set.
   */
  @JsonProperty("is_verified")
  boolean verified;
  @JsonProperty("profile_picture")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture;
  @JsonProperty("search_tokens")
  @Nullable
  ImmutableList<String> searchTokens;
  /**
   * A nested model whose own deserializer reads the "cost" key; null until set.
   */
  @JsonProperty("cost_info")
  @Nullable
  FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel$CostInfoModel costInfo;

  public FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel() {
  }

  /**
   * Reads in writeToParcel's order. readValue needs each type's class loader so that Parcelable
   * values can be rebuilt.
   */
  FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel(Parcel parcel) {
    this.objectType = (GraphQLObjectType) parcel.readValue(GraphQLObjectType.class.getClassLoader());
    this.id = (String) parcel.readValue(String.class.getClassLoader());
    this.name = (String) parcel.readValue(String.class.getClassLoader());
    // Only a byte of 1 reads as true; writeToParcel writes 1 or 0.
    this.verified = parcel.readByte() == 1;
    this.profilePicture = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readValue(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    // readArrayList gives a plain list, which ImmutableListHelper turns into the ImmutableList the
    // field needs.
    this.searchTokens = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.costInfo = (FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel$CostInfoModel) parcel.readValue(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel$CostInfoModel.class.getClassLoader());
  }

  @Override
  @Nullable
  public GraphQLObjectType getObjectType() {
    return objectType;
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  public boolean isVerified() {
    return verified;
  }

  /**
   * Returns the concrete model type, narrowing the interface's return type.
   */
  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getProfilePicture() {
    return profilePicture;
  }

  @Override
  @Nullable
  public ImmutableList<String> getSearchTokens() {
    return searchTokens;
  }

  /**
   * Narrows the return type in the same way, so callers holding this class get the CostInfoModel
   * directly.
   */
  @Override
  @Nullable
  public FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel$CostInfoModel getCostInfo() {
    return costInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeValue records each value's type along with it, so null and Parcelable values both
    // round-trip through readValue.
    parcel.writeValue(objectType);
    parcel.writeValue(id);
    parcel.writeValue(name);
    // Booleans go as one byte: 1 for true, 0 for false.
    parcel.writeByte((byte) (verified ? 1 : 0));
    parcel.writeValue(profilePicture);
    // writeList stores the tokens as a list, paired with readArrayList in the constructor.
    parcel.writeList(searchTokens);
    parcel.writeValue(costInfo);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModel_EdgesModel_NodeModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The scalar fields and the token list are not passed to the visitor; only the nested models
    // are.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
      visitor.visitModelField("cost_info", "costInfo", costInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
