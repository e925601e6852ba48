/*
 * Model of an icon with an optional dark variant, an id and a URL string, converted between JSON,
 * a flat buffer and a Parcel. In the flat buffer slot 0 holds the dark icon, slot 1 the id and
 * slot 2 the URL. getNodeId returns the id, which serves as the node identity for
 * GraphQLPersistableNode. accept descends only into the dark icon, because the other two fields
 * are plain strings.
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

@JsonDeserialize(using = GraphQLMultiBackgroundIconDeserializer.class)
@JsonSerialize(using = GraphQLMultiBackgroundIconSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLMultiBackgroundIcon implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
  public int modelFlags = 0;

  @JsonProperty("dark_icon")
  @Nullable
  private GraphQLIcon darkIcon;

  @JsonProperty("id")
  @Nullable
  private String id;

  /**
   * The JSON key "url" is stored in urlString, and getUrlString returns it under the same key.
   */
  @JsonProperty("url")
  @Nullable
  private String urlString;

  @Nullable
  private GraphQLNode node = null;

  @Nullable
  private GraphQLEntity entity = null;

  @Nullable
  @JsonGetter("dark_icon")
  public GraphQLIcon getDarkIcon() {
    return this.darkIcon;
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
  public String getNodeId() {
    // The same value as getId, so this is null whenever the icon has no id.
    return id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLMultiBackgroundIconDeserializer.fieldsByJsonName;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.MultiBackgroundIcon;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (getDarkIcon() != null) {
        // The nested icon is visited only when it is present and visitModel returned true.
        // afterVisitModel runs in every case.
        getDarkIcon().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLMultiBackgroundIcon() {
    // Every field starts as null; no field here gets a non-null default.
    this.darkIcon = null;
    this.id = null;
    this.urlString = null;
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow: the clone shares the same darkIcon instance.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void initFromFlatBuffer(ByteBuffer buffer, int offset) {
    // These slot indices must stay in step with writeToFlatBuffer: 0 for the icon, 1 for the id
    // and 2 for the URL.
    this.darkIcon = FlatBuffer.getModel(buffer, offset, 0, GraphQLIcon.class);
    this.id = FlatBuffer.getString(buffer, offset, 1);
    this.urlString = FlatBuffer.getString(buffer, offset, 2);
  }

  public int writeToFlatBuffer(FlatBufferBuilder builder) {
    // The nested icon's offset is created before startObject(3) opens the three-slot object, and
    // is then referenced at slot 0.
    int darkIconOffset = builder.createFlattenable(this.darkIcon);
    builder.startObject(3);
    builder.addReference(0, darkIconOffset);
    builder.addString(1, this.id);
    builder.addString(2, this.urlString);
    return builder.endObject();
  }
  /**
   * Parcelable requires a static field named CREATOR to rebuild instances.
   */
  public static final Creator<GraphQLMultiBackgroundIcon> CREATOR = new GraphQLMultiBackgroundIcon$1();

  GraphQLMultiBackgroundIcon(Parcel src) {
    // The read order must match writeToParcel exactly: icon, id, URL. Because id and URL are both
    // strings, swapping them would go undetected and silently exchange their values.
    this.darkIcon = ((GraphQLIcon) src.readParcelable(GraphQLIcon.class.getClassLoader()));
    this.id = src.readString();
    this.urlString = src.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags given here are passed on to the nested icon's own writeToParcel.
    dest.writeParcelable(this.darkIcon, flags);
    dest.writeString(this.id);
    dest.writeString(this.urlString);
  }

  @Override
  public int describeContents() {
    // Returns 0, so no special contents are marked.
    return 0;
  }

  // Throws the given exception without the caller having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets the throwable escape unwrapped, and the RuntimeException return type
    // lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
