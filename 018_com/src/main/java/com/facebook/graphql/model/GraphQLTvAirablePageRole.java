/*
 * Holds one nullable tv_airings connection for the TvAirablePageRole GraphQL type and moves it
 * between four forms: JSON through the paired deserializer and serializer, a FlatBuffer table, an
 * Android Parcel, and a model-visitor walk. The JSON field table comes from
 * GraphQLTvAirablePageRoleDeserializer rather than being built here. Buffer slot 0 and the single
 * Parcel entry both carry tvAirings, so the read and write methods of each form must stay in step.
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
 * Model for the role type TvAirablePageRole
 */
@JsonDeserialize(using = GraphQLTvAirablePageRoleDeserializer.class)
@JsonSerialize(using = GraphQLTvAirablePageRoleSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTvAirablePageRole implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * The deserializer's table binds this field under the key tv_airings; it stays null until one of
   * the read paths sets it.
   */
  @JsonProperty("tv_airings")
  @Nullable
  private GraphQLTVAiringsForPageConnection tvAirings;

  @Nullable
  @JsonGetter("tv_airings")
  public GraphQLTVAiringsForPageConnection getTvAirings() {
    return this.tvAirings;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTvAirablePageRoleDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TvAirablePageRole;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    boolean shouldVisitChildren;
    // visitModel decides whether to descend, and afterVisitModel runs either way, so every
    // visitModel call made here is paired with an afterVisitModel call.
    shouldVisitChildren = modelVisitor.visitModel(this);
    // The child is visited only when the visitor asked for descent and the connection is present.
    if (shouldVisitChildren && getTvAirings() != null) {
      getTvAirings().accept(modelVisitor);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GraphQLTvAirablePageRole() {
    this.tvAirings = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same tvAirings instance.
      // Because the class implements Cloneable the catch is not reached in practice; if it were,
      // sneakyThrow would rethrow the exception unchecked.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw sneakyThrow(e);
    }
  }

  public void readFromBuffer(ByteBuffer buffer, int position) {
    // Reads slot 0 of the table at position, the same slot that addToBuffer writes.
    this.tvAirings = FlatBuffer.getModel(buffer, position, 0, GraphQLTVAiringsForPageConnection.class);
  }

  public int addToBuffer(FlatBufferBuilder builder) {
    // The nested connection is written before startObject because a FlatBuffer table cannot be
    // open while another object is being built; the returned offset is then stored as a reference
    // in slot 0.
    int tvAiringsOffset = builder.createFlattenable(this.tvAirings);
    builder.startObject(1);
    builder.addReference(0, tvAiringsOffset);
    return builder.endObject();
  }
  public int reserved = 0;

  public static final Parcelable.Creator<GraphQLTvAirablePageRole> CREATOR = new Parcelable.Creator<GraphQLTvAirablePageRole>() {
    @Override
    public GraphQLTvAirablePageRole createFromParcel(Parcel source) {
      return new GraphQLTvAirablePageRole(source);
    }

    @Override
    public GraphQLTvAirablePageRole[] newArray(int size) {
      return new GraphQLTvAirablePageRole[size];
    }
  };

  GraphQLTvAirablePageRole(Parcel parcel) {
    // Reads the single entry written by writeToParcel, using the connection class's loader to
    // rebuild it.
    this.tvAirings = (GraphQLTVAiringsForPageConnection) parcel.readParcelable(GraphQLTVAiringsForPageConnection.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(this.tvAirings, flags);
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
