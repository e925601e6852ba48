/*
 * Models one group member node that wraps an optional profile-picture model, and moves it between
 * JSON, a Parcel and a builder. The nested picture is parcelled as its own Parcelable, so
 * unparcelling depends on the picture class's CREATOR. A visitor passed to accept descends into
 * the picture only when it asks to and the picture exists, and afterVisitModel always follows.
 */
package com.facebook.groups.feed.protocol;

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

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel implements FetchGroupInformationGraphQLInterfaces$GroupHeaderInformation$GroupMembers$Nodes, Cloneable {
  public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel> CREATOR = new Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel>() {
    @Override
    public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel createFromParcel(Parcel parcel) {
      return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel(parcel);
    }

    @Override
    public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel[] newArray(int size) {
      return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel[size];
    }
  };

  /**
   * Not parcelled, so CREATOR-built instances start at 0; clone copies it along with
   * profilePicture.
   */
  public int modelState = 0;

  @Nullable
  @JsonProperty("profile_picture")
  final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel$ProfilePictureModel profilePicture;

  
  /**
   * Private, so it is reached only from inside the class or by reflection; profilePicture takes
   * whatever a new builder holds.
   */
  private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel() {
    this(new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel$Builder());
  }

  private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel(Parcel parcel) {
    // The picture class's loader is passed so readParcelable can resolve the class name written by
    // writeParcelable; a null picture written there reads back as null.
    this.profilePicture = ((FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel$ProfilePictureModel)parcel.readParcelable(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel$ProfilePictureModel.class.getClassLoader()));
  }

  
  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable records the class name before the picture's own data, or a null marker when
    // profilePicture is null, which is what the Parcel constructor reads back.
    parcel.writeParcelable(this.profilePicture, flags);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone shares the same profilePicture instance with the original.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  
  private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel$Builder builder) {
    this.profilePicture = builder.profilePicture;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModel_NodesModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Node type reported to callers, while the nested picture reports Image.
    return GraphQLObjectType.ObjectType.User;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The && short-circuits, so visitModel is always called, and a false result or a null picture
    // skips the child; for example visitModel returning true with a picture present calls
    // visitModel then afterVisitModel on the picture, then afterVisitModel here.
    if ((visitor.visitModel(this)) && (this.profilePicture != null)) {
      this.profilePicture.accept(visitor);
    }

    visitor.afterVisitModel(this);
  }

  // Throws any throwable on without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
 }
