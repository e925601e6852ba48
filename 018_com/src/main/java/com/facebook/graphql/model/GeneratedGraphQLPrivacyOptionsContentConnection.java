/*
 * Holds the edge list of a privacy options connection and moves it between an Android Parcel, a
 * FlatBuffer table and JSON through Jackson annotations, with the JSON field map taken from the
 * matching deserializer. Instances come from the builder, the Parcel CREATOR or the default
 * constructor; the default and builder paths start with an empty list rather than null. accept
 * walks the tree depth first, passing the same visitor to every edge.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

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
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLPrivacyOptionsContentConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
   public static final android.os.Parcelable.Creator<GraphQLPrivacyOptionsContentConnection> CREATOR;
   /**
    * Every constructor starts it at zero, and clone copies it along with the edges.
    */
   public int cachedHashCode;
   @JsonProperty("edges")
   @Nullable
   private ImmutableList<GraphQLPrivacyOptionsContentEdge> edges;

   static {
      // Lets Android rebuild the concrete subclass from a Parcel; the typed create and createArray
      // methods back the untyped Creator callbacks.
      CREATOR = new Creator() {
         public GraphQLPrivacyOptionsContentConnection create(Parcel parcel) {
            return new GraphQLPrivacyOptionsContentConnection(parcel);
         }

         public GraphQLPrivacyOptionsContentConnection[] createArray(int size) {
            return new GraphQLPrivacyOptionsContentConnection[size];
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

   public GeneratedGraphQLPrivacyOptionsContentConnection() {
      this.cachedHashCode = 0;
      this.edges = ImmutableList.of();
   }

   protected GeneratedGraphQLPrivacyOptionsContentConnection(Parcel parcel) {
      this.cachedHashCode = 0;
      // Reads the list that writeToParcel wrote, using the edge class's loader so the edge objects
      // can be instantiated.
      this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPrivacyOptionsContentEdge.class.getClassLoader()));
   }

   protected GeneratedGraphQLPrivacyOptionsContentConnection(GeneratedGraphQLPrivacyOptionsContentConnection$Builder builder) {
      this.cachedHashCode = 0;
      // A null list from the builder becomes an empty list, so a built connection does not hold
      // null here.
      if(builder.edges == null) {
         this.edges = ImmutableList.of();
      } else {
         this.edges = builder.edges;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Nonnull
   public Map<String, FbJsonField> getJsonFields() {
      return GraphQLPrivacyOptionsContentConnectionDeserializer.fieldMap;
   }

   public GraphQLObjectType.ObjectType getObjectType() {
      return GraphQLObjectType.ObjectType.PrivacyOptionsContentConnection;
   }

   @Nullable
   @JsonGetter("edges")
   public ImmutableList<GraphQLPrivacyOptionsContentEdge> getEdges() {
      return this.edges;
   }

   @Override
   public void accept(GraphQLModelVisitor visitor) {
      // The visitor's boolean result decides whether the edges are visited; afterVisitModel runs
      // in either case, after any children.
      if(visitor.visitModel(this) && this.getEdges() != null) {
         for(Iterator iterator = this.getEdges().iterator(); iterator.hasNext();) {
            GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
            model.accept(visitor);
         }
      }
      visitor.afterVisitModel(this);
   }

   @Override
   public Object clone() {
      try {
         // Object.clone makes a shallow copy, so the clone shares the same immutable edge list.
         return super.clone();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void readFromFlatBuffer(ByteBuffer buffer, int position) {
      // Slot 0 holds the edge list, and it must stay the slot writeToFlatBuffer uses.
      this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 0, GraphQLPrivacyOptionsContentEdge.class));
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeList(this.edges);
   }

   public int writeToFlatBuffer(FlatBufferBuilder builder) {
      // Edge tables are written before startObject because the children a table refers to have to
      // exist in the buffer before the table is begun.
      int[] edgeOffsets = builder.createModelOffsets(this.edges);
      // One slot is declared, matching the single field read back at slot 0.
      builder.startObject(1);
      builder.addReferences(0, edgeOffsets);
      return builder.endObject();
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
