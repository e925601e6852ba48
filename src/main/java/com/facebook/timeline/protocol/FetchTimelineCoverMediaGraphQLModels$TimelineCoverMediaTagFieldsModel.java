/*
 * Holds the list of photo tag edges, each pairing a tag location with a tagged node. The list
 * comes from the JSON key "edges" or from a Parcel. writeToParcel stores it with writeList, and
 * the Parcel constructor reads it with readArrayList and converts it through ImmutableListHelper.
 * Unlike getNodes in the connection model, getEdges does not put an empty list in place of null.
 * accept hands the list to a visitor as one list field.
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

@JsonSerialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaTagFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaTagFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel implements FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaTagFields, Cloneable {
  public static final Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel>() {
    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel(parcel);
    }

    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel[] newArray(int size) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel[size];
    }
  };
  /**
   * The list is nullable. A response without "edges" leaves it null, and getEdges returns that
   * null.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel> edges;

  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel() {
  }

  @Override
  @Nullable
  public ImmutableList<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel> getEdges() {
    return edges;
  }

  protected FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel(Parcel parcel) {
    // readArrayList uses the edge model's class loader so the elements come back as edge models.
    // The result is then turned into an ImmutableList to match the field's type.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This list is the only value written, so the constructor reads one list and nothing more.
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Only the list reference is copied, so the clone and the original share one list of edge
    // objects.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaTagFieldsModelDeserializer.fieldsByJsonName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The visitor gets the raw edges field, which may be null. visitListField receives "edges"
      // as both the JSON name and the Java name.
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
