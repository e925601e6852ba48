/*
 * Extends the generated feed unit item with a profile application and stores both in a FlatBuffer
 * as two tables: the parent's packed table referenced from slot 0 and the profile in slot 1.
 * Parcel writing and reading likewise put the parent's fields first and the profile last, so the
 * subclass data must always stay behind the parent's.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;

import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@JsonDeserialize(using = GraphQLRecommendedApplicationsFeedUnitItemDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = GraphQLRecommendedApplicationsFeedUnitItemSerializer.class)
public class GraphQLRecommendedApplicationsFeedUnitItem extends GeneratedGraphQLRecommendedApplicationsFeedUnitItem implements Flattenable {


   @JsonProperty("profile")
   protected GraphQLApplication profile;

 public GraphQLRecommendedApplicationsFeedUnitItem() {
     super();
    this.profile = null;
  }



      public void readFlatBuffer(ByteBuffer _bb, int _position) {
        // Slot 0 holds a reference to the parent's table, so the parent reads from that offset,
        // not from this table's position.
        int _mutableOffset = FlatBuffer.getReference(_bb, _position, 0);
        super.readFlatBuffer(_bb, _mutableOffset);
                this.profile = FlatBuffer.getModel(_bb, _position, 1, GraphQLApplication.class);
      }

   public int pack(FlatBufferBuilder _builder) {
     // The parent table and the profile are built before startObject because no other object may
     // be written while this table is open.
     int _mutableOffset = super.pack(_builder);
           int _profile = _builder.createFlattenable(this.profile);
         _builder.startObject(2);
       _builder.addReference(0, _mutableOffset);
       _builder.addReference(1, _profile);
       return _builder.endObject();
   }

   protected GraphQLRecommendedApplicationsFeedUnitItem(Parcel pdata) {
     super(pdata);
           this.profile = (GraphQLApplication)pdata.readParcelable(GraphQLApplication.class.getClassLoader());
   }

   @Override
   public int describeContents() {
     return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
     super.writeToParcel(parcel, i);
           // Writes through getProfile, which this class overrides to return the profile field,
           // and after the parent's data so the Parcel constructor can read it last.
           parcel.writeParcelable(this.getProfile(), i);
   }

  @Override
  @Nullable
   public GraphQLApplication getProfile() {
     return this.profile;
   }

  }
