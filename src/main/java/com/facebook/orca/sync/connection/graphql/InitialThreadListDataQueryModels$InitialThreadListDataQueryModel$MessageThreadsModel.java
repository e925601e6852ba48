/*
 * Holds the count and sync sequence id of the message_threads connection. JSON fills it through
 * the registered deserializer, and a Parcel fills it through CREATOR. The Parcel constructor and
 * writeToParcel must keep the same order, int count then string id, since a parcel has no field
 * names. getJsonFields returns the deserializer's static field map, and accept reports the model
 * to a visitor without walking its fields.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The viewer's message threads as InitialThreadListDataQuery asks for them: how many there are
 * and the sync sequence id.
 */
@JsonDeserialize(using = InitialThreadListDataQueryModels_InitialThreadListDataQueryModel_MessageThreadsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel
    implements InitialThreadListDataQueryInterfaces$InitialThreadListDataQuery$MessageThreads, Cloneable {
  public static final Parcelable.Creator<InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel> CREATOR =
      new Parcelable.Creator<InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel>() {
        @Override
        public InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel createFromParcel(Parcel parcel) {
          return new InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel(parcel);
        }

        @Override
        public InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel[] newArray(int size) {
          return new InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel[size];
        }
      };

  /**
   * The deserializer finds this field by reflection under the name "count", so renaming it breaks
   * that lookup.
   */
  @JsonProperty("count")
  int count;
  @JsonProperty("sync_sequence_id")
  @Nullable
  String syncSequenceId;

  InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel() {
  }

  /**
   * Reads in the order writeToParcel wrote, count first and then the id; swapping either side
   * misreads the parcel.
   */
  private InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel(Parcel parcel) {
    this.count = parcel.readInt();
    this.syncSequenceId = parcel.readString();
  }

  @Override
  @Nullable
  public String getSyncSequenceId() {
    return syncSequenceId;
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeString(syncSequenceId);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy. The class implements Cloneable, so Object.clone does not throw here.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this static field loads the deserializer class, whose static block registers it with
    // the global cache.
    return InitialThreadListDataQueryModels_InitialThreadListDataQueryModel_MessageThreadsModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
}
