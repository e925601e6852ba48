/*
 * Holds the timezone of a page's timeline-header location as one nullable string and reports
 * GraphQL type Location. The value travels through a Builder, an Android Parcel, a one-slot
 * FlatBuffer table and the generated Jackson serializer and deserializer. Each path handles only
 * this one string, so every write side and read side has to agree on that single value.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(
   using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_LocationModelDeserializer.class
)
@JsonSerialize(
   using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_LocationModelSerializer.class
)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeadersPageOnlyFields$Location, Cloneable {
   /**
    * Android finds this field by the name CREATOR; createFromParcel forwards to the private Parcel
    * constructor.
    */
   public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel>() {
      @Override
      public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel createFromParcel(Parcel parcel) {
         return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel(parcel);
      }

      @Override
      public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel[] newArray(int size) {
         return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel[size];
      }
   };
   public int mutableFlags = 0;
   @JsonProperty("timezone")
   @Nullable
   String timezone;

   /**
    * Delegates to the builder constructor with a fresh Builder, so timezone takes whatever value
    * that Builder holds.
    */
   public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel() {
      this(new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel$Builder());
   }

   /**
    * Reads the one string that writeToParcel writes; a null timezone survives the Parcel round
    * trip as null.
    */
   private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel(Parcel parcel) {
      this.timezone = parcel.readString();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.timezone);
   }

   /**
    * Object.clone gives a shallow copy, and since timezone is an immutable String, nothing mutable
    * is shared.
    */
   @Override
   @SneakyThrows
   public Object clone() {
      return super.clone();
   }

   private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel$Builder builder) {
      this.timezone = builder.timezone;
   }

   /**
    * Returns the generated deserializer's static field map, which every instance shares.
    */
   @Nonnull
   public Map<String, FbJsonField> getJsonFields() {
      return FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_LocationModelDeserializer.jsonFieldMap;
   }

   public GraphQLObjectType.ObjectType getObjectType() {
      return GraphQLObjectType.ObjectType.Location;
   }

   /**
    * There is no child to visit, so the return value of visitModel is ignored and afterVisitModel
    * is always called.
    */
   @Override
   public void accept(GraphQLModelVisitor visitor) {
      visitor.visitModel(this);
      visitor.afterVisitModel(this);
   }

   /**
    * Writes timezone to slot 0 of a one-slot table, which must match the slot that initFromBuffer
    * reads.
    */
   public int pack(FlatBufferBuilder builder) {
      builder.startObject(1);
      builder.addString(0, this.timezone);
      return builder.endObject();
   }

   /**
    * Replaces timezone with the string found in slot 0 of the table at position.
    */
   public void initFromBuffer(ByteBuffer buffer, int position) {
      this.timezone = FlatBuffer.getString(buffer, position, 0);
   }
}
