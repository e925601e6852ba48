/*
 * Holds one episode record, made of an id, an episode number, a season number and a URL string,
 * and moves it between Android Parcels, flatbuffers and JSON through its annotated deserializer
 * and serializer. The Parcel constructor must read fields in the order writeToParcel writes them:
 * id, number, season number, URL. initFromBuffer must use the same slot indices as appendToBuffer.
 * The record has no child models, so a visitor sees only this object.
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

@JsonDeserialize(using = GraphQLTvSeriesEpisodePageRoleDeserializer.class)
@JsonSerialize(using = GraphQLTvSeriesEpisodePageRoleSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTvSeriesEpisodePageRole
    implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLTvSeriesEpisodePageRole> CREATOR = new Parcelable.Creator<GraphQLTvSeriesEpisodePageRole>() {
    public GraphQLTvSeriesEpisodePageRole createFromParcel(Parcel source) {
      return new GraphQLTvSeriesEpisodePageRole(source);
    }

    public GraphQLTvSeriesEpisodePageRole[] newArray(int size) {
      return new GraphQLTvSeriesEpisodePageRole[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  private String id;
  /**
   * number and seasonNumber are primitive ints, so a missing value reads as 0 rather than null and
   * cannot be told apart from a real zero.
   */
  @JsonProperty("number")
  private int number;
  @JsonProperty("season_number")
  private int seasonNumber;
  @JsonProperty("url")
  @Nullable
  private String urlString;
  @Nullable
  private GraphQLNode node = null;
  @Nullable
  private GraphQLEntity entity = null;

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return id;
  }

  @JsonGetter("number")
  public int getNumber() {
    return number;
  }

  @JsonGetter("season_number")
  public int getSeasonNumber() {
    return seasonNumber;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrl() {
    return urlString;
  }

  public int flags = 0;

  /**
   * Reuses the id field, so the persistable node key always equals the JSON "id".
   */
  @Nullable
  public String getNodeId() {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTvSeriesEpisodePageRoleDeserializer.JSON_FIELDS;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TvSeriesEpisodePageRole;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) { 
    // The result of visitModel is not checked because there are no children to skip, and
    // afterVisitModel always follows.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  GraphQLTvSeriesEpisodePageRole(Parcel parcel) {
    this.id = parcel.readString();
    // The two ints are read between the two strings to mirror writeToParcel; reordering either
    // side shifts every later field.
    this.number = parcel.readInt();
    this.seasonNumber = parcel.readInt();
    this.urlString = parcel.readString();
  }

  public GraphQLTvSeriesEpisodePageRole() {
    this.id = null;
    this.number = 0;
    this.seasonNumber = 0;
    this.urlString = null;
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.id);
    parcel.writeInt(this.number);
    parcel.writeInt(this.seasonNumber);
    parcel.writeString(this.urlString);
  }

  @Override
  public Object clone() {
    try { 
      // Object.clone returns a field-by-field copy of this instance.
      return super.clone();
    } catch (CloneNotSupportedException e) { 
      throw sneakyThrow(e); 
    }
  }

  public void initFromBuffer(ByteBuffer byteBuffer, int position) {
    this.id = FlatBuffer.getString(byteBuffer, position, 0);
    // The trailing 0 is the default read when slot 1 is absent, and it is the same default
    // appendToBuffer passes to addInt. For example, an episode number of 0 equals that default, so
    // slot 1 may be left unwritten and this read still yields 0.
    this.number = FlatBuffer.getInt(byteBuffer, position, 1, 0);
    this.seasonNumber = FlatBuffer.getInt(byteBuffer, position, 2, 0);
    this.urlString = FlatBuffer.getString(byteBuffer, position, 3);
  }

  public int appendToBuffer(FlatBufferBuilder builder) {
    // Four slots are reserved to match the four fields that initFromBuffer reads back at indices 0
    // to 3.
    builder.startObject(4);
    builder.addString(0, this.id);
    builder.addInt(1, this.number, 0);
    builder.addInt(2, this.seasonNumber, 0);
    builder.addString(3, this.urlString);
    return builder.endObject();
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
