/*
 * Wraps the list of section models that a sections connection returns under the JSON key nodes.
 * Jackson fills it through the classes named in the annotations, parceling copies it as a plain
 * list, and accept reports it to a visitor as a single list field.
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

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileSectionsConnectionFieldsModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileSectionsConnectionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel implements FetchProtilesGraphQLInterfaces$ProtileSectionsConnectionFields, Cloneable {
  /**
   * Android's entry point for rebuilding this connection from a parcel; it defers to the protected
   * parcel constructor.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel[size];
    }
  };
  /**
   * Null when the response left the list out; when present it is an ImmutableList, so callers
   * cannot change the sections in place.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<FetchProtilesGraphQLModels$ProtileSectionFieldsModel> nodes;

  public FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel() {
  }

  @Override
  @Nullable
  public ImmutableList<FetchProtilesGraphQLModels$ProtileSectionFieldsModel> getNodes() {
    return nodes;
  }

  /**
   * Reads back the list that writeToParcel wrote with writeList, loading each element with the
   * section model's class loader. It then converts the result to an ImmutableList through
   * ImmutableListHelper.
   */
  protected FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel(Parcel parcel) {
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchProtilesGraphQLModels$ProtileSectionFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * writeList writes each section model in turn, in the form that readArrayList in the parcel
   * constructor expects.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(nodes);
  }

  /**
   * Makes a shallow copy, so the clone shares the same immutable nodes list.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Takes the field map from the deserializer's getFieldMap.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileSectionsConnectionFieldsModelDeserializer.getFieldMap();
  }

  /**
   * The nodes list reaches the visitor as one list field, and only when visitModel returns true;
   * afterVisitModel is always called.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
