/*
 * Holds the uri of a cover photo's profile-photo image, the deepest level of a group's cover photo
 * data. The generated deserializer fills the single nullable string from JSON, the parcel form is
 * that one string, and visitors are offered it under the name "uri".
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

@JsonSerialize(using = FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModel_ProfilePhotoModelSerializer.class)
@JsonDeserialize(using = FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModel_ProfilePhotoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel implements FB4AAddToGroupsInterfaces$GroupsForProfileAddToGroupFragment$CoverPhoto$Photo$ProfilePhoto, Cloneable {
  /**
   * Creator that nested PhotoModel parcels rely on when they read this object back.
   */
  public static final Parcelable.Creator<FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel> CREATOR = new Parcelable.Creator<FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel>() {
    @Override
    public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel createFromParcel(Parcel parcel) {
      return new FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel(parcel);
    }

    @Override
    public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel[] newArray(int size) {
      return new FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel[size];
    }
  };
  /**
   * The only state of the model; a null value stays null through parcel and clone.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;

  public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel() {
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  protected FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel(Parcel parcel) {
    // readString returns null for a null written by writeString, so a missing uri survives the
    // round trip.
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // One string is the whole parcel form; adding a field needs a matching read in the constructor
    // at the same position.
    parcel.writeString(uri);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy shares the same uri string, and since strings can't change, the shallow copy acts
    // as a full one.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the field map kept by this model's deserializer.
    return FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModel_ProfilePhotoModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // afterVisitModel runs even when visitModel declines the uri field.
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
