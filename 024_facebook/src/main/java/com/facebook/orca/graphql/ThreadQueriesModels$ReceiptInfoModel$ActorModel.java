/*
 * Describes an actor by id and object type only, with no nested models, and converts it between
 * JSON, Android parcels and a flat buffer. Parcels hold the type then the id. The flat buffer
 * holds the id in slot 0 and the type's name string in slot 1, so each reader follows its own
 * writer. The type is rebuilt from its name on a buffer read, getPrimaryKey returns the id, and
 * accept reports only this model.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_ReceiptInfoModel_ActorModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ReceiptInfoModel_ActorModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ReceiptInfoModel$ActorModel implements ThreadQueriesInterfaces$ReceiptInfo$Actor, Cloneable, Flattenable {

  /**
   * Filled from the JSON key __type__. Parcels store it as a parcelable, and the flat buffer
   * stores only its name.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  @JsonProperty("id")
  @Nullable
  String id;

  public int flatBufferOffset = 0;

  public ThreadQueriesModels$ReceiptInfoModel$ActorModel() {
    // Takes both fields from a fresh builder, so their starting values are whatever that builder
    // holds.
    this(new ThreadQueriesModels$ReceiptInfoModel$ActorModel$Builder());
  }

  @Nullable
  public final String getId() {
    return id;
  }

  private ThreadQueriesModels$ReceiptInfoModel$ActorModel(ThreadQueriesModels$ReceiptInfoModel$ActorModel$Builder parcel$Builder) {
    graphqlObjectType = parcel$Builder.graphqlObjectType;
    id = parcel$Builder.id;
  }

  public static final Parcelable.Creator<ThreadQueriesModels$ReceiptInfoModel$ActorModel> CREATOR =
      new Parcelable.Creator<ThreadQueriesModels$ReceiptInfoModel$ActorModel>() {
        public ThreadQueriesModels$ReceiptInfoModel$ActorModel createFromParcel(Parcel in) {
          return new ThreadQueriesModels$ReceiptInfoModel$ActorModel(in);
        }

        public ThreadQueriesModels$ReceiptInfoModel$ActorModel[] newArray(int size) {
          return new ThreadQueriesModels$ReceiptInfoModel$ActorModel[size];
        }
   };

  private ThreadQueriesModels$ReceiptInfoModel$ActorModel(Parcel in) {

    // The type is read before the id because writeToParcel writes it first.
    graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());

    id = in.readString();

  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {

    out.writeParcelable(graphqlObjectType, flags);

    // Parcel.writeString accepts null, so a missing id reads back as null.
    out.writeString(id);
  }

  @Override
  public final Object clone() {
    try {
      // Shallow copy: the clone shares the same GraphQLObjectType instance.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  public final String getPrimaryKey() {
    // The id doubles as the primary key, so it is null whenever the id is.
    return id;
  }


  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return ThreadQueriesModels_ReceiptInfoModel_ActorModelDeserializer.graphQLFieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    // Returns 3, the same number the participant actor model returns, so the number alone does not
    // tell the two classes apart.
    return 3;
  }


  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is ignored because there are no children to descend into.
    visitor.visitModel(this);
  }

  public final int packIntoBuffer(FlatBufferBuilder builder) {
    int field_offset$0;
    int field_offset$1;
    field_offset$0 = builder.createString(id);
    // Only the type's name is written, or null when there is no type; both strings are created
    // before startObject opens the table.
    field_offset$1 = builder.createString(graphqlObjectType != null ? graphqlObjectType.getName() : null);
    // Two slots: id 0, type name 1, matching readFromBuffer.
    builder.startObject(2);
    builder.addReference(0, field_offset$0);
    builder.addReference(1, field_offset$1);
    return builder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer buffer, int bufferOffset) {
    id = buffer.getString(bufferOffset, 0);
    // the object type is stored by its name
    String typeName = buffer.getString(bufferOffset, 1);
    // When slot 1 holds no string, graphqlObjectType keeps its current value instead of being
    // cleared.
    if (typeName != null) {
      graphqlObjectType = new GraphQLObjectType(typeName);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the throwable is rethrown unchanged; the declared
    // return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
