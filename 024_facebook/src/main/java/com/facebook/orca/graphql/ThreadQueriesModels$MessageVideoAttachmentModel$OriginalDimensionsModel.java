/*
 * Holds an x and y pair of doubles for a video attachment's original dimensions and moves it
 * through JSON, Parcel and FlatBuffer forms. The Parcel constructor and writeToParcel both handle
 * x then y. flatten and initFromFlatBuffer both use slot 0 for x and slot 1 for y. Each of these
 * pairs must stay in step. The model has no child models, so visiting it is a single visitModel
 * call.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel implements Flattenable, ThreadQueriesInterfaces$MessageVideoAttachment$OriginalDimensions, Cloneable {
   /**
    * Android factory that rebuilds instances through the package-visible two-argument constructor.
    */
   public static final Parcelable.Creator<ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel>() {
      public ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel createFromParcel(Parcel parcel) {
         return new ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel(parcel, (byte)0);
      }

      public ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel[] newArray(int size) {
         return new ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel[size];
      }
   };
   public int state = 0;
   @JsonProperty("x")
   double x;
   @JsonProperty("y")
   double y;

   /**
    * Takes x and y from a fresh builder, so both start at the builder's values.
    */
   public ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel() {
      this(new ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel$Builder());
   }

   /**
    * Reads x before y, the order writeToParcel writes them; changing the order on one side alone
    * would silently swap the two values.
    */
   private ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel(Parcel parcel) {
      this.x = parcel.readDouble();
      this.y = parcel.readDouble();
   }

   /**
    * Package-visible entry point used by CREATOR; the byte argument is ignored and only separates
    * this signature from the private Parcel constructor.
    */
   ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel(Parcel parcel, byte unused) {
      this(parcel);
   }

   private ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel(ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel$Builder builder) {
      this.x = builder.x;
      this.y = builder.y;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeDouble(this.x);
      parcel.writeDouble(this.y);
   }

   @Override
   public final Object clone() {
      try {
         return super.clone();
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Returns the generated deserializer's static field map, shared by every instance.
    */
   @Nonnull
   public final Map<String, FbJsonField> getJsonFields() {
      return ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModelDeserializer.fieldNameToJsonFieldMap;
   }

   /**
    * Fixed type code for this model, distinct from the 561 and 562 used by the message and video
    * attachment models.
    */
   public final int getGraphQLType() {
      return 1155;
   }

   /**
    * The return value of visitModel is ignored because there are no children to descend into.
    */
   @Override
   public final void accept(GraphQLModelVisitor visitor) {
      visitor.visitModel(this);
   }

   /**
    * Needs no offsets built beforehand, since both fields are inline doubles in a two-slot table.
    * For example, x 640.0 goes into slot 0 and y 360.0 into slot 1, and initFromFlatBuffer reads
    * them back from those same slots.
    */
   public final int flatten(FlatBufferBuilder builder) {
      builder.startObject(2);
      builder.addDouble(0, this.x);
      builder.addDouble(1, this.y);
      return builder.endObject();
   }

   public final void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
      this.x = buffer.getDouble(position, 0);
      this.y = buffer.getDouble(position, 1);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
