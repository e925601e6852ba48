/*
 * Top-level result of the initial thread-list query, holding only the optional message_threads
 * child. It nests that child in a Parcel as one parcelable and walks it during visits, so parcels
 * and visitors both reach the count and sync sequence id through this object. JSON field names
 * resolve through the registered deserializer's static map.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The answer of InitialThreadListDataQuery: the viewer's message threads connection.
 */
@JsonDeserialize(using = InitialThreadListDataQueryModels_InitialThreadListDataQueryModelDeserializer.class)
@AutoGenJsonDeserializer
public final class InitialThreadListDataQueryModels$InitialThreadListDataQueryModel
    implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<InitialThreadListDataQueryModels$InitialThreadListDataQueryModel> CREATOR =
      new Parcelable.Creator<InitialThreadListDataQueryModels$InitialThreadListDataQueryModel>() {
        @Override
        public InitialThreadListDataQueryModels$InitialThreadListDataQueryModel createFromParcel(Parcel parcel) {
          return new InitialThreadListDataQueryModels$InitialThreadListDataQueryModel(parcel);
        }

        @Override
        public InitialThreadListDataQueryModels$InitialThreadListDataQueryModel[] newArray(int size) {
          return new InitialThreadListDataQueryModels$InitialThreadListDataQueryModel[size];
        }
      };

  /**
   * Null when the response has no message_threads; getMessageThreads and accept both allow for
   * that.
   */
  @JsonProperty("message_threads")
  @Nullable
  InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel messageThreads;

  InitialThreadListDataQueryModels$InitialThreadListDataQueryModel() {
  }

  private InitialThreadListDataQueryModels$InitialThreadListDataQueryModel(Parcel parcel) {
    // The child's class loader lets readParcelable find its CREATOR, and a null written by
    // writeParcelable reads back as null.
    this.messageThreads = parcel.readParcelable(
        InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel.class.getClassLoader());
  }

  @Nullable
  public InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel getMessageThreads() {
    return messageThreads;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes the child's class name and contents, or a null marker, so the Parcel constructor can
    // rebuild it.
    parcel.writeParcelable(messageThreads, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return InitialThreadListDataQueryModels_InitialThreadListDataQueryModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the child is skipped, so the visitor never sees the count or
    // sequence id.
    if (visitor.visitModel(this)) {
      if (messageThreads != null) {
        messageThreads.accept(visitor);
      }
    }
    // Runs whether or not the child was visited, so every visitModel call is paired with an
    // afterVisitModel.
    visitor.afterVisitModel(this);
  }
}
