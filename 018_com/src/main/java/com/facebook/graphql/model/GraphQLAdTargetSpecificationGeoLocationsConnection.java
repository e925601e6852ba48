/*
 * Carries the list of GraphQLAdGeoLocation nodes for an ad target specification and moves that one
 * list between Jackson JSON, FlatBuffer tables, Android Parcels and a builder. Every path fills or
 * reads only the nodes field. The no-arg and builder constructors both start it as an empty list
 * rather than null. accept walks this model and then each node for a GraphQLModelVisitor.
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

@JsonDeserialize(using = GraphQLAdTargetSpecificationGeoLocationsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLAdTargetSpecificationGeoLocationsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLAdTargetSpecificationGeoLocationsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Android calls this creator to rebuild instances from a Parcel; it hands off to the private
   * Parcel constructor, which must read values in the order writeToParcel writes them.
   */
  public static final Parcelable.Creator<GraphQLAdTargetSpecificationGeoLocationsConnection> CREATOR = new Parcelable.Creator<GraphQLAdTargetSpecificationGeoLocationsConnection>() {
    @Override
    public GraphQLAdTargetSpecificationGeoLocationsConnection createFromParcel(Parcel source) {
      return new GraphQLAdTargetSpecificationGeoLocationsConnection(source);
    }

    @Override
    public GraphQLAdTargetSpecificationGeoLocationsConnection[] newArray(int size) {
      return new GraphQLAdTargetSpecificationGeoLocationsConnection[size];
    }
  };
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLAdGeoLocation> nodes;
  public int cacheId = 0;

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLAdGeoLocation> getNodes() {
    return nodes;
  }

  @Nonnull
  public Map<String,FbJsonField> getJsonFields() {
    return GraphQLAdTargetSpecificationGeoLocationsConnectionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.AdTargetSpecificationGeoLocationsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Nodes are visited only when visitModel returns true and the list is non-null; each node is
    // cast to GraphQLVisitableModel, so an element that does not implement it throws
    // ClassCastException here.
    if (visitor.visitModel(GraphQLAdTargetSpecificationGeoLocationsConnection.this) && getNodes() != null) {
      for (GraphQLAdGeoLocation item : getNodes()) {
        ((GraphQLVisitableModel) item).accept(visitor);
      }
    }
    // Runs even when visitModel returned false, so the visitor always gets a closing call for this
    // model.
    visitor.afterVisitModel(this);
  }

  
  public GraphQLAdTargetSpecificationGeoLocationsConnection() {
    nodes = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies fields shallowly, so the clone shares the same immutable list; the
      // catch only lets the checked CloneNotSupportedException escape without a throws clause.
      return super.clone();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  
  public void initFromFlatBuffer(ByteBuffer _bb, int __offset) {
    // Reads the list from slot 0 of the table at __offset, the same slot writeToFlatBuffer fills.
    nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, __offset, 0, GraphQLAdGeoLocation.class));
  }

  
  public int writeToFlatBuffer(FlatBufferBuilder builder) {
    // Offsets for the nested nodes are built before startObject; the one-slot table then stores
    // them under slot 0, and endObject's return value is the offset a parent stores as its
    // reference.
    int[] __nodes = builder.createModelOffsets(nodes);
    builder.startObject(1);
    builder.addReferences(0, __nodes);
    return builder.endObject();
  }

  
  private GraphQLAdTargetSpecificationGeoLocationsConnection(Parcel source) {
    // The list is read back with this class's class loader so the GraphQLAdGeoLocation elements
    // can be recreated.
    this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLAdGeoLocation.class.getClassLoader()));
  }


  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }


  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(nodes);
  }

  
  GraphQLAdTargetSpecificationGeoLocationsConnection(GraphQLAdTargetSpecificationGeoLocationsConnection$Builder builder) {
    // A builder that never set nodes yields an empty list, matching the public constructor's
    // non-null default.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }

  // Throws the given throwable without wrapping it, even when it is checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
