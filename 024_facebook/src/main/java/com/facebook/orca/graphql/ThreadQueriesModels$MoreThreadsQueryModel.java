/*
 * Holds the result of a query whose single field, message_threads, is a nested model, and converts
 * it between JSON, Android parcels and a flat buffer. Each path carries only that one nested
 * model. writeToParcel and the Parcel constructor write and read it as one parcelable, and
 * packIntoBuffer stores its offset in slot 0, which readFromBuffer reads back. accept hands a
 * visitor this model first, then the nested model when the visitor returns true and the field is
 * set.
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
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_MoreThreadsQueryModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MoreThreadsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MoreThreadsQueryModel implements ThreadQueriesInterfaces$MoreThreadsQuery, Cloneable, Flattenable {

  @JsonProperty("message_threads")
  @Nullable
  ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel messageThreads;

  public int flatBufferOffset = 0;

  /**
   * Copies messageThreads from a fresh builder, so a model made this way starts with whatever
   * value that builder holds.
   */
  public ThreadQueriesModels$MoreThreadsQueryModel() {
    this(new ThreadQueriesModels$MoreThreadsQueryModel$Builder());
  }

  @Nullable
  public final ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel getMessageThreads() {
    return messageThreads;
  }

  private ThreadQueriesModels$MoreThreadsQueryModel(ThreadQueriesModels$MoreThreadsQueryModel$Builder parcel$Builder) {
    messageThreads = parcel$Builder.messageThreads;
  }

  public static final Parcelable.Creator<ThreadQueriesModels$MoreThreadsQueryModel> CREATOR =
      new Parcelable.Creator<ThreadQueriesModels$MoreThreadsQueryModel>() {
        public ThreadQueriesModels$MoreThreadsQueryModel createFromParcel(Parcel in) {
          return new ThreadQueriesModels$MoreThreadsQueryModel(in);
        }

        public ThreadQueriesModels$MoreThreadsQueryModel[] newArray(int size) {
          return new ThreadQueriesModels$MoreThreadsQueryModel[size];
        }
   };

  private ThreadQueriesModels$MoreThreadsQueryModel(Parcel in) {

    // Must match writeToParcel, which writes only this one value; it is read with the nested
    // class's loader, and a null written there reads back as null.
    messageThreads = (ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel) in.readParcelable(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel.class.getClassLoader());

  }

  @Override
  public final int describeContents() {
    // Zero means no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {

    out.writeParcelable(messageThreads, flags);
  }

  @Override
  public final Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same nested messageThreads
      // instance.
      return super.clone();
    } catch (Throwable thrown) {
      // The class implements Cloneable, so Object.clone has no cause to throw here; anything
      // thrown is passed on as is, without being wrapped.
      throw sneakyThrow(thrown);
    }
  }


  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Returns the static map held by the deserializer class, so every instance shares one map.
    return ThreadQueriesModels_MoreThreadsQueryModelDeserializer.graphQLFieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    return 1163;
  }


  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true; a false result ends the walk at this
    // node.
    if (visitor.visitModel(this)) {
      if (getMessageThreads() != null) {
        getMessageThreads().accept(visitor);
      }
    }
  }

  public final int packIntoBuffer(FlatBufferBuilder builder) {
    int field_offset$0;
    // The child table is built and its offset kept before startObject opens this table, because
    // only offsets are added into an open table.
    field_offset$0 = builder.createFlattenable(getMessageThreads());
    builder.startObject(1);
    // Slot 0 must match the slot readFromBuffer reads.
    builder.addReference(0, field_offset$0);
    return builder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer buffer, int bufferOffset) {
    // Reads slot 0 of the table at bufferOffset back as the named nested class.
    messageThreads = buffer.getFlattenable(bufferOffset, 0, ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel.class);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so it never fails and the original
    // throwable propagates; the RuntimeException return type only lets callers write throw
    // sneakyThrow(...), and the method never returns normally.
    throw (T) thrown;
  }
}
