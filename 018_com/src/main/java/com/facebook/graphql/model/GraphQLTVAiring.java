/*
 * Holds a model with six fields: a time range, a reminder flag, an id, a program page, a source
 * and a url. It moves that model between four forms. JSON goes through the paired Deserializer and
 * Serializer. A FlatBuffer table goes through flatten and initFromFlatBuffer. An Android Parcel
 * goes through writeToParcel, the Parcel constructor and CREATOR. The fourth form is a shallow
 * clone. accept walks the three nested model fields for a GraphQLModelVisitor. FlatBuffer slot
 * numbers and Parcel write order must match their readers field by field, or values land in the
 * wrong fields.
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

@JsonDeserialize(using = GraphQLTVAiringDeserializer.class)
@JsonSerialize(using = GraphQLTVAiringSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTVAiring implements Parcelable, Cloneable, Flattenable, GraphQLVisitableModel, GraphQLPersistableNode {

    @Nullable
    private GraphQLNode node;
    @Nullable
    private GraphQLEntity entity;

    /**
     * Returns the same value as getId.
     */
    @Nullable
    public String getStableId() {
      return id;
    }
  public int cacheIndex = 0;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTVAiringDeserializer.sFieldsByJsonName;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TVAiring;
  }

  @JsonGetter("airing_timerange")
  @Nullable
  public GraphQLTimeRange getAiringTimerange() {
    return airingTimerange;
  }

  @JsonGetter("has_viewer_set_reminder")
  public boolean getHasViewerSetReminder() {
    return hasViewerSetReminder;
  }

  @JsonGetter("id")
  @Nullable
  public String getId() {
    return id;
  }

  @JsonGetter("tv_program")
  @Nullable
  public GraphQLPage getTvProgram() {
    return tvProgram;
  }

  @JsonGetter("tv_source")
  @Nullable
  public GraphQLTVSource getTvSource() {
    return tvSource;
  }

  @JsonGetter("url")
  @Nullable
  public String getUrlString() {
    return urlString;
  }


  @Override
  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    if (graphQLModelVisitor.visitModel(this)) {
      if (getAiringTimerange() != null) {
        getAiringTimerange().accept(graphQLModelVisitor);
      }
      if (getTvProgram() != null) {
        getTvProgram().accept(graphQLModelVisitor);
      }
      if (getTvSource() != null) {
        getTvSource().accept(graphQLModelVisitor);
      }
    }
graphQLModelVisitor.afterVisitModel(this);
  }

  @JsonProperty("airing_timerange")
  @Nullable
  private GraphQLTimeRange airingTimerange = null;

  @JsonProperty("has_viewer_set_reminder")
  private boolean hasViewerSetReminder = false;

  @JsonProperty("id")
  @Nullable
  private String id = null;

  @JsonProperty("tv_program")
  @Nullable
  private GraphQLPage tvProgram = null;

  @JsonProperty("tv_source")
  @Nullable
  private GraphQLTVSource tvSource = null;

  @JsonProperty("url")
  @Nullable
  private String urlString = null;

  /**
   * Resets every field to the same default its declaration gives: null for the references and
   * false for the flag.
   */
  public GraphQLTVAiring() {
    super();
    airingTimerange = null;
    hasViewerSetReminder = false;
    id = null;
    tvProgram = null;
    tvSource = null;
    urlString = null;
  }
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * i is the table's position in byteBuffer. Slots 0 to 5 must match those used in flatten. The
   * flag is stored as a byte: an absent slot reads as the default 0, which gives false, and only a
   * stored 1 gives true.
   */
  public void initFromFlatBuffer(ByteBuffer byteBuffer, int i) {
    this.airingTimerange = FlatBuffer.getModel(byteBuffer, i, 0, GraphQLTimeRange.class);
    this.hasViewerSetReminder = FlatBuffer.getByte(byteBuffer, i, 1, (byte) 0) == 1;
    this.id = FlatBuffer.getString(byteBuffer, i, 2);
    this.tvProgram = FlatBuffer.getModel(byteBuffer, i, 3, GraphQLPage.class);
    this.tvSource = FlatBuffer.getModel(byteBuffer, i, 4, GraphQLTVSource.class);
    this.urlString = FlatBuffer.getString(byteBuffer, i, 5);
  }

  /**
   * In FlatBuffers, nested objects have to be built before startObject opens this table, so the
   * three child offsets are created first. The 6 passed to startObject is the slot count.
   */
  public int flatten(FlatBufferBuilder flatBufferBuilder) {
    int airingTimerangeOffset = flatBufferBuilder.createFlattenable(getAiringTimerange());
    int tvProgramOffset = flatBufferBuilder.createFlattenable(getTvProgram());
    int tvSourceOffset = flatBufferBuilder.createFlattenable(getTvSource());
    flatBufferBuilder.startObject(6);
    flatBufferBuilder.addReference(0, airingTimerangeOffset);
    // The default of 0 lets the builder skip the slot when the flag is false, and
    // initFromFlatBuffer reads that missing slot back as false.
    flatBufferBuilder.addByte(1, (byte) (getHasViewerSetReminder() ? 1 : 0), 0);
    flatBufferBuilder.addString(2, getId());
    flatBufferBuilder.addReference(3, tvProgramOffset);
    flatBufferBuilder.addReference(4, tvSourceOffset);
    flatBufferBuilder.addString(5, getUrlString());
    return flatBufferBuilder.endObject();
  }

  public static final Parcelable.Creator<GraphQLTVAiring> CREATOR = new GraphQLTVAiringCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Each nested model is read with
   * its own class's loader.
   */
  GraphQLTVAiring(Parcel parcel) {
    this.airingTimerange = (GraphQLTimeRange) parcel.readParcelable(GraphQLTimeRange.class.getClassLoader());
    this.hasViewerSetReminder = parcel.readByte() == 1;
    this.id = parcel.readString();
    this.tvProgram = (GraphQLPage) parcel.readParcelable(GraphQLPage.class.getClassLoader());
    this.tvSource = (GraphQLTVSource) parcel.readParcelable(GraphQLTVSource.class.getClassLoader());
    this.urlString = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(this.airingTimerange, i);
    parcel.writeByte((byte) (this.hasViewerSetReminder ? 1 : 0));
    parcel.writeString(this.id);
    parcel.writeParcelable(this.tvProgram, i);
    parcel.writeParcelable(this.tvSource, i);
    parcel.writeString(this.urlString);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
