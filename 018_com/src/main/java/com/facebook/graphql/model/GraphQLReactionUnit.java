/*
 * Holds a reaction unit: an icon, an id, impression info, message and summary texts, a list of
 * unit styles, a unit type and an optional object type wrapper. It converts between JSON through
 * its paired serializer and deserializer, an Android Parcel whose reading is routed through
 * GraphQLReactionUnitCreator to the package-level Parcel constructor, and an eight-slot FlatBuffer
 * table. Parcel and FlatBuffer writers and readers rely on the same field order and slot numbers,
 * and a visitor walk reaches the three nested model fields.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLReactionUnitStyle;
import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@JsonDeserialize(using = GraphQLReactionUnitDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = GraphQLReactionUnitSerializer.class)
public final class GraphQLReactionUnit implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

   /**
    * Parcel reads go through a separate creator class, which is why the Parcel constructor below
    * is package-level rather than private.
    */
   public static final Parcelable.Creator<GraphQLReactionUnit> CREATOR = new GraphQLReactionUnitCreator();
   public int flags = 0;
   @JsonProperty("icon")
   @Nullable
   @Deprecated
   private GraphQLIcon icon;
   @JsonProperty("id")
   @Nullable
   private String id;
   @JsonProperty("impression_info")
   @Nullable
   private String impressionInfo;
   @JsonProperty("message")
   @Nullable
   private GraphQLTextWithEntities message;
   @JsonProperty("summary")
   @Nullable
   private GraphQLTextWithEntities summary;
   @JsonProperty("unit_style_list")
   @Nullable
   private ImmutableList<GraphQLReactionUnitStyle> unitStyleList;
   /**
    * Not marked nullable: the no-arg constructor sets UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than
    * null.
    */
   @JsonProperty("unit_type")
   private GraphQLReactionUnitType unitType;
   /**
    * Wraps a GraphQLObjectType.ObjectType enum; it is the only field written to the FlatBuffer
    * conditionally.
    */
   @JsonProperty("__type__")
   @Nullable
   private GraphQLObjectType objectType;

   @Nullable
   @JsonGetter("icon")
   public GraphQLIcon getIcon() {
   return this.icon;
}   @Nullable
   @JsonGetter("id")
   public String getId() {
   return this.id;
}   @Nullable
   @JsonGetter("impression_info")
   public String getImpressionInfo() {
   return this.impressionInfo;
}   @Nullable
   @JsonGetter("message")
   public GraphQLTextWithEntities getMessage() {
   return this.message;
}   @Nullable
   @JsonGetter("summary")
   public GraphQLTextWithEntities getSummary() {
   return this.summary;
}   @Nullable
   @JsonGetter("unit_style_list")
   public ImmutableList<GraphQLReactionUnitStyle> getUnitStyleList() {
   return this.unitStyleList;
}   @JsonGetter("unit_type")
   public GraphQLReactionUnitType getUnitType() {
   return this.unitType;
}   @Nullable
   @JsonGetter("__type__")
   public GraphQLObjectType getObjectType() {
   return this.objectType;
}   @Nonnull
   public Map<String, FbJsonField> getJsonFields() {
     return GraphQLReactionUnitDeserializer.jsonFields;
   }



   public GraphQLObjectType.ObjectType getModelObjectType(){
     return GraphQLObjectType.ObjectType.ReactionUnit;
   }



  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only the icon, message and summary are visited; the strings, enums and style list are not
    // models and are skipped. afterVisitModel runs whether or not visitModel returned true.
    if (visitor.visitModel(this)) {
    if (getIcon() != null) {
                  getIcon().accept(visitor);
                }if (getMessage() != null) {
                  getMessage().accept(visitor);
                }if (getSummary() != null) {
                  getSummary().accept(visitor);
                }}
    visitor.afterVisitModel(this);
  }

 public GraphQLReactionUnit() {
    this.icon = null;
    this.id = null;
    this.impressionInfo = null;
    this.message = null;
    this.summary = null;
    this.unitStyleList = ImmutableList.of();
    this.unitType = GraphQLReactionUnitType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.objectType = null;
  }

   @Override
   public Object clone() {
     try {
       // Object.clone makes a shallow copy, so the clone shares nested models and the style list.
       return super.clone();
     } catch (Throwable throwable) {
       throw sneakyThrow(throwable);
     }
   }



      public void readFlatBuffer(ByteBuffer _bb, int _position) {
        this.icon = FlatBuffer.getModel(_bb, _position, 0, GraphQLIcon.class);
        this.id = FlatBuffer.getString(_bb, _position, 1);
        this.impressionInfo = FlatBuffer.getString(_bb, _position, 2);
        this.message = FlatBuffer.getModel(_bb, _position, 3, GraphQLTextWithEntities.class);
        this.summary = FlatBuffer.getModel(_bb, _position, 4, GraphQLTextWithEntities.class);
        this.unitStyleList = ImmutableListHelper.toImmutableList(FlatBuffer.getEnumList(_bb, _position, 5, GraphQLReactionUnitStyle.class));
        this.unitType = FlatBuffer.getEnum(_bb, _position, 6, GraphQLReactionUnitType.class);
        // The object type is stored as a bare enum and rewrapped here; if getEnum yields null the
        // field keeps its current value, which is null on a freshly constructed instance.
        GraphQLObjectType.ObjectType objectType = FlatBuffer.getEnum(_bb, _position, 7,
                GraphQLObjectType.ObjectType.class);
                  if(objectType != null) {
                    this.objectType = new GraphQLObjectType(objectType);
                  }
      }

   public int pack(FlatBufferBuilder _builder) {
     // Offsets for the three nested models are created before startObject because a table cannot
     // be open while other objects are written into the builder; the slot numbers used below must
     // match those in readFlatBuffer.
     int _icon = _builder.createFlattenable(this.icon);
         int _message = _builder.createFlattenable(this.message);
         int _summary = _builder.createFlattenable(this.summary);
         _builder.startObject(8);
       _builder.addReference(0, _icon);
       _builder.addString(1, this.id);
       _builder.addString(2, this.impressionInfo);
       _builder.addReference(3, _message);
       _builder.addReference(4, _summary);
       _builder.addEnumList(5, this.unitStyleList);
       _builder.addEnum(6, this.unitType);
       // Slot 7 is left out when objectType is null, and only the inner enum is stored, not the
       // wrapper object.
       if(this.objectType != null) {
                  _builder.addEnum(7, this.objectType.getType());
                }
       return _builder.endObject();
   }

   /* package */ GraphQLReactionUnit(Parcel pdata) {
       // Each read must mirror writeToParcel's order exactly: icon, id, impression info, message,
       // summary, style list, unit type, object type.
       this.icon = (GraphQLIcon)pdata.readParcelable(GraphQLIcon.class.getClassLoader());
       this.id = pdata.readString();
       this.impressionInfo = pdata.readString();
       this.message = (GraphQLTextWithEntities)pdata.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
       this.summary = (GraphQLTextWithEntities)pdata.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
       this.unitStyleList = ImmutableListHelper.toImmutableList(pdata.readArrayList(GraphQLReactionUnitStyle.class.getClassLoader()));
       // The unit type travels as a Serializable, so this cast relies on writeToParcel having
       // written the enum value in this position.
       this.unitType = (GraphQLReactionUnitType)pdata.readSerializable();
       this.objectType = (GraphQLObjectType)pdata.readParcelable(GraphQLObjectType.class.getClassLoader());
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
       parcel.writeParcelable(this.icon, i);
       parcel.writeString(this.id);
       parcel.writeString(this.impressionInfo);
       parcel.writeParcelable(this.message, i);
       parcel.writeParcelable(this.summary, i);
       // The style list is written as a generic list; the Parcel constructor reads it back with
       // readArrayList and copies it into an ImmutableList.
       parcel.writeList(this.unitStyleList);
       parcel.writeSerializable(this.unitType);
       parcel.writeParcelable(this.objectType, i);
   }

   @Override
   public int describeContents() {
     return 0;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
     // The unchecked generic cast lets checked throwables from clone escape without a throws
     // clause; the return type exists only so callers can write throw.
     throw (T) thrown;
   }

  }
