package com.facebook.ui.edithistory.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The versions of an edited node, newest first, and how many there are.
 */
@JsonSerialize(using = FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModel_EditHistoryModelSerializer.class)
@JsonDeserialize(using = FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModel_EditHistoryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel
    implements FetchEditHistoryGraphQLInterfaces$FetchEditHistoryQuery$EditHistory, Cloneable {
  public static final Parcelable.Creator<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel> CREATOR =
      new Parcelable.Creator<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel>() {
        @Override
        public FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel createFromParcel(
            Parcel parcel) {
          return new FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel(parcel);
        }

        @Override
        public FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel[] newArray(
            int size) {
          return new FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel[size];
        }
      };

  @JsonProperty("count")
  int count;
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<FetchEditHistoryGraphQLModels$EditActionFragmentModel> nodes;

  private FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel() {
    this(new FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel$Builder());
  }

  FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel(
      FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel$Builder builder) {
    this.count = builder.count;
    this.nodes = builder.nodes;
  }

  private FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel(Parcel parcel) {
    this.count = parcel.readInt();
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(
        FetchEditHistoryGraphQLModels$EditActionFragmentModel.class.getClassLoader()));
  }

  public int getCount() {
    return count;
  }

  /** The versions; empty, never null. */
  @Nonnull
  public ImmutableList<FetchEditHistoryGraphQLModels$EditActionFragmentModel> getNodes() {
    return nodes != null
        ? nodes
        : ImmutableList.<FetchEditHistoryGraphQLModels$EditActionFragmentModel>of();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeList(nodes);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModel_EditHistoryModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
