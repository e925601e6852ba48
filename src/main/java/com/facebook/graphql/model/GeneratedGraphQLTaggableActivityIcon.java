/*
 * Base model for an icon with four nullable fields: a terms connection, a large icon image, an id
 * string and an image. The same fields move through JSON via the Jackson annotations, a flatbuffer
 * table via pack and loadFromBuffer, an Android Parcel via writeToParcel and the Parcel
 * constructor, and the builder constructor; each path lists them in the order allTerms,
 * iconImageLarge, id, image. accept offers the three model-valued fields to the visitor through
 * visitChild, but never the id.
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
public abstract class GeneratedGraphQLTaggableActivityIcon
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("all_terms")
  @Nullable
  private GraphQLTaggableActivityIconAllTermsConnection allTerms;
  @JsonProperty("icon_image_large")
  @Nullable
  private GraphQLImage iconImageLarge;
  @JsonProperty("id")
  @Nullable
  private String id;
  @JsonProperty("image")
  @Nullable
  private GraphQLImage image;

  @Nullable
  @JsonGetter("all_terms")
  public GraphQLTaggableActivityIconAllTermsConnection getAllTerms() {
    return this.allTerms;
  }

  @Nullable
  @JsonGetter("icon_image_large")
  public GraphQLImage getIconImageLarge() {
    return this.iconImageLarge;
  }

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

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Static map from the deserializer class, the same object for every instance.
    return GraphQLTaggableActivityIconDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TaggableActivityIcon;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Order is allTerms, iconImageLarge, image; a null field is passed over because instanceof
      // is false for null.
      visitChild(modelVisitor, this.allTerms);
      visitChild(modelVisitor, this.iconImageLarge);
      visitChild(modelVisitor, this.image);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLTaggableActivityIcon() {
    this.allTerms = null;
    this.iconImageLarge = null;
    this.id = null;
    this.image = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies field references, so the clone shares the terms connection and both
      // images with this model.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 3 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // getModel reads a slot and builds it as the given class; slots 1 and 3 are both GraphQLImage,
    // so swapping them here or in pack would exchange the two images without any type error.
    this.allTerms = FlatBuffer.getModel(customBuffer, customOffset, 0, GraphQLTaggableActivityIconAllTermsConnection.class);
    this.iconImageLarge = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLImage.class);
    this.id = FlatBuffer.getString(customBuffer, customOffset, 2);
    this.image = FlatBuffer.getModel(customBuffer, customOffset, 3, GraphQLImage.class);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Offsets are named by slot, so there is no i2: id needs no offset here, since addString takes
    // the String itself.
    int i0 = flatBufferBuilder.createFlattenable(this.allTerms);
    int i1 = flatBufferBuilder.createFlattenable(this.iconImageLarge);
    int i3 = flatBufferBuilder.createFlattenable(this.image);
    // 4 is the slot count, one per field.
    flatBufferBuilder.startObject(4);
    flatBufferBuilder.addReference(0, i0);
    flatBufferBuilder.addReference(1, i1);
    flatBufferBuilder.addString(2, this.id);
    flatBufferBuilder.addReference(3, i3);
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
  protected GeneratedGraphQLTaggableActivityIcon(Parcel parcel) {
    // readValue reads the type tag written by writeValue, so a null field reads back as null; the
    // class loader lets Parcel find the model class.
    this.allTerms = (GraphQLTaggableActivityIconAllTermsConnection) parcel.readValue(GraphQLTaggableActivityIconAllTermsConnection.class.getClassLoader());
    this.iconImageLarge = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.id = parcel.readString();
    this.image = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeValue writes a null marker for a null field, so any of these may be null; id goes
    // through writeString, which also accepts null.
    parcel.writeValue(this.allTerms);
    parcel.writeValue(this.iconImageLarge);
    parcel.writeString(this.id);
    parcel.writeValue(this.image);
  }

  public static final Parcelable.Creator<GraphQLTaggableActivityIcon> CREATOR = new GeneratedGraphQLTaggableActivityIcon$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLTaggableActivityIcon(GeneratedGraphQLTaggableActivityIcon$Builder builder) {
    // References are copied as they are, so the model and the builder share the same child
    // objects, and null stays null.
    this.allTerms = builder.allTerms;
    this.iconImageLarge = builder.iconImageLarge;
    this.id = builder.id;
    this.image = builder.image;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // A null child fails instanceof too, so it is skipped without a separate null check.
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
    // Called only from clone; T is inferred as RuntimeException there, so the checked exception
    // leaves without being declared.
    throw (T) thrown;
  }
}
