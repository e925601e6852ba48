/*
 * Model of a story set item holding an id, a url string and one child GraphQLStory. The same three
 * fields travel through JSON via the annotated fields and the deserializer's field map, through
 * FlatBuffers via pack and loadFromBuffer, through Android parcels via writeToParcel, the Parcel
 * constructor and CREATOR, and in from a builder. Each writer and its reader must keep one field
 * order, and accept walks the story after visiting this model.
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
public abstract class GeneratedGraphQLStorySetItem
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("id")
  @Nullable
  private String id;
  @JsonProperty("story")
  @Nullable
  private GraphQLStory story;
  /**
   * The JSON key is url while the Java field and getter use urlString.
   */
  @JsonProperty("url")
  @Nullable
  private String urlString;

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("story")
  public GraphQLStory getStory() {
    return this.story;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The map is a static field of the deserializer class, so every instance returns the same map.
    return GraphQLStorySetItemDeserializer.jsonFieldMap;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // The story's whole visit runs before afterVisitModel is called for this model.
      visitChild(modelVisitor, this.story);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLStorySetItem() {
    this.id = null;
    this.story = null;
    this.urlString = null;
  }

  @Override
  public Object clone() {
    try {
      // This class implements Cloneable, so Object.clone does not throw here, and the copy is
      // shallow: both share one story object.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 2 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.id = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.story = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLStory.class);
    this.urlString = FlatBuffer.getString(customBuffer, customOffset, 2);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // i1 is the offset of the story table, which slot 1 later refers to.
    int i1 = flatBufferBuilder.createFlattenable(this.story);
    // startObject(3) opens three slots, 0 to 2, for id, story and url string.
    flatBufferBuilder.startObject(3);
    flatBufferBuilder.addString(0, this.id);
    flatBufferBuilder.addReference(1, i1);
    flatBufferBuilder.addString(2, this.urlString);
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
  protected GeneratedGraphQLStorySetItem(Parcel parcel) {
    this.id = parcel.readString();
    // readValue reads the type tag that writeValue wrote, so a null story comes back null; the
    // class loader lets it find GraphQLStory.
    this.story = (GraphQLStory) parcel.readValue(GraphQLStory.class.getClassLoader());
    this.urlString = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The order id, story, url string must match the Parcel constructor; swapping the two
    // writeString calls would silently swap id and url.
    parcel.writeString(this.id);
    parcel.writeValue(this.story);
    parcel.writeString(this.urlString);
  }

  public static final Parcelable.Creator<GraphQLStorySetItem> CREATOR = new GeneratedGraphQLStorySetItem$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLStorySetItem(GeneratedGraphQLStorySetItem$Builder builder) {
    this.id = builder.id;
    this.story = builder.story;
    this.urlString = builder.urlString;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // instanceof is false for null, so a missing story is skipped.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so the checked exception leaves without
    // a throws clause; the return type lets callers write throw.
    throw (T) thrown;
  }
}
