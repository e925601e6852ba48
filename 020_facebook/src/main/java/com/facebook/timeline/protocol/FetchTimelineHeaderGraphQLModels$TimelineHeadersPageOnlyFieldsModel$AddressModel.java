/*
 * Holds the full street address of a page's timeline header as one nullable string and reports
 * GraphQL type StreetAddress. The string travels through a Builder, an Android Parcel, a one-slot
 * FlatBuffer table and the generated Jackson serializer and deserializer. Each path reads and
 * writes only this one value, so a new field would have to be added to every path in the same
 * position.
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
   using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_AddressModelDeserializer.class
)
@JsonSerialize(
   using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_AddressModelSerializer.class
)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeadersPageOnlyFields$Address, Cloneable {
   /**
    * Android looks this field up by the name CREATOR; createFromParcel forwards to the private
    * Parcel constructor.
    */
   public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel>() {
      @Override
      public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel createFromParcel(Parcel parcel) {
         return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel(parcel);
      }

      @Override
      public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel[] newArray(int size) {
         return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel[size];
      }
   };
   public int mutableFlags = 0;
   @JsonProperty("full_address")
   @Nullable
   String fullAddress;

   /**
    * Delegates to the builder constructor with a fresh Builder, so fullAddress takes whatever
    * value that Builder holds.
    */
   public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel() {
      this(new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel$Builder());
   }

   /**
    * Must read exactly what writeToParcel writes, one string; a null address written by
    * writeString comes back from readString as null.
    */
   private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel(Parcel parcel) {
      this.fullAddress = parcel.readString();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.fullAddress);
   }

   /**
    * A shallow copy through Object.clone; the only reference field is an immutable String, so the
    * copy and the original share nothing that can change.
    */
   @Override
   @SneakyThrows
   public Object clone() {
      return super.clone();
   }

   private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel$Builder builder) {
      this.fullAddress = builder.fullAddress;
   }

   /**
    * Returns the generated deserializer's static field map, which every instance shares.
    */
   @Nonnull
   public Map<String, FbJsonField> getJsonFields() {
      return FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_AddressModelDeserializer.jsonFieldMap;
   }

   public GraphQLObjectType.ObjectType getObjectType() {
      return GraphQLObjectType.ObjectType.StreetAddress;
   }

   /**
    * There are no child models, so the result of visitModel is ignored and afterVisitModel always
    * follows.
    */
   @Override
   public void accept(GraphQLModelVisitor visitor) {
      visitor.visitModel(this);
      visitor.afterVisitModel(this);
   }

   /**
    * The address is stored in slot 0 of a one-slot table, the same slot initFromBuffer reads back.
    */
   public int pack(FlatBufferBuilder builder) {
      builder.startObject(1);
      builder.addString(0, this.fullAddress);
      return builder.endObject();
   }

   /**
    * Overwrites fullAddress with the string from slot 0 of the table at position.
    */
   public void initFromBuffer(ByteBuffer buffer, int position) {
      this.fullAddress = FlatBuffer.getString(buffer, position, 0);
   }
}
