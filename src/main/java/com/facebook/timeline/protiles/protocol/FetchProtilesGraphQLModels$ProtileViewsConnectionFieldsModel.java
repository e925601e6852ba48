/*
 * Wraps the list of profile tile views under the JSON key nodes, serving as the views connection
 * of a section. Jackson fills it through the classes named in the annotations, parceling writes
 * and reads it as a plain list, and accept reports it as one list field.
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

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileViewsConnectionFieldsModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileViewsConnectionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel implements FetchProtilesGraphQLInterfaces$ProtileViewsConnectionFields, Cloneable {
  /**
   * Android's hook for rebuilding the connection from a parcel; it calls the protected parcel
   * constructor.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel[size];
    }
  };
  /**
   * Null when the response left it out; when present it is an immutable list of view models.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<FetchProtilesGraphQLModels$ProtileViewFieldsModel> nodes;

  public FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel() {
  }

  @Override
  @Nullable
  public ImmutableList<FetchProtilesGraphQLModels$ProtileViewFieldsModel> getNodes() {
    return nodes;
  }

  /**
   * readArrayList restores the elements that writeList wrote, using the view model's class loader.
   * The helper then turns the result into the ImmutableList the field requires.
   */
  protected FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel(Parcel parcel) {
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchProtilesGraphQLModels$ProtileViewFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * This is the only value written, so it must match the single read in the parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(nodes);
  }

  /**
   * Makes a shallow copy, so the nodes list is shared with the clone.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileViewsConnectionFieldsModelDeserializer.getFieldMap();
  }

  /**
   * Hands the nodes list to visitListField only when visitModel returns true; afterVisitModel is
   * called in both cases.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
