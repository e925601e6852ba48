/*
 * Holds a video attachment's object type, video type, two int values and an optional dimensions
 * child, and carries them through JSON, Parcel and FlatBuffer forms. Parcel writes and reads go
 * object type, video type, file size, duration, then dimensions. FlatBuffer uses slots 0 to 4 for
 * video type, file size, duration, dimensions and type name. accept visits this model and then, if
 * allowed, its dimensions child.
 */
package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLMessageVideoType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ThreadQueriesModels_MessageVideoAttachmentModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageVideoAttachmentModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessageVideoAttachmentModel implements Flattenable, ThreadQueriesInterfaces$MessageVideoAttachment, Cloneable {
   public static final Parcelable.Creator<ThreadQueriesModels$MessageVideoAttachmentModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessageVideoAttachmentModel>() {
      public ThreadQueriesModels$MessageVideoAttachmentModel createFromParcel(Parcel parcel) {
         return new ThreadQueriesModels$MessageVideoAttachmentModel(parcel, (byte)0);
      }

      public ThreadQueriesModels$MessageVideoAttachmentModel[] newArray(int size) {
         return new ThreadQueriesModels$MessageVideoAttachmentModel[size];
      }
   };
   public int state = 0;
   @JsonProperty("__type__")
   @Nullable
   GraphQLObjectType graphqlObjectType;
   @JsonProperty("original_dimensions")
   @Nullable
   ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel originalDimensions;
   /**
    * Both int fields are primitives, so they default to 0 and cannot be null; they are written
    * inline in Parcel and FlatBuffer.
    */
   @JsonProperty("playable_duration")
   int playableDuration;
   @JsonProperty("video_filesize")
   int videoFilesize;
   @JsonProperty("video_type")
   @Nullable
   GraphQLMessageVideoType videoType;

   /**
    * Reads in the same order writeToParcel writes: object type, video type, file size, duration,
    * dimensions. The two ints are adjacent, so swapping them on one side alone would silently
    * exchange file size and duration.
    */
   private ThreadQueriesModels$MessageVideoAttachmentModel(Parcel parcel) {
      this.graphqlObjectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
      // The video type travels as a Java Serializable rather than a Parcelable, so it must be read
      // with readSerializable to match writeSerializable.
      this.videoType = (GraphQLMessageVideoType)parcel.readSerializable();
      this.videoFilesize = parcel.readInt();
      this.playableDuration = parcel.readInt();
      this.originalDimensions = (ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel)parcel.readParcelable(ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel.class.getClassLoader());
   }

   /**
    * Package-visible entry point used by CREATOR; the byte argument is ignored and only separates
    * this signature from the private Parcel constructor.
    */
   ThreadQueriesModels$MessageVideoAttachmentModel(Parcel parcel, byte unused) {
      this(parcel);
   }

   /**
    * Builds from a fresh builder, so every field takes the builder's value.
    */
   public ThreadQueriesModels$MessageVideoAttachmentModel() {
      this(new ThreadQueriesModels$MessageVideoAttachmentModel$Builder());
   }

   /**
    * Copies every field from the builder without substituting defaults, so a null object type,
    * video type or dimensions stays null.
    */
   private ThreadQueriesModels$MessageVideoAttachmentModel(ThreadQueriesModels$MessageVideoAttachmentModel$Builder builder) {
      this.graphqlObjectType = builder.graphqlObjectType;
      this.videoType = builder.videoType;
      this.videoFilesize = builder.videoFilesize;
      this.playableDuration = builder.playableDuration;
      this.originalDimensions = builder.originalDimensions;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.graphqlObjectType, flags);
      parcel.writeSerializable(this.videoType);
      parcel.writeInt(this.videoFilesize);
      parcel.writeInt(this.playableDuration);
      parcel.writeParcelable(this.originalDimensions, flags);
   }

   @Override
   public final Object clone() {
      try {
         return super.clone();
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   @Nonnull
   public final Map<String, FbJsonField> getJsonFields() {
      // Returns the generated deserializer's static field map, shared by every instance.
      return ThreadQueriesModels_MessageVideoAttachmentModelDeserializer.fieldNameToJsonFieldMap;
   }

   /**
    * Fixed type code for this model, distinct from 561 for the message model and 1155 for the
    * dimensions model.
    */
   public final int getGraphQLType() {
      return 562;
   }

   /**
    * Descends into originalDimensions only when visitModel returns true and the field is non-null.
    */
   @Override
   public final void accept(GraphQLModelVisitor visitor) {
      if(visitor.visitModel(this) && this.originalDimensions != null) {
         this.originalDimensions.accept(visitor);
      }
   }

   /**
    * Creates the enum and child table offsets before startObject, since no nested object may be
    * built while this table is open. Slot 0 holds the video type, 1 the file size, 2 the duration,
    * 3 the dimensions and 4 the type name. initFromFlatBuffer must read the same indices.
    */
   public final int flatten(FlatBufferBuilder builder) {
      int videoTypeOffset = builder.createEnum(this.videoType);
      int originalDimensionsOffset = builder.createFlattenable(this.originalDimensions);
      int typeNameOffset = builder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
      builder.startObject(5);
      builder.addReference(0, videoTypeOffset);
      builder.addInt(1, this.videoFilesize);
      builder.addInt(2, this.playableDuration);
      builder.addReference(3, originalDimensionsOffset);
      builder.addReference(4, typeNameOffset);
      return builder.endObject();
   }

   public final void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
      // Slot 0 is read back as a string and turned into the enum by fromString, so what flatten
      // stores there must be readable as that string.
      this.videoType = GraphQLMessageVideoType.fromString(buffer.getString(position, 0));
      this.videoFilesize = buffer.getInt(position, 1);
      this.playableDuration = buffer.getInt(position, 2);
      this.originalDimensions = buffer.getFlattenable(position, 3, ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel.class);
      String typeName = buffer.getString(position, 4);
      // An empty slot 4 leaves graphqlObjectType as it was before the call.
      if(typeName != null) {
         this.graphqlObjectType = new GraphQLObjectType(typeName);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
