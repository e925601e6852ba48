/*
 * Holds an id string and six GraphQLTaggableActivityPreviewTemplate children named first through
 * sixth, and moves them between Jackson JSON, a FlatBuffer table, an Android Parcel and the
 * builder. FlatBuffer slots, Parcel order and the visitor walk all follow alphabetical field order
 * (fifth, first, fourth, id, second, sixth, third), not first to sixth. pack and loadFromBuffer
 * must agree on slot numbers, and writeToParcel and the Parcel constructor on sequence, so a new
 * field has to go into all four at the same position. accept descends into the six templates when
 * the visitor asks for children.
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
public abstract class GeneratedGraphQLTaggableActivity
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Fields sit next to their getters, but declaration position does not set slot or Parcel order;
   * pack, loadFromBuffer and writeToParcel fix that order explicitly.
   */
  @JsonProperty("id")
  @Nullable
  private String id;

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @JsonProperty("fifth_preview_template")
  @Nullable
  private GraphQLTaggableActivityPreviewTemplate fifthPreviewTemplate;

  @Nullable
  @JsonGetter("fifth_preview_template")
  public GraphQLTaggableActivityPreviewTemplate getFifthPreviewTemplate() {
    return this.fifthPreviewTemplate;
  }

  @JsonProperty("first_preview_template")
  @Nullable
  private GraphQLTaggableActivityPreviewTemplate firstPreviewTemplate;

  @Nullable
  @JsonGetter("first_preview_template")
  public GraphQLTaggableActivityPreviewTemplate getFirstPreviewTemplate() {
    return this.firstPreviewTemplate;
  }

  @JsonProperty("fourth_preview_template")
  @Nullable
  private GraphQLTaggableActivityPreviewTemplate fourthPreviewTemplate;

  @Nullable
  @JsonGetter("fourth_preview_template")
  public GraphQLTaggableActivityPreviewTemplate getFourthPreviewTemplate() {
    return this.fourthPreviewTemplate;
  }

  @JsonProperty("second_preview_template")
  @Nullable
  private GraphQLTaggableActivityPreviewTemplate secondPreviewTemplate;

  @Nullable
  @JsonGetter("second_preview_template")
  public GraphQLTaggableActivityPreviewTemplate getSecondPreviewTemplate() {
    return this.secondPreviewTemplate;
  }

  @JsonProperty("sixth_preview_template")
  @Nullable
  private GraphQLTaggableActivityPreviewTemplate sixthPreviewTemplate;

  @Nullable
  @JsonGetter("sixth_preview_template")
  public GraphQLTaggableActivityPreviewTemplate getSixthPreviewTemplate() {
    return this.sixthPreviewTemplate;
  }

  @JsonProperty("third_preview_template")
  @Nullable
  private GraphQLTaggableActivityPreviewTemplate thirdPreviewTemplate;

  @Nullable
  @JsonGetter("third_preview_template")
  public GraphQLTaggableActivityPreviewTemplate getThirdPreviewTemplate() {
    return this.thirdPreviewTemplate;
  }

  /**
   * Returns the static map kept by GraphQLTaggableActivityDeserializer, so every instance returns
   * the same map.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTaggableActivityDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TaggableActivity;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // A visitor that collects templates sees them in the sequence fifth, first, fourth, second,
    // sixth, third, not first to sixth; null templates are skipped by visitChild.
    if (modelVisitor.visitModel(this)) {
      visitChild(modelVisitor, this.fifthPreviewTemplate);
      visitChild(modelVisitor, this.firstPreviewTemplate);
      visitChild(modelVisitor, this.fourthPreviewTemplate);
      visitChild(modelVisitor, this.secondPreviewTemplate);
      visitChild(modelVisitor, this.sixthPreviewTemplate);
      visitChild(modelVisitor, this.thirdPreviewTemplate);
    }
    // Runs whether or not children were visited, so each visitModel call is paired with an
    // afterVisitModel call.
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLTaggableActivity() {
    this.fifthPreviewTemplate = null;
    this.firstPreviewTemplate = null;
    this.fourthPreviewTemplate = null;
    this.id = null;
    this.secondPreviewTemplate = null;
    this.sixthPreviewTemplate = null;
    this.thirdPreviewTemplate = null;
  }

  @Override
  public Object clone() {
    // Object.clone copies field references, so the clone and the original share all six template
    // objects; the catch cannot trigger while the class implements Cloneable.
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 6 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Slot numbers run in alphabetical field order, so fifth is slot 0 and first is slot 1; pack
    // must write each field to the same number.
    this.fifthPreviewTemplate = FlatBuffer.getModel(customBuffer, customOffset, 0, GraphQLTaggableActivityPreviewTemplate.class);
    this.firstPreviewTemplate = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLTaggableActivityPreviewTemplate.class);
    this.fourthPreviewTemplate = FlatBuffer.getModel(customBuffer, customOffset, 2, GraphQLTaggableActivityPreviewTemplate.class);
    // Slot 3 is the only string slot; every other slot holds a nested template table.
    this.id = FlatBuffer.getString(customBuffer, customOffset, 3);
    this.secondPreviewTemplate = FlatBuffer.getModel(customBuffer, customOffset, 4, GraphQLTaggableActivityPreviewTemplate.class);
    this.sixthPreviewTemplate = FlatBuffer.getModel(customBuffer, customOffset, 5, GraphQLTaggableActivityPreviewTemplate.class);
    this.thirdPreviewTemplate = FlatBuffer.getModel(customBuffer, customOffset, 6, GraphQLTaggableActivityPreviewTemplate.class);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Every nested template table is built before startObject, since the builder cannot write a
    // child while this table is open. Offsets are named by their slot, so there is no i3: slot 3
    // is the id string.
    int i0 = flatBufferBuilder.createFlattenable(this.fifthPreviewTemplate);
    int i1 = flatBufferBuilder.createFlattenable(this.firstPreviewTemplate);
    int i2 = flatBufferBuilder.createFlattenable(this.fourthPreviewTemplate);
    int i4 = flatBufferBuilder.createFlattenable(this.secondPreviewTemplate);
    int i5 = flatBufferBuilder.createFlattenable(this.sixthPreviewTemplate);
    int i6 = flatBufferBuilder.createFlattenable(this.thirdPreviewTemplate);
    // There are seven slots, 0 to 6, and the count must rise if a field is added.
    flatBufferBuilder.startObject(7);
    flatBufferBuilder.addReference(0, i0);
    flatBufferBuilder.addReference(1, i1);
    flatBufferBuilder.addReference(2, i2);
    flatBufferBuilder.addString(3, this.id);
    flatBufferBuilder.addReference(4, i4);
    flatBufferBuilder.addReference(5, i5);
    flatBufferBuilder.addReference(6, i6);
    // Returns this table's offset in the builder once all seven slots are set.
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    // Zero because writeToParcel writes no file descriptors.
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLTaggableActivity(Parcel parcel) {
    // Each template is read with its class's loader so readValue can rebuild the Parcelable named
    // in the stream; a template written as null returns null.
    this.fifthPreviewTemplate = (GraphQLTaggableActivityPreviewTemplate) parcel.readValue(GraphQLTaggableActivityPreviewTemplate.class.getClassLoader());
    this.firstPreviewTemplate = (GraphQLTaggableActivityPreviewTemplate) parcel.readValue(GraphQLTaggableActivityPreviewTemplate.class.getClassLoader());
    this.fourthPreviewTemplate = (GraphQLTaggableActivityPreviewTemplate) parcel.readValue(GraphQLTaggableActivityPreviewTemplate.class.getClassLoader());
    // The id is read fourth, between the fourth and second templates, mirroring writeToParcel;
    // reading it with readValue would misread the stream.
    this.id = parcel.readString();
    this.secondPreviewTemplate = (GraphQLTaggableActivityPreviewTemplate) parcel.readValue(GraphQLTaggableActivityPreviewTemplate.class.getClassLoader());
    this.sixthPreviewTemplate = (GraphQLTaggableActivityPreviewTemplate) parcel.readValue(GraphQLTaggableActivityPreviewTemplate.class.getClassLoader());
    this.thirdPreviewTemplate = (GraphQLTaggableActivityPreviewTemplate) parcel.readValue(GraphQLTaggableActivityPreviewTemplate.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Write order is alphabetical by field name and must stay identical to the Parcel
    // constructor's read order.
    parcel.writeValue(this.fifthPreviewTemplate);
    parcel.writeValue(this.firstPreviewTemplate);
    parcel.writeValue(this.fourthPreviewTemplate);
    parcel.writeString(this.id);
    parcel.writeValue(this.secondPreviewTemplate);
    parcel.writeValue(this.sixthPreviewTemplate);
    parcel.writeValue(this.thirdPreviewTemplate);
  }

  /**
   * Android reads this static CREATOR field when unparcelling, and it builds the concrete
   * GraphQLTaggableActivity.
   */
  public static final Parcelable.Creator<GraphQLTaggableActivity> CREATOR = new GeneratedGraphQLTaggableActivity$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLTaggableActivity(GeneratedGraphQLTaggableActivity$Builder builder) {
    // References are copied: a builder reused after build can be reassigned without touching this
    // model, but the template objects are shared.
    this.fifthPreviewTemplate = builder.fifthPreviewTemplate;
    this.firstPreviewTemplate = builder.firstPreviewTemplate;
    this.fourthPreviewTemplate = builder.fourthPreviewTemplate;
    this.id = builder.id;
    this.secondPreviewTemplate = builder.secondPreviewTemplate;
    this.sixthPreviewTemplate = builder.sixthPreviewTemplate;
    this.thirdPreviewTemplate = builder.thirdPreviewTemplate;
  }

  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // Values that are not visitable are skipped, including null, since instanceof is false for
    // null.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Throws the given exception as is; the cast to T is unchecked, so even a checked exception
    // passes without a throws clause.
    throw (T) thrown;
  }
}
