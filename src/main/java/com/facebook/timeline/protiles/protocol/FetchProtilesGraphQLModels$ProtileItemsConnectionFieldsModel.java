/*
 * Represents one page of item results: an immutable list of item models under "nodes" and a paging
 * sub-model under "page_info". Jackson fills both through the annotated deserializer. Parcel
 * transport writes the list and then the page info, and the protected constructor reads them back
 * in that order through CREATOR. accept passes the list to the visitor as a list field and the
 * page info as a model field.
 */
package com.facebook.timeline.protiles.protocol;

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

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileItemsConnectionFieldsModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileItemsConnectionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel implements FetchProtilesGraphQLInterfaces$ProtileItemsConnectionFields, Cloneable {
  /**
   * Android uses CREATOR to rebuild instances from a Parcel. newArray only allocates the array and
   * leaves its slots null.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel[size];
    }
  };
  /**
   * A Guava ImmutableList, so it cannot be changed through this reference. It is null after the
   * default constructor.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<FetchProtilesGraphQLModels$ProtileItemFieldsModel> nodes;
  @JsonProperty("page_info")
  @Nullable
  FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel pageInfo;

  public FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel() {
  }

  @Override
  @Nullable
  public ImmutableList<FetchProtilesGraphQLModels$ProtileItemFieldsModel> getNodes() {
    return nodes;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel getPageInfo() {
    return pageInfo;
  }

  /**
   * The list has to be read before page info, because writeToParcel writes it first.
   */
  protected FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel(Parcel parcel) {
    // readArrayList uses the item model's class loader so each parcelled element can be rebuilt as
    // that class. The resulting ArrayList is then converted to an ImmutableList to match the field
    // type.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchProtilesGraphQLModels$ProtileItemFieldsModel.class.getClassLoader()));
    this.pageInfo = (FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes the element count and then each element. Parcel.writeList accepts a null
    // list and writes it as a null marker.
    parcel.writeList(nodes);
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileItemsConnectionFieldsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The whole list is handed to visitListField in one call. Walking into the individual items
      // is left to the visitor.
      visitor.visitListField("nodes", "nodes", nodes, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    // Called regardless of what visitModel returned.
    visitor.afterVisitModel(this);
  }
}
