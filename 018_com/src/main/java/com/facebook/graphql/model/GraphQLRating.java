/*
 * Holds a rating made of an optional list of histogram buckets, a rating count, a scale and a
 * numeric value, and moves it between four forms: JSON through the paired serializer and
 * deserializer classes, an Android Parcel, a FlatBuffer table, and a builder. The Parcel and
 * FlatBuffer paths each write and read the same four fields in a fixed order or slot, so writer
 * and reader must be changed together. A visitor walk descends into each histogram bucket.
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
@JsonDeserialize(using = GraphQLRatingDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = GraphQLRatingSerializer.class)
public final class GraphQLRating implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

   public int flags = 0;
   /**
    * Both the no-arg and builder constructors store an empty list here rather than null.
    */
   @JsonProperty("histogram")
   @Nullable
   private ImmutableList<GraphQLHistogramBucket> histogram;
   @JsonProperty("rating_count")
   private int ratingCount;
   @JsonProperty("scale")
   private int scale;
   @JsonProperty("value")
   private double value;

   @Nullable
   @JsonGetter("histogram")
   public ImmutableList<GraphQLHistogramBucket> getHistogram() {
   return this.histogram;
}   @JsonGetter("rating_count")
   public int getRatingCount() {
   return this.ratingCount;
}   @JsonGetter("scale")
   public int getScale() {
   return this.scale;
}   @JsonGetter("value")
   public double getValue() {
   return this.value;
}   @Nonnull
   public Map<String, FbJsonField> getJsonFields() {
     return GraphQLRatingDeserializer.jsonFields;
   }



   public GraphQLObjectType.ObjectType getModelObjectType(){
     return GraphQLObjectType.ObjectType.Rating;
   }



  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Buckets are visited only when visitModel returns true, but afterVisitModel runs in both
    // cases, so each visitModel call is paired with one afterVisitModel call.
    if (visitor.visitModel(this)) {
    if (getHistogram() != null) {
      for (GraphQLVisitableModel itr : getHistogram()) {
        itr.accept(visitor);
      }
    }
    }
    visitor.afterVisitModel(this);
  }

    public static final Parcelable.Creator<GraphQLRating> CREATOR = new Parcelable.Creator<GraphQLRating>() {
     public GraphQLRating createFromParcel(Parcel source) {
       return new GraphQLRating(source);
     }

     public GraphQLRating[] newArray(int size) {
       return new GraphQLRating[size];
     }
   };

 public GraphQLRating() {
    this.histogram = ImmutableList.of();
    this.ratingCount = 0;
    this.scale = 0;
    this.value = 0.0;
  }

   @Override
   public Object clone() {
     try {
       // Object.clone makes a shallow copy, so the clone shares the same histogram list and its
       // buckets.
       return super.clone();
     } catch (Throwable throwable) {
       throw sneakyThrow(throwable);
     }
   }



      public void readFlatBuffer(ByteBuffer _bb, int _position) {
        // Slot numbers 0 to 3 must match the ones used in pack, and the scalar defaults here must
        // match the defaults passed to the builder there.
        this.histogram = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _position, 0, GraphQLHistogramBucket.class));
        this.ratingCount = FlatBuffer.getInt(_bb, _position, 1, 0);
        this.scale = FlatBuffer.getInt(_bb, _position, 2, 0);
        this.value = FlatBuffer.getDouble(_bb, _position, 3, 0.0);
      }

   public int pack(FlatBufferBuilder _builder) {
     // Child bucket offsets are built before startObject because a FlatBuffer table cannot be open
     // while other objects are being written into the builder.
     int[] _histogram = _builder.createModelOffsets(this.histogram);
       _builder.startObject(4);
       _builder.addReferences(0, _histogram);
       _builder.addInt(1, this.ratingCount, 0);
       _builder.addInt(2, this.scale, 0);
       _builder.addDouble(3, this.value, 0.0);
       return _builder.endObject();
   }

   private GraphQLRating(Parcel pdata) {
       // Reads in exactly the order writeToParcel writes: histogram, rating count, scale, value;
       // changing one side without the other shifts every later field.
       this.histogram = ImmutableListHelper.toImmutableList(pdata.readArrayList(GraphQLHistogramBucket.class.getClassLoader()));
       this.ratingCount = pdata.readInt();
       this.scale = pdata.readInt();
       this.value = pdata.readDouble();
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
       parcel.writeList(this.histogram);
       parcel.writeInt(this.ratingCount);
       parcel.writeInt(this.scale);
       parcel.writeDouble(this.value);
   }

 GraphQLRating(GraphQLRating$Builder builder) {
     // A null builder histogram becomes an empty list, so built instances never hold a null
     // histogram.
     if (builder.histogram == null) {
       this.histogram = ImmutableList.of();
     } else {
       this.histogram = builder.histogram;
     }this.ratingCount = builder.ratingCount;
     this.scale = builder.scale;
     this.value = builder.value;
     }

   @Override
   public int describeContents() {
     return 0;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
     // The generic cast is unchecked, so the original throwable propagates as is; the
     // RuntimeException return type only lets callers write throw sneakyThrow(...) to end the
     // method.
     throw (T) thrown;
   }
 }
