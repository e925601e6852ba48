/*
 * Represents one edge of a privacy options connection: whether it is currently selected, the
 * privacy option node it points to, and that option's info type. The same three fields pass
 * through a builder, an Android Parcel and a FlatBuffer table, and in each form they keep the same
 * order: flag, node, type. The flag travels as a single byte, 1 for true and 0 for false. accept
 * forwards the visitor to the node when the visitor asks to descend.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPrivacyOptionInfoType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLPrivacyOptionsContentEdge implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
   public static final android.os.Parcelable.Creator<GraphQLPrivacyOptionsContentEdge> CREATOR;
   public int cachedHashCode;
   @JsonProperty("is_currently_selected")
   private boolean isCurrentlySelected;
   @JsonProperty("node")
   @Nullable
   private GraphQLPrivacyOption node;
   @JsonProperty("option_type")
   private GraphQLPrivacyOptionInfoType optionType;

   static {
      CREATOR = new Creator() {
         public GraphQLPrivacyOptionsContentEdge create(Parcel parcel) {
            return new GraphQLPrivacyOptionsContentEdge(parcel);
         }

         public GraphQLPrivacyOptionsContentEdge[] createArray(int size) {
            return new GraphQLPrivacyOptionsContentEdge[size];
         }

         @Override
         public Object createFromParcel(Parcel parcel) {
            return this.create(parcel);
         }

         @Override
         public Object[] newArray(int size) {
            return this.createArray(size);
         }
      };
   }

   public GeneratedGraphQLPrivacyOptionsContentEdge() {
      this.cachedHashCode = 0;
      this.isCurrentlySelected = false;
      this.node = null;
      // These defaults match the builder's: unselected, no node, and the unrecognized enum
      // sentinel.
      this.optionType = GraphQLPrivacyOptionInfoType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
   }

   protected GeneratedGraphQLPrivacyOptionsContentEdge(Parcel parcel) {
      this.cachedHashCode = 0;
      boolean selected;
      // Any byte other than 1 reads as false, so only the exact value writeToParcel writes for
      // true restores true.
      if(parcel.readByte() == 1) {
         selected = true;
      } else {
         selected = false;
      }

      this.isCurrentlySelected = selected;
      // The read order must match writeToParcel exactly: flag byte, then the parcelable node, then
      // the serialized enum.
      this.node = (GraphQLPrivacyOption)parcel.readParcelable(GraphQLPrivacyOption.class.getClassLoader());
      this.optionType = (GraphQLPrivacyOptionInfoType)parcel.readSerializable();
   }

   protected GeneratedGraphQLPrivacyOptionsContentEdge(GeneratedGraphQLPrivacyOptionsContentEdge$Builder builder) {
      this.cachedHashCode = 0;
      this.isCurrentlySelected = builder.isCurrentlySelected;
      this.node = builder.node;
      // Fields are copied as they are; the node may be null, and the type is whatever the builder
      // held.
      this.optionType = builder.optionType;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Nonnull
   public Map<String, FbJsonField> getJsonFields() {
      return GraphQLPrivacyOptionsContentEdgeDeserializer.fieldMap;
   }

   public GraphQLObjectType.ObjectType getObjectType() {
      return GraphQLObjectType.ObjectType.PrivacyOptionsContentEdge;
   }

   @JsonGetter("is_currently_selected")
   public boolean isCurrentlySelected() {
      return this.isCurrentlySelected;
   }

   @Nullable
   @JsonGetter("node")
   public GraphQLPrivacyOption getNode() {
      return this.node;
   }

   @JsonGetter("option_type")
   public GraphQLPrivacyOptionInfoType getOptionType() {
      return this.optionType;
   }

   @Override
   public void accept(GraphQLModelVisitor visitor) {
      // The node is visited only when the visitor accepts this edge and a node is present;
      // afterVisitModel still runs for this edge either way.
      if(visitor.visitModel(this) && this.getNode() != null) {
         this.getNode().accept(visitor);
      }
      visitor.afterVisitModel(this);
   }

   @Override
   public Object clone() {
      try {
         return super.clone();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void readFromFlatBuffer(ByteBuffer buffer, int position) {
      // The default of 0 applies when slot 0 is absent and reads as false; it matches the default
      // passed to addByte when writing.
      byte defaultValue = Byte.valueOf((byte)0);
      boolean selected;
      if(FlatBuffer.getByte(buffer, position, 0, defaultValue) == 1) {
         selected = true;
      } else {
         selected = false;
      }

      this.isCurrentlySelected = selected;
      // Slots 1 and 2 hold the node and the enum, and these indexes must agree with
      // writeToFlatBuffer.
      this.node = FlatBuffer.getModel(buffer, position, 1, GraphQLPrivacyOption.class);
      this.optionType = FlatBuffer.getEnum(buffer, position, 2, GraphQLPrivacyOptionInfoType.class);
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      int selected;
      if(this.isCurrentlySelected) {
         selected = 1;
      } else {
         selected = 0;
      }

      parcel.writeByte((byte)selected);
      // The flags are passed through so the nested node is written with the same write flags.
      parcel.writeParcelable(this.node, flags);
      parcel.writeSerializable(this.optionType);
   }

   public int writeToFlatBuffer(FlatBufferBuilder builder) {
      // The node's offset is obtained before startObject because a nested table has to be finished
      // before this one begins.
      int nodeOffset = builder.createFlattenable(this.node);
      // Three slots: 0 for the flag byte, 1 for the node reference and 2 for the enum.
      builder.startObject(3);
      builder.addByte(0, (byte)(this.isCurrentlySelected ? 1 : 0), 0);
      builder.addReference(1, nodeOffset);
      builder.addEnum(2, this.optionType);
      return builder.endObject();
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
