/*
 * Models a face box: four GraphQLVect2 values for extent, center, size and origin, a
 * tag-suggestions connection, and strings for id, next cursor and tag text. The field order sets
 * slots 0 to 7 for loadFromBuffer and pack and the sequence for the Parcel constructor and
 * writeToParcel, and both halves of each pair must change together. accept descends into the five
 * model fields. The fields are public, so code can assign them outside these paths.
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
public abstract class GeneratedGraphQLFaceBox
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Public like the other fields, so code holding the model can reassign it without a builder.
   */
  @JsonProperty("extent")
  @Nullable
  public GraphQLVect2 extent;
  @JsonProperty("facebox_center")
  @Nullable
  public GraphQLVect2 faceboxCenter;
  @JsonProperty("facebox_size")
  @Nullable
  public GraphQLVect2 faceboxSize;
  @JsonProperty("id")
  @Nullable
  public String id;
  @JsonProperty("next_cursor")
  @Nullable
  public String nextCursor;
  @JsonProperty("origin")
  @Nullable
  public GraphQLVect2 origin;
  @JsonProperty("tag_suggestions")
  @Nullable
  public GraphQLFaceBoxTagSuggestionsConnection tagSuggestions;
  @JsonProperty("tag_text")
  @Nullable
  public String tagText;

  @Nullable
  @JsonGetter("extent")
  public GraphQLVect2 getExtent() {
    return this.extent;
  }

  @Nullable
  @JsonGetter("facebox_center")
  public GraphQLVect2 getFaceboxCenter() {
    return this.faceboxCenter;
  }

  @Nullable
  @JsonGetter("facebox_size")
  public GraphQLVect2 getFaceboxSize() {
    return this.faceboxSize;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("next_cursor")
  public String getNextCursor() {
    return this.nextCursor;
  }

  @Nullable
  @JsonGetter("origin")
  public GraphQLVect2 getOrigin() {
    return this.origin;
  }

  @Nullable
  @JsonGetter("tag_suggestions")
  public GraphQLFaceBoxTagSuggestionsConnection getTagSuggestions() {
    return this.tagSuggestions;
  }

  @Nullable
  @JsonGetter("tag_text")
  public String getTagText() {
    return this.tagText;
  }

  /**
   * Returns the deserializer's static map itself, so every instance shares one map and no copy is
   * made here.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLFaceBoxDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.FaceBox;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Visits extent, center, size, origin and then tag suggestions; the three strings are not
      // visited, and a null child is skipped by visitChild.
      visitChild(modelVisitor, this.extent);
      visitChild(modelVisitor, this.faceboxCenter);
      visitChild(modelVisitor, this.faceboxSize);
      visitChild(modelVisitor, this.origin);
      visitChild(modelVisitor, this.tagSuggestions);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLFaceBox() {
    this.extent = null;
    this.faceboxCenter = null;
    this.faceboxSize = null;
    this.id = null;
    this.nextCursor = null;
    this.origin = null;
    this.tagSuggestions = null;
    this.tagText = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies shallowly: the four GraphQLVect2 objects and the suggestions
      // connection are shared, so reassigning a public field on the copy leaves this model alone,
      // but a change inside a shared child shows in both.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 7 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Overwrites all eight fields; slots 0 to 2 and slots 5 and 6 hold child tables read as
    // models, and slots 3, 4 and 7 hold strings.
    this.extent = FlatBuffer.getModel(customBuffer, customOffset, 0, GraphQLVect2.class);
    this.faceboxCenter = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLVect2.class);
    this.faceboxSize = FlatBuffer.getModel(customBuffer, customOffset, 2, GraphQLVect2.class);
    this.id = FlatBuffer.getString(customBuffer, customOffset, 3);
    this.nextCursor = FlatBuffer.getString(customBuffer, customOffset, 4);
    this.origin = FlatBuffer.getModel(customBuffer, customOffset, 5, GraphQLVect2.class);
    this.tagSuggestions = FlatBuffer.getModel(customBuffer, customOffset, 6, GraphQLFaceBoxTagSuggestionsConnection.class);
    this.tagText = FlatBuffer.getString(customBuffer, customOffset, 7);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Each child variable is named after its slot, so i5 goes to slot 5 (origin) and i6 to slot 6;
    // the string slots 3, 4 and 7 need no child offset because addString takes the value itself.
    int i0 = flatBufferBuilder.createFlattenable(this.extent);
    int i1 = flatBufferBuilder.createFlattenable(this.faceboxCenter);
    int i2 = flatBufferBuilder.createFlattenable(this.faceboxSize);
    int i5 = flatBufferBuilder.createFlattenable(this.origin);
    int i6 = flatBufferBuilder.createFlattenable(this.tagSuggestions);
    // 8 is the slot count, one more than the highest index 7.
    flatBufferBuilder.startObject(8);
    flatBufferBuilder.addReference(0, i0);
    flatBufferBuilder.addReference(1, i1);
    flatBufferBuilder.addReference(2, i2);
    flatBufferBuilder.addString(3, this.id);
    flatBufferBuilder.addString(4, this.nextCursor);
    flatBufferBuilder.addReference(5, i5);
    flatBufferBuilder.addReference(6, i6);
    flatBufferBuilder.addString(7, this.tagText);
    // Returns this table's offset for a parent's addReference.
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
  protected GeneratedGraphQLFaceBox(Parcel parcel) {
    // readValue reads the type tag that writeValue stored, so a null child comes back as null;
    // each call passes the child class's loader so that class can be found.
    this.extent = (GraphQLVect2) parcel.readValue(GraphQLVect2.class.getClassLoader());
    this.faceboxCenter = (GraphQLVect2) parcel.readValue(GraphQLVect2.class.getClassLoader());
    this.faceboxSize = (GraphQLVect2) parcel.readValue(GraphQLVect2.class.getClassLoader());
    this.id = parcel.readString();
    this.nextCursor = parcel.readString();
    this.origin = (GraphQLVect2) parcel.readValue(GraphQLVect2.class.getClassLoader());
    this.tagSuggestions = (GraphQLFaceBoxTagSuggestionsConnection) parcel.readValue(GraphQLFaceBoxTagSuggestionsConnection.class.getClassLoader());
    this.tagText = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes in slot order 0 to 7, the same sequence the Parcel constructor reads.
    parcel.writeValue(this.extent);
    parcel.writeValue(this.faceboxCenter);
    parcel.writeValue(this.faceboxSize);
    parcel.writeString(this.id);
    parcel.writeString(this.nextCursor);
    parcel.writeValue(this.origin);
    parcel.writeValue(this.tagSuggestions);
    parcel.writeString(this.tagText);
  }

  /**
   * Android finds this field by the name CREATOR; it produces GraphQLFaceBox instances, not this
   * abstract class.
   */
  public static final Parcelable.Creator<GraphQLFaceBox> CREATOR = new GeneratedGraphQLFaceBox$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLFaceBox(GeneratedGraphQLFaceBox$Builder builder) {
    // Copies references, so the model shares its GraphQLVect2 and suggestions objects with the
    // builder.
    this.extent = builder.extent;
    this.faceboxCenter = builder.faceboxCenter;
    this.faceboxSize = builder.faceboxSize;
    this.id = builder.id;
    this.nextCursor = builder.nextCursor;
    this.origin = builder.origin;
    this.tagSuggestions = builder.tagSuggestions;
    this.tagText = builder.tagText;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // null fails instanceof, so an absent child is skipped without a separate null check.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  /**
   * A null list does nothing; each element goes through visitChild, so null and non-visitable
   * elements are passed over.
   */
  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  /**
   * T is inferred as RuntimeException at throw rethrow(e), so the checked exception escapes
   * without a throws clause; the method never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
