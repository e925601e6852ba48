/*
 * Holds a page video collection as three nullable values: an id, a url string and a nested
 * GraphQLPageVideoListsConnection. It converts them to and from three forms. JSON goes through the
 * annotated serializer and deserializer pair, FlatBuffers through initFromBuffer and
 * appendToBuilder, and Android parcels through the Parcel constructor and writeToParcel. Each pair
 * of readers and writers must agree on field order or slot numbers. accept passes a
 * GraphQLModelVisitor down into the nested connection, and getJsonFields returns the
 * deserializer's shared field table.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLPageVideoCollectionDeserializer.class)
@JsonSerialize(using = GraphQLPageVideoCollectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLPageVideoCollection implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
  @JsonProperty("id")
  @Nullable
  private String id;

  @JsonProperty("url")
  @Nullable
  private String urlString;

  @JsonProperty("video_lists")
  @Nullable
  private GraphQLPageVideoListsConnection videoLists;

  /**
   * All three fields start null, so a model built this way and serialized right away carries null
   * id, url and video_lists.
   */
  public GraphQLPageVideoCollection() {
    id = null;
    urlString = null;
    videoLists = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Reads slots 0, 1 and 2 of the table at root, and these indices must match the ones
   * appendToBuilder writes. Otherwise id, url and the video lists would be read from the wrong
   * slots.
   */
  public void initFromBuffer(ByteBuffer bb, int root) {
    this.id = FlatBuffer.getString(bb, root, 0);
    this.urlString = FlatBuffer.getString(bb, root, 1);
    this.videoLists = FlatBuffer.getModel(bb, root, 2, GraphQLPageVideoListsConnection.class);
  }

  public int appendToBuilder(FlatBufferBuilder builder) {
    // The nested connection is flattened before startObject because a FlatBuffers table cannot be
    // open while another object is being built. Only its resulting offset is stored, in slot 2.
    int videoLists_offset = builder.createFlattenable(videoLists);
    builder.startObject(3);
    builder.addString(0, id);
    builder.addString(1, urlString);
    builder.addReference(2, videoLists_offset);
    return builder.endObject();
  }

  /**
   * Reads in exactly the order writeToParcel writes: id, url, then the connection. The
   * connection's class loader is passed so readParcelable can locate its CREATOR.
   */
  GraphQLPageVideoCollection(Parcel in) {
  this.id = in.readString();
  this.urlString = in.readString();
  this.videoLists = (GraphQLPageVideoListsConnection) in.readParcelable(GraphQLPageVideoListsConnection.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
  out.writeString(this.id);
  out.writeString(this.urlString);
  out.writeParcelable(this.videoLists, flags);
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  @Nullable
  @JsonGetter("video_lists")
  public GraphQLPageVideoListsConnection getVideoLists() {
    return this.videoLists;
  }

  /**
   * Returns the same value as getId, but without the JSON getter annotation.
   */
  public @Nullable String getIdOrNull() {
    return this.id;
  }

  public @Nonnull Map<String, FbJsonField> getJsonFields() {
    return GraphQLPageVideoCollectionDeserializer.fields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PageVideoCollection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true. afterVisitModel runs either way, so
    // the visitor gets a matching after-call even for a skipped subtree.
    if (visitor.visitModel(this)) {
      if (getVideoLists() != null) {
        getVideoLists().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  @Override
  public int describeContents() { return 0; }

  public static final Parcelable.Creator<GraphQLPageVideoCollection> CREATOR = new Parcelable.Creator<GraphQLPageVideoCollection>() {

    @Override
    public GraphQLPageVideoCollection createFromParcel(Parcel in) {
      return new GraphQLPageVideoCollection(in);
    }

    @Override
    public GraphQLPageVideoCollection[] newArray(int size) {
      return new GraphQLPageVideoCollection[size];
    }
  };

  private @Nullable GraphQLNode node = null;
  private @Nullable GraphQLEntity entity = null;

  public int flags = 0;

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because T is erased, this cast is unchecked and cannot fail, so the original throwable
    // leaves unchanged. The RuntimeException return type only lets callers write throw
    // sneakyThrow(e); the method never returns normally.
    throw (T) thrown;
  }
}
