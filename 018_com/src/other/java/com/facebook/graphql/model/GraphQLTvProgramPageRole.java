/*
 * Models a TV program's page role: creator pages, an id, genre and writer connections, and a URL
 * string. The five fields travel as JSON via the registered serializer and deserializer, as a
 * five-slot FlatBuffer table, through an Android Parcel, and along a visitor walk. Each writer and
 * reader pair keeps one fixed order (creators, id, genres, writers, URL). getRawId returns the
 * same id as getId.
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
import com.facebook.graphql.visitor.GraphQLPersistableNode;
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

@JsonDeserialize(using = GraphQLTvProgramPageRoleDeserializer.class)
@JsonSerialize(using = GraphQLTvProgramPageRoleSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTvProgramPageRole
    implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  @JsonProperty("creators")
  @Nullable
  private ImmutableList<GraphQLPage> creators;
  /**
   * Returned both by getId and by getRawId.
   */
  @JsonProperty("id")
  @Nullable
  private String id;
  @Nullable
  private GraphQLNode node = null;
  @Nullable
  private GraphQLEntity entity = null;
  public int flags = 0;
  @JsonProperty("tv_program_genres")
  @Nullable
  private GraphQLTvProgramToGenreConnection tvProgramGenres;
  @JsonProperty("tv_program_writers")
  @Nullable
  private GraphQLTvProgramToWriterConnection tvProgramWriters;
  @JsonProperty("url")
  @Nullable
  private String urlString;

  @Nullable
  @JsonGetter("creators")
  public ImmutableList<GraphQLPage> getCreators() {
    return this.creators;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("tv_program_genres")
  public GraphQLTvProgramToGenreConnection getTvProgramGenres() {
    return this.tvProgramGenres;
  }

  @Nullable
  @JsonGetter("tv_program_writers")
  public GraphQLTvProgramToWriterConnection getTvProgramWriters() {
    return this.tvProgramWriters;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  @Nullable
  public String getRawId() {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTvProgramPageRoleDeserializer.fieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TvProgramPageRole;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // Creators and both connections are visited; the id and URL strings are not.
    if (modelVisitor.visitModel(this)) {

      // process each member (field)
      if (getCreators() != null) {
        for (GraphQLVisitableModel item : this.getCreators()) {
          item.accept(modelVisitor);
        }
      }

      // process each member (model)
      if (getTvProgramGenres() != null) {
        getTvProgramGenres().accept(modelVisitor);
      }

      // process each member (model)
      if (getTvProgramWriters() != null) {
        getTvProgramWriters().accept(modelVisitor);
      }
    }
    // finish the visit
    modelVisitor.afterVisitModel(this);
  }

  public GraphQLTvProgramPageRole() {
    // Only creators gets a non-null default, an empty list; the other four fields start null, so
    // their getters can return null.
    creators = ImmutableList.of();
    id = null;
    tvProgramGenres = null;
    tvProgramWriters = null;
    urlString = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (final CloneNotSupportedException e) {
      throw rethrowUnchecked(e);
    }
  }

  public void initFromFlatBuffer(ByteBuffer byteBuffer, int dataOffset) {
    // Slots 0 to 4 are read in the same numbering packToFlatBuffer writes.
    this.creators = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, dataOffset, 0, GraphQLPage.class));
    this.id = FlatBuffer.getString(byteBuffer, dataOffset, 1);
    this.tvProgramGenres = (GraphQLTvProgramToGenreConnection) FlatBuffer.getModel(byteBuffer, dataOffset, 2, GraphQLTvProgramToGenreConnection.class);
    this.tvProgramWriters = (GraphQLTvProgramToWriterConnection) FlatBuffer.getModel(byteBuffer, dataOffset, 3, GraphQLTvProgramToWriterConnection.class);
    this.urlString = FlatBuffer.getString(byteBuffer, dataOffset, 4);
  }

  public int packToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Nested children are built before startObject because a FlatBuffer table can only point at
    // data already written.
    int[] creatorsOffset = flatBufferBuilder.createReferences(this.creators);
    int tvProgramGenresOffset = flatBufferBuilder.createFlattenable(this.tvProgramGenres);
    int tvProgramWritersOffset = flatBufferBuilder.createFlattenable(this.tvProgramWriters);
    // Five slots, one per field; each index must agree with initFromFlatBuffer.
    flatBufferBuilder.startObject(5);
    flatBufferBuilder.addReferences(0, creatorsOffset);
    flatBufferBuilder.addString(1, this.id);
    flatBufferBuilder.addReference(2, tvProgramGenresOffset);
    flatBufferBuilder.addReference(3, tvProgramWritersOffset);
    flatBufferBuilder.addString(4, this.urlString);
    return flatBufferBuilder.endObject();
  }

  public static final Parcelable.Creator<GraphQLTvProgramPageRole> CREATOR = new Parcelable.Creator<GraphQLTvProgramPageRole>() {
    @Override
    public GraphQLTvProgramPageRole createFromParcel(Parcel source) {
      return new GraphQLTvProgramPageRole(source);
    }

    @Override
    public GraphQLTvProgramPageRole[] newArray(int size) {
      return new GraphQLTvProgramPageRole[size];
    }
  };

  GraphQLTvProgramPageRole(Parcel parcel) {
    this.creators = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPage.class.getClassLoader()));
    this.id = parcel.readString();
    // Android's readParcelable returns null when writeParcelable wrote null, so an absent
    // connection stays null after the round trip.
    this.tvProgramGenres = (GraphQLTvProgramToGenreConnection) parcel.readParcelable(GraphQLTvProgramToGenreConnection.class.getClassLoader());
    this.tvProgramWriters = (GraphQLTvProgramToWriterConnection) parcel.readParcelable(GraphQLTvProgramToWriterConnection.class.getClassLoader());
    this.urlString = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parcel reads are positional, so this order must match the Parcel constructor exactly.
    dest.writeList(this.creators);
    dest.writeString(this.id);
    // flags is passed on to the connections, whose writeToParcel ignores it.
    dest.writeParcelable(this.tvProgramGenres, flags);
    dest.writeParcelable(this.tvProgramWriters, flags);
    dest.writeString(this.urlString);
  }

  // Rethrows the given throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The RuntimeException return type lets callers write throw, so the compiler sees the catch
    // branch end.
    throw (T) thrown;
  }
}
