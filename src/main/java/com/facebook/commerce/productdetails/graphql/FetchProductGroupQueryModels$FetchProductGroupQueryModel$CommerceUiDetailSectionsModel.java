/*
 * Carries the "nodes" list of one JSON object as an immutable list of NodesModel entries, and
 * moves it between Jackson JSON, Android Parcels and a GraphQLModelVisitor. JSON goes through the
 * serializer and deserializer named in the annotations. Parcels go through writeToParcel and
 * through the protected Parcel constructor that CREATOR calls, and that constructor must read in
 * the same order the writer wrote.
 */
package com.facebook.commerce.productdetails.graphql;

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

@JsonSerialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModelSerializer.class)
@JsonDeserialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel implements FetchProductGroupQueryInterfaces$FetchProductGroupQuery$CommerceUiDetailSections, Cloneable {
  public static final Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel> CREATOR = new Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel>() {
    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel createFromParcel(Parcel parcel) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel(parcel);
    }

    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel[] newArray(int size) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel[size];
    }
  };
  /**
   * The no-arg constructor leaves this null until JSON or a Parcel fills it, so callers of
   * getNodes must handle null.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel> nodes;

  public FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel() {
  }

  @Override
  @Nullable
  public ImmutableList<FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel> getNodes() {
    return nodes;
  }

  protected FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel(Parcel parcel) {
    // Reads back the single list written by writeList, using the NodesModel class loader so each
    // entry can be rebuilt by class name, then wraps the result through ImmutableListHelper.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(nodes);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same immutable nodes list.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The JSON field map lives in the deserializer class, so this model reports whatever fields
    // that class registers.
    return FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The list is visited only when visitModel returns true, while afterVisitModel runs in both
    // cases, so every visit is closed.
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
