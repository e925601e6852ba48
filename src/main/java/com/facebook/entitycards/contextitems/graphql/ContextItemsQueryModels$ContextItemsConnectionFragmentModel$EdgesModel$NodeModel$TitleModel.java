/*
 * Holds a context item's title as its text plus a list of RangesModel entries. NodeModel keeps one
 * TitleModel as its title, and each range in turn may carry an EntityModel, so parcelling or
 * visiting a title reaches down through that chain. In Parcel form the text is written first and
 * then the list of ranges; the constructor reads them back in that order, using RangesModel's
 * class loader for the list.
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
 * The named serializer and deserializer map "text" and "ranges", including the nested range
 * objects, onto the two fields.
 */
@JsonSerialize(using = ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModelSerializer.class)
@JsonDeserialize(using = ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds titles from a Parcel through this CREATOR, which calls the protected
   * constructor.
   */
  public static final Parcelable.Creator<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel> CREATOR = new Parcelable.Creator<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel>() {
    @Override
    public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel createFromParcel(Parcel parcel) {
      return new ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel(parcel);
    }

    @Override
    public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel[] newArray(int size) {
      return new ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel[size];
    }
  };
  @JsonProperty("text")
  @Nullable
  String text;
  /**
   * May be null, which is a different state from an empty list; each element is a whole
   * RangesModel with its own entity.
   */
  @JsonProperty("ranges")
  @Nullable
  ImmutableList<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel> ranges;

  /**
   * Leaves text and ranges null.
   */
  public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel() {
  }

  @Nullable
  public String getText() {
    return text;
  }

  @Nullable
  public ImmutableList<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel> getRanges() {
    return ranges;
  }

  protected ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel(Parcel parcel) {
    // The text is read first because writeToParcel writes it before the list.
    this.text = parcel.readString();
    // writeList stores each element with writeValue, which writes a Parcelable element's class
    // name before its data, so readArrayList needs a class loader that can find RangesModel. A
    // null list comes back from readArrayList as null, and the result is then passed through
    // ImmutableListHelper.toImmutableList.
    this.ranges = ImmutableListHelper.toImmutableList(parcel.readArrayList(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
    // Each RangesModel in the list writes its own offset, length and entity, so the whole range
    // tree ends up in this one Parcel.
    parcel.writeList(ranges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same text and the same list of RangesModel instances.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map from the deserializer class.
    return ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitListField is given the whole list; the visitor decides whether to go into the
    // RangesModel elements. afterVisitModel runs whatever visitModel returned.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
      visitor.visitListField("ranges", "ranges", ranges, this);
    }
    visitor.afterVisitModel(this);
  }
}
