/*
 * Holds a template string and a list of GraphQLActivityTemplateToken children. It moves them
 * between Jackson JSON through the annotated fields and getters, FlatBuffers through pack and
 * loadFromBuffer, Android Parcels through writeToParcel and the Parcel constructor, and the
 * builder. Each writer and its reader must use the same field order, string first and tokens
 * second. accept walks only the tokens; the string is never visited.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLTaggableActivityPreviewTemplate
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("template_string")
  @Nullable
  private String templateString;
  @JsonProperty("template_tokens")
  @Nullable
  private ImmutableList<GraphQLActivityTemplateToken> templateTokens;

  @Nullable
  @JsonGetter("template_string")
  public String getTemplateString() {
    return this.templateString;
  }

  @Nullable
  @JsonGetter("template_tokens")
  public ImmutableList<GraphQLActivityTemplateToken> getTemplateTokens() {
    return this.templateTokens;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTaggableActivityPreviewTemplateDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TaggableActivityPreviewTemplate;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Each token that is a GraphQLVisitableModel has its accept run in list order, so the
      // visitor sees every token's subtree before afterVisitModel runs on this model.
      visitChildren(modelVisitor, this.templateTokens);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLTaggableActivityPreviewTemplate() {
    this.templateString = null;
    // Starts as an empty list rather than null, so a model created this way returns an empty list
    // from getTemplateTokens.
    this.templateTokens = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // rethrow never returns normally; the throw in front of it only gives the compiler a thrown
      // value for this path.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 1 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.templateString = FlatBuffer.getString(customBuffer, customOffset, 0);
    // Slot 1 is read as a list of GraphQLActivityTemplateToken models and passed through
    // ImmutableListHelper.toImmutableList.
    this.templateTokens = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 1, GraphQLActivityTemplateToken.class));
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    int[] i1 = flatBufferBuilder.createModelOffsets(this.templateTokens);
    // The argument 2 is the slot count; adding a field means raising it and using index 2 in both
    // pack and loadFromBuffer.
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addString(0, this.templateString);
    flatBufferBuilder.addReferences(1, i1);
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
  protected GeneratedGraphQLTaggableActivityPreviewTemplate(Parcel parcel) {
    this.templateString = parcel.readString();
    // readArrayList returns a plain ArrayList whose elements are loaded with
    // GraphQLActivityTemplateToken's class loader; toImmutableList turns it into the field's
    // ImmutableList type.
    this.templateTokens = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActivityTemplateToken.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.templateString);
    // writeList records the list size and then each token with a type tag, which readArrayList
    // reads back in the same order.
    parcel.writeList(this.templateTokens);
  }

  public static final Parcelable.Creator<GraphQLTaggableActivityPreviewTemplate> CREATOR = new GeneratedGraphQLTaggableActivityPreviewTemplate$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLTaggableActivityPreviewTemplate(GeneratedGraphQLTaggableActivityPreviewTemplate$Builder builder) {
    this.templateString = builder.templateString;
    // The string is copied as is, so null stays null; for example, a builder given only
    // setTemplateString("x") yields templateString "x" and an empty token list.
    this.templateTokens = builder.templateTokens == null ? ImmutableList.<GraphQLActivityTemplateToken>of() : builder.templateTokens;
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
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown without
    // being declared or wrapped.
    throw (T) thrown;
  }
}
