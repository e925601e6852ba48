/*
 * Holds a nullable immutable list of basic section models and meets the sections-connection
 * contract by returning that list from getNodes. It moves between JSON through the annotated
 * serializer and deserializer, Android parcels through CREATOR, writeToParcel and the Parcel
 * constructor, and visitors through accept. Unlike the other models here, getJsonFields reads a
 * static jsonFields member of its deserializer rather than a fieldMap.
 */
package com.facebook.timeline.protocol;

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
 * Connection listing the sections of a timeline as basic id and label models.
 */
@JsonSerialize(using = FetchTimelineSectionListGraphQLModels_TimelineSectionsConnectionFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionListGraphQLModels_TimelineSectionsConnectionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel implements FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields, Cloneable {
  /**
   * Rebuilds instances through the protected Parcel constructor; newArray only allocates a typed
   * array of null slots.
   */
  public static final Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel>() {
    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel[size];
    }
  };
  /**
   * ImmutableList, so callers of getNodes cannot change this model's sections through the returned
   * list.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel> nodes;

  public FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel() {
  }

  @Override
  @Nullable
  public ImmutableList<FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel> getNodes() {
    return nodes;
  }

  /**
   * readArrayList rebuilds a plain ArrayList with the section model's class loader, and
   * ImmutableListHelper converts it to the field's ImmutableList type.
   */
  protected FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel(Parcel parcel) {
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * writeList writes each element with Parcel.writeValue, so every section model must be a type
   * Parcel can write, such as a Parcelable.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(nodes);
  }

  /**
   * Shallow copy: the clone shares the same nodes list as the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineSectionListGraphQLModels_TimelineSectionsConnectionFieldsModelDeserializer.jsonFields;
  }

  /**
   * nodes is reported as a list field under its JSON and Java names; afterVisitModel runs even
   * when visitModel returns false.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
