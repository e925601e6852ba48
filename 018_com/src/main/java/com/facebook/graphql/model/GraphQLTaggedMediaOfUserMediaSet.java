/*
 * Holds a tagged media set's id, media connection, three rich-text summaries and URL, and moves it
 * between JSON, a six-slot flat buffer table and an Android Parcel. JSON goes through the paired
 * deserializer and serializer named in the class annotations, which key fields by the same names
 * as the @JsonProperty tags. The flat buffer and Parcel paths each read fields in exactly the
 * order they write them: id, media, short summary, summary, title, url. accept lets a visitor walk
 * into the four nested models, and getMediaSet wraps id and media into a GraphQLMediaSet and
 * caches it.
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

import lombok.SneakyThrows;

@JsonDeserialize(using = GraphQLTaggedMediaOfUserMediaSetDeserializer.class)
@JsonSerialize(using = GraphQLTaggedMediaOfUserMediaSetSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTaggedMediaOfUserMediaSet implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
  /**
   * The deserializer looks these fields up by Java name with getDeclaredField, so renaming one
   * without updating its field map makes that class fail to load.
   */
  @JsonProperty("id")
  @Nullable private String id;
  @JsonProperty("media")
  @Nullable private GraphQLMediaSetMediaConnection media;
  @JsonProperty("short_summary")
  @Nullable private GraphQLTextWithEntities shortSummary;
  @JsonProperty("summary")
  @Nullable private GraphQLTextWithEntities summary;
  @JsonProperty("title")
  @Nullable private GraphQLTextWithEntities title;
  @JsonProperty("url")
  @Nullable private String urlString;
  @Nullable private GraphQLNode node = null;
  @Nullable private GraphQLEntity entity = null;
  /**
   * Cache for getMediaSet; no JSON, flat buffer or Parcel path stores it, so an instance rebuilt
   * from any of them builds the set again on first request.
   */
  @Nullable private GraphQLMediaSet mediaSet = null;

    @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }
    @Nullable
  @JsonGetter("media")
  public GraphQLMediaSetMediaConnection getMedia() {
    return this.media;
  }
    @Nullable
  @JsonGetter("short_summary")
  public GraphQLTextWithEntities getShortSummary() {
    return this.shortSummary;
  }
    @Nullable
  @JsonGetter("summary")
  public GraphQLTextWithEntities getSummary() {
    return this.summary;
  }
    @Nullable
  @JsonGetter("title")
  public GraphQLTextWithEntities getTitle() {
    return this.title;
  }
    @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

    /**
     * Returns the same id field as getId, so it is null whenever the id was absent from the source
     * data.
     */
    @Nullable
    public String getCachedId() {
            return id;
    }

    /**
     * Reading the deserializer's static map loads that class if needed, which also registers it in
     * the global deserializer cache.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
            return GraphQLTaggedMediaOfUserMediaSetDeserializer.jsonFieldMap;
    }

        @Override
	public GraphQLObjectType.ObjectType getModelObjectType() {
		return GraphQLObjectType.ObjectType.TaggedMediaOfUserMediaSet;
	}

    /**
     * When visitModel returns false the nested models are skipped, but afterVisitModel still runs,
     * so each visitModel call is paired with an afterVisitModel call. The id and url strings are
     * never handed to the visitor.
     */
    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
      if (modelVisitor.visitModel(this)) {
        if (getMedia() != null) {
          getMedia().accept(modelVisitor);
        }
        if (getShortSummary() != null) {
          getShortSummary().accept(modelVisitor);
        }
        if (getSummary() != null) {
          getSummary().accept(modelVisitor);
        }
        if (getTitle() != null) {
          getTitle().accept(modelVisitor);
        }
      }
      modelVisitor.afterVisitModel(this);
    }

  public GraphQLTaggedMediaOfUserMediaSet() {
    id = null;
    media = null;
    shortSummary = null;
    summary = null;
    title = null;
    urlString = null;
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the nested models and any cached media
   * set with the original; the class implements Cloneable, so SneakyThrows only spares declaring
   * CloneNotSupportedException.
   */
  @Override
  @SneakyThrows
  public Object clone() {
    return super.clone();
  }

  /**
   * Slot numbers 0 to 5 must stay in step with createFlatBuffer, or values are read into the wrong
   * members.
   */
  public void readFromBuffer(ByteBuffer buf, int position) {
    id = FlatBuffer.getString(buf, position, 0);
    media = FlatBuffer.getModel(buf, position, 1, GraphQLMediaSetMediaConnection.class);
    shortSummary = FlatBuffer.getModel(buf, position, 2, GraphQLTextWithEntities.class);
    summary = FlatBuffer.getModel(buf, position, 3, GraphQLTextWithEntities.class);
    title = FlatBuffer.getModel(buf, position, 4, GraphQLTextWithEntities.class);
    urlString = FlatBuffer.getString(buf, position, 5);
  }

  public int createFlatBuffer(FlatBufferBuilder fbb) {
    // Nested tables are serialized first because a flat buffer object cannot be started while
    // another is under construction; their offsets are then stored as references in slots 1 to 4.
    int mediaOffset = fbb.createFlattenable(media);
    int shortSummaryOffset = fbb.createFlattenable(shortSummary);
    int summaryOffset = fbb.createFlattenable(summary);
    int titleOffset = fbb.createFlattenable(title);
    // Reserves six slots, one per persisted field, numbered in the same order readFromBuffer reads
    // them.
    fbb.startObject(6);
    fbb.addString(0, id);
    fbb.addReference(1, mediaOffset);
    fbb.addReference(2, shortSummaryOffset);
    fbb.addReference(3, summaryOffset);
    fbb.addReference(4, titleOffset);
    fbb.addString(5, urlString);
    return fbb.endObject();
  }

    /**
     * Reads fields in the exact order writeToParcel writes them; each nested model is rebuilt with
     * its own class loader.
     */
    GraphQLTaggedMediaOfUserMediaSet(Parcel source) {
          id = source.readString();
          media = (GraphQLMediaSetMediaConnection) source.readParcelable(GraphQLMediaSetMediaConnection.class.getClassLoader());
          shortSummary = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
          summary = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
          title = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
          urlString = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
          // The public flags field and the media set cache are not written, so a copy read back
          // starts with flags 0 and no cached set.
          dest.writeString(id);
          dest.writeParcelable(media, flags);
          dest.writeParcelable(shortSummary, flags);
          dest.writeParcelable(summary, flags);
          dest.writeParcelable(title, flags);
          dest.writeString(urlString);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
          return 0;
    }

      /**
       * Builds a GraphQLMediaSet from this set's ID and media once and caches it.
       */
      @Nullable
      public GraphQLMediaSet getMediaSet() {
        if (mediaSet != null) {
          return mediaSet;
        }

        // The built set carries this type's object type, the same value getModelObjectType
        // returns.
        GraphQLMediaSet$Builder tmpMediaSet = new GraphQLMediaSet$Builder();
        tmpMediaSet.setId(getId());
        tmpMediaSet.setMediaConnection(getMedia());
        tmpMediaSet.setObjectType(new GraphQLObjectType(GraphQLObjectType.ObjectType.TaggedMediaOfUserMediaSet));
        mediaSet = tmpMediaSet.build();
        return mediaSet;
      }

  /**
   * Parcel.readParcelable uses this creator, which hands the source to the package-private Parcel
   * constructor.
   */
  public static final Parcelable.Creator<GraphQLTaggedMediaOfUserMediaSet> CREATOR = new Parcelable.Creator<GraphQLTaggedMediaOfUserMediaSet>() {
        @Override
        public GraphQLTaggedMediaOfUserMediaSet createFromParcel(Parcel source) {
            return new GraphQLTaggedMediaOfUserMediaSet(source);
        }
        @Override
        public GraphQLTaggedMediaOfUserMediaSet[] newArray(int size) {
            return new GraphQLTaggedMediaOfUserMediaSet[size];
        }
  };
  /**
   * Starts at 0 on every instance and is not carried by JSON, flat buffer or Parcel.
   */
  public int flags = 0;
}
