/*
 * Models the TvGenrePageRole GraphQL type as two nullable strings, an id and a URL, and carries
 * them through JSON, a FlatBuffer table, an Android Parcel and a visitor walk. The field order is
 * fixed for each form: slots 0 and 1 in the buffer, and id then url in the Parcel. Each writer
 * must match its reader. getId and getPageId both return the id, and accept has no children to
 * visit because neither field is a model.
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

/**
 * Model for the role type TvGenrePageRole
 */
@JsonDeserialize(using = GraphQLTvGenrePageRoleDeserializer.class)
@JsonSerialize(using = GraphQLTvGenrePageRoleSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTvGenrePageRole implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
  @Nullable private GraphQLNode node = null;
  
  @Nullable private GraphQLEntity entity = null;

  @Nullable
  @JsonProperty("id")
  private String id;

  public int reserved = 0;
  /**
   * The JSON key url binds to urlString; because the names differ, the deserializer's table maps
   * them explicitly.
   */
  @Nullable
  @JsonProperty("url")
  private String urlString;

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrl() {
    return this.urlString;
  }

  /**
   * Returns the same value as getId; no separate page id is stored.
   */
  @Nullable
  public String getPageId() {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTvGenrePageRoleDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TvGenrePageRole;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // The return value of visitModel is ignored because there are no nested models to descend
    // into.
    modelVisitor.visitModel(this);
    modelVisitor.afterVisitModel(this);
  }

  public GraphQLTvGenrePageRole() {
    this.id = null;
    this.urlString = null;
  }

  @Override
  public Object clone() {
    try {
      // Strings are immutable, so the shallow copy from Object.clone is enough to make the clone's
      // field values independent of the original's.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw sneakyThrow(e);
    }
  }

  public void readFromBuffer(ByteBuffer buffer, int position) {
    // Slot 0 is the id and slot 1 is the URL, matching the order in addToBuffer.
    this.id = FlatBuffer.getString(buffer, position, 0);
    this.urlString = FlatBuffer.getString(buffer, position, 1);
  }

  public int addToBuffer(FlatBufferBuilder builder) {
    // Two slots are declared before any are added, one for each string; adding a third field would
    // require raising this count.
    builder.startObject(2);
    builder.addString(0, this.id);
    builder.addString(1, this.urlString);
    return builder.endObject();
  }

  public static final Parcelable.Creator<GraphQLTvGenrePageRole> CREATOR = new Parcelable.Creator<GraphQLTvGenrePageRole>() {
    @Override
    public GraphQLTvGenrePageRole createFromParcel(Parcel source) {
      return new GraphQLTvGenrePageRole(source);
    }

    @Override
    public GraphQLTvGenrePageRole[] newArray(int size) {
      return new GraphQLTvGenrePageRole[size];
    }
  };

  GraphQLTvGenrePageRole(Parcel parcel) {
    // Reads the id first and then the URL, the order in which writeToParcel writes them; swapping
    // either side would swap the two values.
    this.id = parcel.readString();
    this.urlString = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.id);
    out.writeString(this.urlString);
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
