/*
 * Holds the number of people who like a page as a single int and reports GraphQL type
 * PageLikersConnection. The count moves through a Builder, an Android Parcel, a one-slot
 * FlatBuffer table and the generated Jackson serializer and deserializer. Unlike the string
 * models, the field is a primitive, so it is never null, and 0 doubles as the FlatBuffer default.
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

import lombok.SneakyThrows;

@JsonDeserialize(
   using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PageLikersModelDeserializer.class
)
@JsonSerialize(
   using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PageLikersModelSerializer.class
)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeadersPageOnlyFields$PageLikers, Cloneable {
   /**
    * Android finds this field by the name CREATOR; createFromParcel forwards to the private Parcel
    * constructor.
    */
   public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel>() {
      @Override
      public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel createFromParcel(Parcel parcel) {
         return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel(parcel);
      }

      @Override
      public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel[] newArray(int size) {
         return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel[size];
      }
   };
   public int mutableFlags = 0;
   @JsonProperty("count")
   int count;

   /**
    * Delegates to the builder constructor with a fresh Builder, so count takes that Builder's
    * value.
    */
   public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel() {
      this(new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel$Builder());
   }

   /**
    * Reads the single int that writeToParcel writes; both sides must stay in step if a field is
    * added.
    */
   private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel(Parcel parcel) {
      this.count = parcel.readInt();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.count);
   }

   /**
    * Object.clone copies the primitive count, so the clone and the original are fully independent.
    */
   @Override
   @SneakyThrows
   public Object clone() {
      return super.clone();
   }

   private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel$Builder builder) {
      this.count = builder.count;
   }

   /**
    * Returns the generated deserializer's static field map, which every instance shares.
    */
   @Nonnull
   public Map<String, FbJsonField> getJsonFields() {
      return FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PageLikersModelDeserializer.jsonFieldMap;
   }

   public GraphQLObjectType.ObjectType getObjectType() {
      return GraphQLObjectType.ObjectType.PageLikersConnection;
   }

   /**
    * A leaf model, so visitModel's result is ignored and afterVisitModel always follows it.
    */
   @Override
   public void accept(GraphQLModelVisitor visitor) {
      visitor.visitModel(this);
      visitor.afterVisitModel(this);
   }

   /**
    * The third argument of addInt is the slot default and must equal the default that
    * initFromBuffer passes to getInt. With both at 0, a count of 0 reads back as 0 even if the
    * slot was left out, and a count of 42 reads back as 42.
    */
   public int pack(FlatBufferBuilder builder) {
      builder.startObject(1);
      builder.addInt(0, this.count, 0);
      return builder.endObject();
   }

   /**
    * Reads slot 0 and falls back to 0 when the table has no value there.
    */
   public void initFromBuffer(ByteBuffer buffer, int position) {
      this.count = FlatBuffer.getInt(buffer, position, 0, 0);
   }
}
