/*
 * Holds a single has-next-page flag for a page of message threads and converts it between JSON
 * through the generated serializer and deserializer, an Android Parcel, a one-slot flat buffer
 * table and its Builder. In every form the flag is stored as a byte, 1 for true and 0 for false,
 * and each reader treats any byte other than 1 as false.
 */
package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@FragmentModelWithoutBridge
@JsonDeserialize(using=ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel_PageInfoModelDeserializer.class)
@JsonSerialize(using=ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel implements Flattenable, ThreadQueriesInterfaces$ThreadListQuery$MessageThreads$PageInfo, Cloneable {
  /**
   * createFromParcel passes the parcel to the private constructor, which reads back the single
   * byte writeToParcel wrote.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel>() {
    public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel createFromParcel(Parcel source) {
      return new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel(source);
    }

    // Returns an array of nulls of the requested length.
    public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel[] newArray(int size) {
      return new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel[size];
    }
  };

  public int flags = 0;

  @JsonProperty("has_next_page")
  boolean hasNextPage;

  /**
   * Delegates to the Builder constructor with a fresh Builder, so hasNextPage starts as whatever
   * that Builder holds.
   */
  public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel() {
    this(new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel$Builder());
  }

  public final boolean getHasNextPage() {
    return this.hasNextPage;
  }

  /**
   * No special objects are written, so the content flags are 0.
   */
  @Override
  public final int describeContents() { return 0; }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeByte((byte) (this.hasNextPage ? 1 : 0));
  }

  /**
   * Object.clone gives a shallow copy; with only a boolean and an int field, the copy shares no
   * objects with this one.
   */
  @Override
  public final Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Any byte other than 1 reads as false.
   */
  private ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel(Parcel parcel) {
    this.hasNextPage = parcel.readByte() == 1;
  }

  private ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel$Builder builder) {
    this.hasNextPage = builder.hasNextPage;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel_PageInfoModelDeserializer.jsonFieldMap;
  }

  public final int getGraphQLType() {
    return 664;
  }

  /**
   * There are no nested models, so the visitor sees only this object, and the boolean visitModel
   * returns is not used.
   */
  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
  }

  /**
   * A one-slot table whose slot 0 holds the flag byte; readFromBuffer must read the same index.
   */
  public final int pack(FlatBufferBuilder flatBufferBuilder) {
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addByte(0, (byte) (this.hasNextPage ? 1 : 0));
    return flatBufferBuilder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer buffer, int offset) {
    this.hasNextPage = buffer.getByte(offset, 0) == 1;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets the throwable pass out unchanged without a throws clause for its
    // real type.
    throw (T) thrown;
  }
}
