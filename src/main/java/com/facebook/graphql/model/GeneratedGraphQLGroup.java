/*
 * Model of a group with a nullable id, name, URL and object type, and no child models. It moves
 * through JSON by the annotated fields, a flat buffer by pack and loadFromBuffer, an Android
 * Parcel by writeToParcel and the Parcel constructor, and its builder. In the flat buffer the
 * object type travels as its name string and is rebuilt with the GraphQLObjectType constructor,
 * while the parcel carries the object itself. accept calls the visitor on this model alone.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLGroup
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("id")
  @Nullable
  private String id;
  @JsonProperty("name")
  @Nullable
  private String name;
  /**
   * The Java name urlString maps to the JSON key url.
   */
  @JsonProperty("url")
  @Nullable
  private String urlString;
  /**
   * The JSON key __type__ holds the object type.
   */
  @JsonProperty("__type__")
  @Nullable
  private GraphQLObjectType objectType;

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return this.name;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  @Nullable
  @JsonGetter("__type__")
  public GraphQLObjectType getObjectType() {
    return this.objectType;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLGroupDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    // A fixed type tag that does not depend on the objectType field.
    return GraphQLObjectType.ObjectType.Group;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // There are no child models, so these two visitor calls are the whole walk.
    modelVisitor.visitModel(this);
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLGroup() {
    this.id = null;
    this.name = null;
    this.urlString = null;
    this.objectType = null;
  }

  @Override
  public Object clone() {
    try {
      // Because the class implements Cloneable, Object.clone does not throw, and the copy is
      // shallow.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 3 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.id = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.name = FlatBuffer.getString(customBuffer, customOffset, 1);
    this.urlString = FlatBuffer.getString(customBuffer, customOffset, 2);
    // Slot 3 is read twice, once to test for null and once to build the object, so an absent name
    // gives a null objectType. For example, pack stores objectType.getName(), and here that same
    // name is passed back to the GraphQLObjectType constructor.
    this.objectType = FlatBuffer.getString(customBuffer, customOffset, 3) == null ? null : new GraphQLObjectType(FlatBuffer.getString(customBuffer, customOffset, 3));
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The table has four slots, all strings, so no child tables need building before it opens.
    flatBufferBuilder.startObject(4);
    flatBufferBuilder.addString(0, this.id);
    flatBufferBuilder.addString(1, this.name);
    flatBufferBuilder.addString(2, this.urlString);
    // Only the name is stored, and a null objectType is passed on as a null string.
    flatBufferBuilder.addString(3, this.objectType == null ? null : this.objectType.getName());
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLGroup(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.urlString = parcel.readString();
    // Unlike the buffer, the parcel holds the whole object through writeValue, and readValue needs
    // the object type's class loader to rebuild it.
    this.objectType = (GraphQLObjectType) parcel.readValue(GraphQLObjectType.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.id);
    parcel.writeString(this.name);
    parcel.writeString(this.urlString);
    parcel.writeValue(this.objectType);
  }

  /**
   * Static creator that Android looks up by name to unparcel GraphQLGroup.
   */
  public static final Parcelable.Creator<GraphQLGroup> CREATOR = new GeneratedGraphQLGroup$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLGroup(GeneratedGraphQLGroup$Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
    this.urlString = builder.urlString;
    // Each field is copied at construction, so later setter calls on the builder do not change
    // this model.
    this.objectType = builder.objectType;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets the checked CloneNotSupportedException leave clone undeclared.
    // The return type only lets the caller write throw rethrow(e).
    throw (T) thrown;
  }
}
