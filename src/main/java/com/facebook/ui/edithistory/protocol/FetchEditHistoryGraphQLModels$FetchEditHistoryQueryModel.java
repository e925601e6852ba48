package com.facebook.ui.edithistory.protocol;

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

/**
 * The answer of the edit history query: the edited node's type and its versions.
 */
@JsonSerialize(using = FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModelSerializer.class)
@JsonDeserialize(using = FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel
    implements FetchEditHistoryGraphQLInterfaces$FetchEditHistoryQuery, Cloneable {
  public static final Parcelable.Creator<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel> CREATOR =
      new Parcelable.Creator<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel>() {
        @Override
        public FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel createFromParcel(Parcel parcel) {
          return new FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel(parcel);
        }

        @Override
        public FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel[] newArray(int size) {
          return new FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel[size];
        }
      };

  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("edit_history")
  @Nullable
  FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel editHistory;

  private FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel() {
    this(new FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$Builder());
  }

  FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel(
      FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$Builder builder) {
    this.graphqlObjectType = builder.graphqlObjectType;
    this.editHistory = builder.editHistory;
  }

  private FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel(Parcel parcel) {
    this.graphqlObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.editHistory = parcel.readParcelable(
        FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel.class.getClassLoader());
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel getEditHistory() {
    return editHistory;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(editHistory, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModelDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return graphqlObjectType != null ? graphqlObjectType.getObjectType() : GraphQLObjectType.ObjectType.Unknown;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this) && editHistory != null) {
      editHistory.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }
}
