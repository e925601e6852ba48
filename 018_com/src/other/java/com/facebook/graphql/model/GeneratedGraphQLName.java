/*
 * Holds a name, made of its locale, its display text and an ordered list of name parts, and moves
 * it between JSON, a flat buffer and a Parcel. pack flattens every part before the three-slot
 * table and stores their offsets in slot 1, which initFromBuffer reads back into an immutable list
 * of GraphQLNamePart. accept visits each part when visitModel allows it and then calls
 * endVisitModel. The Parcel constructor reads locale, parts and text in the order writeToParcel
 * writes them.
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
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * THIS IS A GENERATED ENTITY ABSTRACT BASE CLASS!
 */
public abstract class GeneratedGraphQLName implements Parcelable, Flattenable,
    GraphQLVisitableModel, Cloneable {

  @Nullable
  @JsonGetter("locale")
  public String getLocale() {
    return this.locale;
  }

  @Nullable
  @JsonGetter("parts")
  public ImmutableList<GraphQLNamePart> getParts() {
    return this.parts;
  }

  @Nullable
  @JsonGetter("text")
  public String getText() {
    return this.text;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLNameDeserializer.FBJSON_FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Name;
  }
  @Override
  public int describeContents() {
    return 0;
  }

  @JsonProperty("locale")
  @Nullable
  private String locale;
  @JsonProperty("parts")
  @Nullable
  private ImmutableList<GraphQLNamePart> parts;
  @JsonProperty("text")
  @Nullable
  private String text;
  public int flags = 0;

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Parts are visited in list order only if visitModel returns true and the list is non-null;
    // endVisitModel runs in all cases.
    final boolean shouldVisitChildren = visitor.visitModel(this);
    if (shouldVisitChildren && this.getParts() != null) {
      for (GraphQLVisitableModel model : this.getParts()) {
        model.accept(visitor);
      }
    }
    visitor.endVisitModel(this);
  }

  public GeneratedGraphQLName() {
    this.locale = null;
    // Parts start as an empty list, so iterating getParts on a fresh instance yields no elements
    // instead of failing on null.
    this.parts = ImmutableList.of();
    this.text = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw GeneratedGraphQLName.<RuntimeException>sneakyThrow(e);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public void initFromBuffer(ByteBuffer buffer, int position) {
    this.locale = FlatBuffer.getString(buffer, position, 0);
    // Slot indices 0, 1 and 2 must stay aligned with the slots pack writes.
    this.parts = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 1, GraphQLNamePart.class));
    this.text = FlatBuffer.getString(buffer, position, 2);
  }

  /**
   * Writes this model's fields into the builder and returns the offset of the finished object.
   */
  public int pack(FlatBufferBuilder builder) {

    // Parts are packed into the builder before startObject opens this table, giving one offset per
    // part for slot 1.
    int[] partsOffset = builder.createModelOffsets(parts);
    builder.startObject(3);
    builder.addString(0, locale);

    builder.addOffsetArray(1, partsOffset);
    builder.addString(2, text);
    return builder.endObject();
  }
  @Override
  public void writeToParcel(Parcel dest, int flags) {

    dest.writeString(this.locale);
    // The part list sits between the two strings in the parcel, matching the order the Parcel
    // constructor reads.
    dest.writeList(this.parts);
    dest.writeString(this.text);
  }

  protected GeneratedGraphQLName(Parcel in) {
    this.locale = in.readString();
    // GraphQLNamePart's class loader lets readArrayList rebuild each part, and the result is
    // wrapped as an immutable list.
    this.parts = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNamePart.class.getClassLoader()));
    this.text = in.readString();
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<GraphQLName> CREATOR = new Parcelable.Creator<GraphQLName>() {
    @Override
    public GraphQLName createFromParcel(Parcel source) {
      return new GraphQLName(source);
    }

    @Override
    public GraphQLName[] newArray(int size) {
      return new GraphQLName[size];
    }
  };
}
