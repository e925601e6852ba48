/*
 * Holds one range of a context item title: two ints named offset and length plus an optional
 * EntityModel. TitleModel keeps a list of these, so a range is parcelled and visited inside its
 * title. In Parcel form it is written as offset, length and then the entity as a nested
 * Parcelable, and the constructor reads them back in that order. accept gives the visitor the two
 * ints and then the entity model.
 */
package com.facebook.entitycards.contextitems.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The named classes carry the JSON mapping for offset, length and entity, including how the nested
 * entity object is read.
 */
@JsonSerialize(using = ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModelSerializer.class)
@JsonDeserialize(using = ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android's entry point for rebuilding a range from a Parcel; it calls the protected
   * constructor.
   */
  public static final Parcelable.Creator<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel> CREATOR = new Parcelable.Creator<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel>() {
    @Override
    public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel createFromParcel(Parcel parcel) {
      return new ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel(parcel);
    }

    @Override
    public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel[] newArray(int size) {
      return new ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel[size];
    }
  };
  /**
   * An int cannot be null: if nothing assigns offset or length, it stays 0, and getOffset or
   * getLength cannot tell that apart from an assigned 0.
   */
  @JsonProperty("offset")
  int offset;
  @JsonProperty("length")
  int length;
  /**
   * May be null; in that case writeParcelable writes a null marker and the reading side gets null
   * back.
   */
  @JsonProperty("entity")
  @Nullable
  ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel entity;

  /**
   * Leaves offset and length at 0 and entity at null.
   */
  public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel() {
  }

  public int getOffset() {
    return offset;
  }

  public int getLength() {
    return length;
  }

  @Nullable
  public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel getEntity() {
    return entity;
  }

  /**
   * Mirrors writeToParcel field for field. For offset 6, length 5 and no entity, the Parcel holds
   * int 6, int 5 and a null marker, and these reads give 6, 5 and null. If the two readInt calls
   * were swapped, the result would be offset 5 and length 6 with no error, because both are plain
   * ints.
   */
  protected ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel(Parcel parcel) {
    this.offset = parcel.readInt();
    this.length = parcel.readInt();
    // EntityModel's class loader lets readParcelable find that class's CREATOR; the cast holds
    // because writeToParcel only ever writes an EntityModel or null here.
    this.entity = (ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel) parcel.readParcelable(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(offset);
    parcel.writeInt(length);
    parcel.writeParcelable(entity, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the ints are copied, but the clone refers to the same EntityModel.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map from the deserializer class.
    return ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitIntField receives the raw ints, 0 included, and the entity is offered through
    // visitModelField even when it is null; afterVisitModel always follows.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("offset", "offset", offset, this);
      visitor.visitIntField("length", "length", length, this);
      visitor.visitModelField("entity", "entity", entity, this);
    }
    visitor.afterVisitModel(this);
  }
}
