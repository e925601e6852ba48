/*
 * Holds one page of context items: a list of EdgesModel entries and a PageInfoModel.
 * ContextItemsQueryModel keeps one of these, and each edge leads through its node to a title and
 * links. In Parcel form the edges list comes first, written with writeList, and the page info
 * second, as a nested Parcelable; the constructor reads them back in that order, using each
 * class's loader. accept offers the list and the page info to the visitor.
 */
package com.facebook.entitycards.contextitems.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The named classes decide how "edges" and "page_info", including the nested objects, map onto the
 * fields.
 */
@JsonSerialize(using = ContextItemsQueryModels_ContextItemsQueryModel_EntityCardContextItemsModelSerializer.class)
@JsonDeserialize(using = ContextItemsQueryModels_ContextItemsQueryModel_EntityCardContextItemsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds this model from a Parcel through this CREATOR, which calls the protected
   * constructor.
   */
  public static final Parcelable.Creator<ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel> CREATOR = new Parcelable.Creator<ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel>() {
    @Override
    public ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel createFromParcel(Parcel parcel) {
      return new ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel(parcel);
    }

    @Override
    public ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel[] newArray(int size) {
      return new ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel[size];
    }
  };
  /**
   * Null is a different state from an empty list; each EdgesModel element carries its own node.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel> edges;
  /**
   * Null unless assigned; when it is set, its hasNextPage and endCursor travel with this model.
   */
  @JsonProperty("page_info")
  @Nullable
  ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel pageInfo;

  /**
   * Leaves edges and pageInfo null.
   */
  public ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel() {
  }

  @Nullable
  public ImmutableList<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel> getEdges() {
    return edges;
  }

  @Nullable
  public ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel getPageInfo() {
    return pageInfo;
  }

  protected ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel(Parcel parcel) {
    // writeList wrote each edge with its class name, so readArrayList needs EdgesModel's class
    // loader; its result is passed through ImmutableListHelper.toImmutableList.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel.class.getClassLoader()));
    // This is read after the list because writeToParcel writes the list first; reading the page
    // info first would misread the Parcel.
    this.pageInfo = (ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel) parcel.readParcelable(ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each EdgesModel writes its node, and each node writes its title and links, so the whole tree
    // of context items lands in this one Parcel.
    parcel.writeList(edges);
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same list and the same PageInfoModel.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map from the deserializer class.
    return ContextItemsQueryModels_ContextItemsQueryModel_EntityCardContextItemsModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitListField is given the edges and visitModelField the page info, but only when
    // visitModel returns true; afterVisitModel is always called.
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
