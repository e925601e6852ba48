/*
 * Models a privacy scope: whether the viewer may edit it, display strings such as the description
 * and label, icons, education info, and a connection of selectable privacy options, plus three
 * fields marked deprecated. Values arrive from the builder, an Android Parcel, a FlatBuffer table
 * or JSON through Jackson annotations. They leave through writeToParcel, writeToFlatBuffer and the
 * JSON getters. Each form keeps the same field order, from canViewerEdit first to type last, and
 * each reader must stay aligned with its writer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLPrivacyScope implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
   public static final android.os.Parcelable.Creator<GraphQLPrivacyScope> CREATOR;
   public int cachedHashCode;
   @JsonProperty("can_viewer_edit")
   private boolean canViewerEdit;
   @JsonProperty("description")
   @Nullable
   private String description;
   @JsonProperty("education_info")
   @Nullable
   private GraphQLPrivacyEducationInfo educationInfo;
   @Deprecated
   @JsonProperty("icon")
   @Nullable
   private GraphQLIcon icon;
   @JsonProperty("icon_image")
   @Nullable
   private GraphQLImage iconImage;
   @JsonProperty("label")
   @Nullable
   private String label;
   @Deprecated
   @JsonProperty("legacy_graph_api_privacy_json")
   @Nullable
   private String legacyGraphApiPrivacyJson;
   @JsonProperty("privacy_options")
   @Nullable
   private GraphQLPrivacyOptionsContentConnection privacyOptions;
   @Deprecated
   @JsonProperty("type")
   @Nullable
   private String type;

   static {
      // Rebuilds the concrete GraphQLPrivacyScope from a Parcel for Android; the typed helpers
      // back the untyped Creator callbacks.
      CREATOR = new Creator() {
         public GraphQLPrivacyScope create(Parcel parcel) {
            return new GraphQLPrivacyScope(parcel);
         }

         public GraphQLPrivacyScope[] createArray(int size) {
            return new GraphQLPrivacyScope[size];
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

   /**
    * A default scope is not editable, and every object or string field is null.
    */
   public GeneratedGraphQLPrivacyScope() {
      this.cachedHashCode = 0;
      this.canViewerEdit = false;
      this.description = null;
      this.educationInfo = null;
      this.icon = null;
      this.iconImage = null;
      this.label = null;
      this.legacyGraphApiPrivacyJson = null;
      this.privacyOptions = null;
      this.type = null;
   }

   protected GeneratedGraphQLPrivacyScope(Parcel parcel) {
      this.cachedHashCode = 0;
      boolean editable;
      // Only byte 1 means editable; any other byte reads as false.
      if(parcel.readByte() == 1) {
         editable = true;
      } else {
         editable = false;
      }

      this.canViewerEdit = editable;
      // Strings and nested parcelables are read in the exact order writeToParcel wrote them, so
      // adding or reordering a field on one side shifts every later read.
      this.description = parcel.readString();
      // Each nested model is read with its own class's loader so Android can find its CREATOR.
      this.educationInfo = (GraphQLPrivacyEducationInfo)parcel.readParcelable(GraphQLPrivacyEducationInfo.class.getClassLoader());
      this.icon = (GraphQLIcon)parcel.readParcelable(GraphQLIcon.class.getClassLoader());
      this.iconImage = (GraphQLImage)parcel.readParcelable(GraphQLImage.class.getClassLoader());
      this.label = parcel.readString();
      this.legacyGraphApiPrivacyJson = parcel.readString();
      this.privacyOptions = (GraphQLPrivacyOptionsContentConnection)parcel.readParcelable(GraphQLPrivacyOptionsContentConnection.class.getClassLoader());
      this.type = parcel.readString();
   }

   /**
    * Copies every builder field unchanged, including the deprecated ones; nulls pass straight
    * through.
    */
   protected GeneratedGraphQLPrivacyScope(GeneratedGraphQLPrivacyScope$Builder builder) {
      this.cachedHashCode = 0;
      this.canViewerEdit = builder.canViewerEdit;
      this.description = builder.description;
      this.educationInfo = builder.educationInfo;
      this.icon = builder.icon;
      this.iconImage = builder.iconImage;
      this.label = builder.label;
      this.legacyGraphApiPrivacyJson = builder.legacyGraphApiPrivacyJson;
      this.privacyOptions = builder.privacyOptions;
      this.type = builder.type;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Nonnull
   public Map<String, FbJsonField> getJsonFields() {
      return GraphQLPrivacyScopeDeserializer.fieldMap;
   }

   public GraphQLObjectType.ObjectType getObjectType() {
      return GraphQLObjectType.ObjectType.PrivacyScope;
   }

   /**
    * Exposed to JSON as can_viewer_edit; unlike the nullable getters, this one returns a primitive
    * value.
    */
   @JsonGetter("can_viewer_edit")
   public boolean isCanViewerEdit() {
      return this.canViewerEdit;
   }

   @Nullable
   @JsonGetter("description")
   public String getDescription() {
      return this.description;
   }

   @Nullable
   @JsonGetter("education_info")
   public GraphQLPrivacyEducationInfo getEducationInfo() {
      return this.educationInfo;
   }

   @Nullable
   @JsonGetter("icon")
   public GraphQLIcon getIcon() {
      return this.icon;
   }

   @Nullable
   @JsonGetter("icon_image")
   public GraphQLImage getIconImage() {
      return this.iconImage;
   }

   @Nullable
   @JsonGetter("label")
   public String getLabel() {
      return this.label;
   }

   @Nullable
   @JsonGetter("legacy_graph_api_privacy_json")
   public String getLegacyGraphApiPrivacyJson() {
      return this.legacyGraphApiPrivacyJson;
   }

   @Nullable
   @JsonGetter("privacy_options")
   public GraphQLPrivacyOptionsContentConnection getPrivacyOptions() {
      return this.privacyOptions;
   }

   @Nullable
   @JsonGetter("type")
   public String getType() {
      return this.type;
   }

   @Override
   public void accept(GraphQLModelVisitor visitor) {
      // Children are visited only when visitModel returns true, in the order education info, icon,
      // icon image, privacy options; null children are skipped, and afterVisitModel runs
      // regardless.
      if(visitor.visitModel(this)) {
         if(this.getEducationInfo() != null) {
            this.getEducationInfo().accept(visitor);
         }
         if(this.getIcon() != null) {
            this.getIcon().accept(visitor);
         }
         if(this.getIconImage() != null) {
            this.getIconImage().accept(visitor);
         }
         if(this.getPrivacyOptions() != null) {
            // Descending here reaches the connection, which in turn visits each of its edges and
            // their nodes.
            this.getPrivacyOptions().accept(visitor);
         }
      }
      visitor.afterVisitModel(this);
   }

   @Override
   public Object clone() {
      try {
         // Object.clone copies field references, so the copy shares its nested models and strings
         // with this scope.
         return super.clone();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void readFromFlatBuffer(ByteBuffer buffer, int position) {
      // The default of 0 for an absent slot 0 means not editable, matching the default given to
      // addByte on write.
      byte defaultValue = Byte.valueOf((byte)0);
      boolean editable;
      if(FlatBuffer.getByte(buffer, position, 0, defaultValue) == 1) {
         editable = true;
      } else {
         editable = false;
      }

      this.canViewerEdit = editable;
      // Slots 1 to 8 follow the field order; strings use getString, and nested models use getModel
      // with their class.
      this.description = FlatBuffer.getString(buffer, position, 1);
      this.educationInfo = FlatBuffer.getModel(buffer, position, 2, GraphQLPrivacyEducationInfo.class);
      this.icon = FlatBuffer.getModel(buffer, position, 3, GraphQLIcon.class);
      this.iconImage = FlatBuffer.getModel(buffer, position, 4, GraphQLImage.class);
      this.label = FlatBuffer.getString(buffer, position, 5);
      this.legacyGraphApiPrivacyJson = FlatBuffer.getString(buffer, position, 6);
      this.privacyOptions = FlatBuffer.getModel(buffer, position, 7, GraphQLPrivacyOptionsContentConnection.class);
      this.type = FlatBuffer.getString(buffer, position, 8);
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      int editable;
      if(this.canViewerEdit) {
         editable = 1;
      } else {
         editable = 0;
      }

      // For example, canViewerEdit true is written as byte 1 and false as 0.
      parcel.writeByte((byte)editable);
      parcel.writeString(this.description);
      parcel.writeParcelable(this.educationInfo, flags);
      parcel.writeParcelable(this.icon, flags);
      parcel.writeParcelable(this.iconImage, flags);
      parcel.writeString(this.label);
      parcel.writeString(this.legacyGraphApiPrivacyJson);
      parcel.writeParcelable(this.privacyOptions, flags);
      parcel.writeString(this.type);
   }

   public int writeToFlatBuffer(FlatBufferBuilder builder) {
      // All four nested tables are built before startObject, because a nested table cannot be
      // created while this one is open.
      int educationInfoOffset = builder.createFlattenable(this.educationInfo);
      int iconOffset = builder.createFlattenable(this.icon);
      int iconImageOffset = builder.createFlattenable(this.iconImage);
      int privacyOptionsOffset = builder.createFlattenable(this.privacyOptions);
      // Nine slots, 0 to 8: the flag, then description, education info, icon, icon image, label,
      // legacy JSON, privacy options and type.
      builder.startObject(9);
      // Passing 0 as the default for the flag matches the default that readFromFlatBuffer uses, so
      // false and an absent slot read the same.
      builder.addByte(0, (byte)(this.canViewerEdit ? 1 : 0), 0);
      builder.addString(1, this.description);
      builder.addReference(2, educationInfoOffset);
      builder.addReference(3, iconOffset);
      builder.addReference(4, iconImageOffset);
      builder.addString(5, this.label);
      builder.addString(6, this.legacyGraphApiPrivacyJson);
      // Slot 7 must match the index readFromFlatBuffer uses for privacy options, or the connection
      // is read from the wrong field.
      builder.addReference(7, privacyOptionsOffset);
      builder.addString(8, this.type);
      return builder.endObject();
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
