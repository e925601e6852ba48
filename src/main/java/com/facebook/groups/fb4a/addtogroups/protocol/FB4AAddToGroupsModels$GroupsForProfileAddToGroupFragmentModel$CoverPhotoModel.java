/*
 * Wraps a group's cover photo as a single nullable photo model, the top of the chain that runs
 * from cover photo to photo to profile photo to uri. It moves through JSON by the generated
 * classes, through a parcel as one nested parcelable, and through visitors as one model field.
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

@JsonSerialize(using = FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModelSerializer.class)
@JsonDeserialize(using = FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel implements FB4AAddToGroupsInterfaces$GroupsForProfileAddToGroupFragment$CoverPhoto, Cloneable {
  /**
   * The platform uses this creator when a CoverPhotoModel is read from a parcel.
   */
  public static final Parcelable.Creator<FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel> CREATOR = new Parcelable.Creator<FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel>() {
    @Override
    public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel createFromParcel(Parcel parcel) {
      return new FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel(parcel);
    }

    @Override
    public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel[] newArray(int size) {
      return new FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel[size];
    }
  };
  /**
   * May be null; nothing here replaces a null with a default.
   */
  @JsonProperty("photo")
  @Nullable
  FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel photo;

  public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel() {
  }

  @Override
  @Nullable
  public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel getPhoto() {
    return photo;
  }

  protected FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel(Parcel parcel) {
    // Reads the one nested parcelable written by writeToParcel, using the photo class's loader; a
    // null photo comes back as null.
    this.photo = (FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel) parcel.readParcelable(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This is the only write, so the parcel form and the constructor must change together when a
    // field is added.
    parcel.writeParcelable(photo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy; the clone shares the photo model.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns this model's deserializer field map.
    return FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // One model field is offered; afterVisitModel runs whether or not visitModel allowed it.
      visitor.visitModelField("photo", "photo", photo, this);
    }
    visitor.afterVisitModel(this);
  }
}
