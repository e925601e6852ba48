/*
 * Holds open graph metadata, made of an owner user id, a title and a list of currency-quantity
 * prices, and moves it between JSON, a flat buffer and a Parcel. pack turns the price list into an
 * array of offsets before it starts the three-slot table, and initFromBuffer reads the list from
 * slot 1 back into an immutable list. accept visits each price only when visitModel allows it. The
 * parcel path writes the list with writeList and reads it with readArrayList under the price
 * class's loader.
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
public abstract class GeneratedGraphQLOpenGraphMetadata implements Parcelable, Flattenable,
    GraphQLVisitableModel, Cloneable {

  @Nullable
  @JsonGetter("owner_user_id")
  public String getOwnerUserId() {
    return this.ownerUserId;
  }

  @Nullable
  @JsonGetter("prices")
  public ImmutableList<GraphQLCurrencyQuantity> getPrices() {
    return this.prices;
  }

  @Nullable
  @JsonGetter("title")
  public String getTitle() {
    return this.title;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLOpenGraphMetadataDeserializer.FBJSON_FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.OpenGraphMetadata;
  }
  @Override
  public int describeContents() {
    return 0;
  }

  @JsonProperty("owner_user_id")
  @Nullable
  private String ownerUserId;
  @JsonProperty("prices")
  @Nullable
  private ImmutableList<GraphQLCurrencyQuantity> prices;
  @JsonProperty("title")
  @Nullable
  private String title;
  public int flags = 0;

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    final boolean shouldVisitChildren = visitor.visitModel(this);
    // Both a true visitor answer and a non-null list are needed; an empty list visits nothing, but
    // afterVisitModel still runs.
    if (shouldVisitChildren && this.getPrices() != null) {
      for (GraphQLVisitableModel model : this.getPrices()) {
        model.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLOpenGraphMetadata() {
    this.ownerUserId = null;
    // Prices default to an empty list rather than null, while both strings default to null.
    this.prices = ImmutableList.of();
    this.title = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw GeneratedGraphQLOpenGraphMetadata.<RuntimeException>sneakyThrow(e);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public void initFromBuffer(ByteBuffer buffer, int position) {
    this.ownerUserId = FlatBuffer.getString(buffer, position, 0);
    // The model list from slot 1 is converted to an ImmutableList so the field keeps its declared
    // type.
    this.prices = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 1, GraphQLCurrencyQuantity.class));
    this.title = FlatBuffer.getString(buffer, position, 2);
  }

  /**
   * Writes this model's fields into the builder and returns the offset of the finished object.
   */
  public int pack(FlatBufferBuilder builder) {

    // Each price is packed before startObject, giving one offset per element; addReferences then
    // stores them as the vector in slot 1.
    int[] pricesOffset = builder.createModelOffsets(prices);
    builder.startObject(3);
    builder.addString(0, ownerUserId);

    builder.addReferences(1, pricesOffset);
    builder.addString(2, title);
    return builder.endObject();
  }
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.ownerUserId);
    // The list is written between the two strings, so the constructor must read it back at the
    // same position.
    dest.writeList(this.prices);
    dest.writeString(this.title);
  }

  protected GeneratedGraphQLOpenGraphMetadata(Parcel in) {
    this.ownerUserId = in.readString();
    // The price class's loader lets readArrayList rebuild the elements, and the result is wrapped
    // as an immutable list.
    this.prices = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCurrencyQuantity.class.getClassLoader()));
    this.title = in.readString();
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<GraphQLOpenGraphMetadata> CREATOR = new Parcelable.Creator<GraphQLOpenGraphMetadata>() {
    @Override
    public GraphQLOpenGraphMetadata createFromParcel(Parcel source) {
      return new GraphQLOpenGraphMetadata(source);
    }

    @Override
    public GraphQLOpenGraphMetadata[] newArray(int size) {
      return new GraphQLOpenGraphMetadata[size];
    }
  };
}
