/*
 * Holds the three nullable image models of one facepile entry and moves them between JSON, Android
 * parcels and flatbuffers. Jackson fills the fields through the annotated serializer and
 * deserializer classes. The parcel constructor and writeToParcel copy the fields in the fixed
 * order large, small, single, and pack and readFromFlatBuffer use slots 0, 1 and 2 in that same
 * order. The interface getters expose the three images as first, second and third image, and
 * accept hands each field to a GraphQL model visitor.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A profile picture of a facepile (featured friends on a timeline header) at its three sizes.
 */
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFacepileFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFacepileFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFacepileFields, Cloneable {
  /**
   * Android finds this creator when a parcel holds this type. createFromParcel delegates all field
   * reading to the protected parcel constructor, and newArray only allocates an array of the
   * requested size with every entry null.
   */
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel>() {
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel(parcel);
    }

    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel[] newArray(int size) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel[size];
    }
  };
  @JsonProperty("facepile_large")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel facepileLarge;
  @JsonProperty("facepile_small")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel facepileSmall;
  @JsonProperty("facepile_single")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel facepileSingle;

  /**
   * Leaves all three images null until Jackson or readFromFlatBuffer assigns them.
   */
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel() {
  }

  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getFacepileLargeModel() {
    return facepileLarge;
  }

  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getFacepileSmallModel() {
    return facepileSmall;
  }

  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getFacepileSingleModel() {
    return facepileSingle;
  }

  /**
   * The interface's first, second and third images map to large, small and single in that order,
   * so swapping these bodies changes which size callers receive.
   */
  @Override
  public ConvertibleGraphQLInterfaces$ConvertibleImageFields getFirstImage() {
    return getFacepileLargeModel();
  }

  @Override
  public ConvertibleGraphQLInterfaces$ConvertibleImageFields getSecondImage() {
    return getFacepileSmallModel();
  }

  @Override
  public ConvertibleGraphQLInterfaces$ConvertibleImageFields getThirdImage() {
    return getFacepileSingleModel();
  }

  /**
   * Reads the three images in the exact order writeToParcel writes them, and changing either order
   * alone puts each size into the wrong field. A null field written with writeParcelable reads
   * back as null.
   */
  protected FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel(Parcel parcel) {
    this.facepileLarge = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.facepileSmall = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.facepileSingle = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(facepileLarge, flags);
    parcel.writeParcelable(facepileSmall, flags);
    parcel.writeParcelable(facepileSingle, flags);
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the same image model instances with
   * this object.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's static map, so every instance hands out one shared map.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineHeaderGraphQLModels_TimelineHeaderFacepileFieldsModelDeserializer.fieldMap;
  }

  /**
   * The three fields are visited only when visitModel returns true, but afterVisitModel runs in
   * both cases.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("facepile_large", "facepileLarge", facepileLarge, this);
      visitor.visitModelField("facepile_small", "facepileSmall", facepileSmall, this);
      visitor.visitModelField("facepile_single", "facepileSingle", facepileSingle, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * The three images are written before the table is opened (no other object may be written
   * while it is), then their positions go into slots 0 to 2.
   */
  public int pack(FlatBufferBuilder builder) {
    int facepileLargeOffset = builder.createFlattenable(facepileLarge);
    int facepileSmallOffset = builder.createFlattenable(facepileSmall);
    int facepileSingleOffset = builder.createFlattenable(facepileSingle);
    // Opens a table with three slots for the three references added next. These slot indexes must
    // stay in step with the ones readFromFlatBuffer reads.
    builder.startObject(3);
    builder.addReference(0, facepileLargeOffset);
    builder.addReference(1, facepileSmallOffset);
    builder.addReference(2, facepileSingleOffset);
    // endObject returns the finished table's offset, and pack passes it back to its caller.
    return builder.endObject();
  }

  /** Reads what pack wrote, from the same slots. */
  public void readFromFlatBuffer(ByteBuffer buffer, int position) {
    // Each call looks up one slot of the table at position and replaces the matching field, so any
    // values set earlier by Jackson or a parcel are overwritten.
    this.facepileLarge = FlatBuffer.getModel(buffer, position, 0, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
    this.facepileSmall = FlatBuffer.getModel(buffer, position, 1, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
    this.facepileSingle = FlatBuffer.getModel(buffer, position, 2, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
  }
}
