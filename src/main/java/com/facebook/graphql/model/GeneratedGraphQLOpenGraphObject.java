/*
 * Holds an OpenGraph object (id, image, name, url string and __type__ object type) and converts it
 * between Jackson JSON, a five-slot FlatBuffer table, an Android Parcel and its builder. The image
 * is the only child model: pack writes it as a nested table first, loadFromBuffer reads it back as
 * a GraphQLImage, and accept hands it to the visitor. The object type travels through the
 * FlatBuffer as its name string. Each reader must match its writer's field order and slot numbers.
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
public abstract class GeneratedGraphQLOpenGraphObject
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("id")
  @Nullable
  private String id;
  @JsonProperty("image")
  @Nullable
  private GraphQLImage image;
  @JsonProperty("name")
  @Nullable
  private String name;
  /**
   * Serialized under the JSON key url, not urlString.
   */
  @JsonProperty("url")
  @Nullable
  private String urlString;
  @JsonProperty("__type__")
  @Nullable
  private GraphQLObjectType objectType;

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("image")
  public GraphQLImage getImage() {
    return this.image;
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
    return GraphQLOpenGraphObjectDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Returns the constant OpenGraphObject whatever the objectType field holds, so it names this
    // model class rather than the __type__ value.
    return GraphQLObjectType.ObjectType.OpenGraphObject;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // A null image fails the instanceof check in visitChild, so nothing is visited for it.
      visitChild(modelVisitor, this.image);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLOpenGraphObject() {
    this.id = null;
    this.image = null;
    this.name = null;
    this.urlString = null;
    this.objectType = null;
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone shares the image and object type instances.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 4 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.id = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.image = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLImage.class);
    this.name = FlatBuffer.getString(customBuffer, customOffset, 2);
    this.urlString = FlatBuffer.getString(customBuffer, customOffset, 3);
    // A stored name in slot 4 becomes a new GraphQLObjectType built from that string; an absent
    // string gives null.
    this.objectType = FlatBuffer.getString(customBuffer, customOffset, 4) == null ? null : new GraphQLObjectType(FlatBuffer.getString(customBuffer, customOffset, 4));
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The image table is built first because a FlatBuffer table cannot be started while another is
    // open; i1 is its offset for slot 1.
    int i1 = flatBufferBuilder.createFlattenable(this.image);
    // Five slots, for indexes 0 through 4; the count must exceed the highest index used below.
    flatBufferBuilder.startObject(5);
    flatBufferBuilder.addString(0, this.id);
    flatBufferBuilder.addReference(1, i1);
    flatBufferBuilder.addString(2, this.name);
    flatBufferBuilder.addString(3, this.urlString);
    // Only the type's name is stored, which loadFromBuffer wraps again.
    flatBufferBuilder.addString(4, this.objectType == null ? null : this.objectType.getName());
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
  protected GeneratedGraphQLOpenGraphObject(Parcel parcel) {
    this.id = parcel.readString();
    // readValue uses GraphQLImage's class loader to find the class that writeValue recorded.
    this.image = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.name = parcel.readString();
    this.urlString = parcel.readString();
    this.objectType = (GraphQLObjectType) parcel.readValue(GraphQLObjectType.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The order is id, image, name, url, type; the Parcel constructor reads the same sequence, and
    // reordering either side shifts every later field.
    parcel.writeString(this.id);
    parcel.writeValue(this.image);
    parcel.writeString(this.name);
    parcel.writeString(this.urlString);
    parcel.writeValue(this.objectType);
  }

  public static final Parcelable.Creator<GraphQLOpenGraphObject> CREATOR = new GeneratedGraphQLOpenGraphObject$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLOpenGraphObject(GeneratedGraphQLOpenGraphObject$Builder builder) {
    // Plain reference copies of all five fields; nothing is defaulted or copied deeply.
    this.id = builder.id;
    this.image = builder.image;
    this.name = builder.name;
    this.urlString = builder.urlString;
    this.objectType = builder.objectType;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        // Visits entries in list order; a null list visits nothing.
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T hides the checked exception from the compiler; the RuntimeException return
    // type only lets clone write throw rethrow(e).
    throw (T) thrown;
  }
}
