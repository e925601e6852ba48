/*
 * Holds one participant of a thread: its object type, email and nested actor. JSON maps the keys
 * __type__, email and actor onto the fields, and the builder fills them directly. A Parcel carries
 * them in type, email, actor order, with the actor written as a nested parcelable. accept walks
 * the three fields for a visitor and hands the actor over as a child model.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ThreadQueriesModels_ParticipantInfoModelSerializer.class)
@JsonDeserialize(using = ThreadQueriesModels_ParticipantInfoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ThreadQueriesModels$ParticipantInfoModel implements ThreadQueriesInterfaces$ParticipantInfo, Cloneable {
  /**
   * Android finds this public static field by the name CREATOR when unparcelling, so it must keep
   * that name.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$ParticipantInfoModel> CREATOR = new ThreadQueriesModels$ParticipantInfoModel$1();
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("email")
  @Nullable
  String email;
  @JsonProperty("actor")
  @Nullable
  ThreadQueriesModels$ParticipantInfoModel$ActorModel actor;

  public ThreadQueriesModels$ParticipantInfoModel() {
  }

  ThreadQueriesModels$ParticipantInfoModel(ThreadQueriesModels$ParticipantInfoModel$Builder builder) {
    this.graphqlObjectType = builder.graphqlObjectType;
    this.email = builder.email;
    this.actor = builder.actor;
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public String getEmail() {
    return email;
  }

  @Nullable
  public ThreadQueriesModels$ParticipantInfoModel$ActorModel getActor() {
    return actor;
  }

  /** Entry point of the parcel creator; the byte is ignored. */
  ThreadQueriesModels$ParticipantInfoModel(Parcel parcel, byte unused) {
    this(parcel);
  }

  protected ThreadQueriesModels$ParticipantInfoModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.email = parcel.readString();
    // readParcelable uses the actor class's own CREATOR for the nested actor, so the actor's
    // fields come back in the actor's own order.
    this.actor = (ThreadQueriesModels$ParticipantInfoModel$ActorModel) parcel.readParcelable(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Must stay in the order the Parcel constructor reads: type, email, actor.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(email);
    parcel.writeParcelable(actor, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy. The clone shares the same actor object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ThreadQueriesModels_ParticipantInfoModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("email", "email", email, this);
      // The actor is handed over as a nested model field and may be null.
      visitor.visitModelField("actor", "actor", actor, this);
    }
    // Called whether or not visitModel accepted this model.
    visitor.afterVisitModel(this);
  }
}
