/*
 * Immutable model of one edit action with its id, url, time and message, built either from a
 * builder or from a Parcel. The annotated serializer and deserializer classes handle JSON.
 * writeToParcel and the Parcel constructor must keep the same field order. A visitor first visits
 * this model, then the message only if the visitor asks to go deeper, and always finishes with
 * afterVisitModel.
 */
package com.facebook.ui.edithistory.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Model generated from a GraphQL query.
 *     fragment EditActionFragment on EditAction {
 *         id,
 *         url,
 *         time,
 *         message
 *     }
 */
@JsonDeserialize(using = FetchEditHistoryGraphQLModels_EditActionFragmentModelDeserializer.class)
@JsonSerialize(using = FetchEditHistoryGraphQLModels_EditActionFragmentModelSerializer.class)

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchEditHistoryGraphQLModels$EditActionFragmentModel implements FetchEditHistoryGraphQLInterfaces$EditActionFragment, Cloneable {
  /**
   * Rebuilds instances through the private Parcel constructor, which reads fields in the order
   * writeToParcel wrote them; newArray only allocates a typed array of the requested size.
   */
  public static final Parcelable.Creator<FetchEditHistoryGraphQLModels$EditActionFragmentModel> CREATOR = new Parcelable.Creator<FetchEditHistoryGraphQLModels$EditActionFragmentModel>() {
    public FetchEditHistoryGraphQLModels$EditActionFragmentModel createFromParcel(Parcel parcel) {
      return new FetchEditHistoryGraphQLModels$EditActionFragmentModel(parcel);
    }

    public FetchEditHistoryGraphQLModels$EditActionFragmentModel[] newArray(int size) {
      return new FetchEditHistoryGraphQLModels$EditActionFragmentModel[size];
    }
  };
  public int cachedHashCode = 0;

  @JsonProperty("id")
  @Nullable
  final String id;

  @JsonProperty("url")
  @Nullable
  final String url;

  @JsonProperty("time")
  final long time;

  @JsonProperty("message")
  @Nullable
  final CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel message;

  /**
   * Every field takes its value from a freshly made builder, so an instance made this way holds
   * that builder's defaults.
   */
  private FetchEditHistoryGraphQLModels$EditActionFragmentModel() {
    this(new FetchEditHistoryGraphQLModels$EditActionFragmentModel$Builder());
  }

  @Nullable
  public String getId() {
    return this.id;
  }

  public long getTime() {
    return this.time;
  }

  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel getMessage() {
    return this.message;
  }

  /**
   * Returns the deserializer's static map, so all instances share one map.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchEditHistoryGraphQLModels_EditActionFragmentModelDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.EditAction;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * This order (id, url, time, message) is the wire format; the Parcel constructor reads in
   * exactly this order, and changing one side alone misreads every later field.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.id);
    parcel.writeString(this.url);
    parcel.writeLong(this.time);
    parcel.writeParcelable(this.message, flags);
  }

  private FetchEditHistoryGraphQLModels$EditActionFragmentModel(Parcel source) {
    this.id = source.readString();
    this.url = source.readString();
    this.time = source.readLong();
    // The nested model's own class loader lets the Parcel resolve its class.
    this.message = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) source.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
  }

  private FetchEditHistoryGraphQLModels$EditActionFragmentModel(FetchEditHistoryGraphQLModels$EditActionFragmentModel$Builder builder) {
    this.id = builder.id;
    this.url = builder.url;
    this.time = builder.time;
    this.message = builder.message;
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the same message object; the catch
   * turns the checked exception Object.clone declares into an unchecked throw.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * visitModel decides whether to descend into message; afterVisitModel runs in every case, even
   * when message is null or the visitor declines.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this) && this.message != null) {
      this.message.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable propagates unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
