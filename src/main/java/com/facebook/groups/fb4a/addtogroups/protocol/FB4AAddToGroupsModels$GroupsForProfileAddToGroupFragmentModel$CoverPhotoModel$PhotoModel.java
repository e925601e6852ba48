/*
 * Holds a cover photo's id and its nested profile-photo model, which carries the image uri. Both
 * fields are nullable. JSON fills them through the generated classes named in the annotations, the
 * parcel holds the id string followed by the nested model, and visitors see them in that order.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModelSerializer.class)
@JsonDeserialize(using = FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel implements FB4AAddToGroupsInterfaces$GroupsForProfileAddToGroupFragment$CoverPhoto$Photo, Cloneable {
  /**
   * Rebuilds photo models when a CoverPhotoModel parcel is read.
   */
  public static final Parcelable.Creator<FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel> CREATOR = new Parcelable.Creator<FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel>() {
    @Override
    public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel createFromParcel(Parcel parcel) {
      return new FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel(parcel);
    }

    @Override
    public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel[] newArray(int size) {
      return new FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * The JSON key here is camelCase "profilePhoto", unlike the snake_case keys of the page-info
   * model.
   */
  @JsonProperty("profilePhoto")
  @Nullable
  FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel profilePhoto;

  public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel getProfilePhoto() {
    return profilePhoto;
  }

  protected FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel(Parcel parcel) {
    // The id comes first and the nested model second, matching writeToParcel; swapping the order
    // would read the id bytes as a parcelable.
    this.id = parcel.readString();
    // The nested class's loader lets readParcelable find its creator; a null written for the
    // nested model reads back as null.
    this.profilePhoto = (FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel) parcel.readParcelable(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    // The caller's flags are passed on to the nested write.
    parcel.writeParcelable(profilePhoto, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy; the clone shares the nested profile-photo model with this one.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns this model's deserializer field map.
    return FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The id goes in as a string field and the profile photo as a nested model, so a visitor can
    // descend into it; afterVisitModel always follows.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("profilePhoto", "profilePhoto", profilePhoto, this);
    }
    visitor.afterVisitModel(this);
  }
}
