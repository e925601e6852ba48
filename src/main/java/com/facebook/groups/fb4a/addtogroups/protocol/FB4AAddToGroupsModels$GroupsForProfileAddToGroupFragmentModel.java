/*
 * Holds one group's id, name and cover photo as read from JSON, and moves them through Android
 * Parcels and a GraphQL model visitor. Jackson uses the serializer and deserializer named in the
 * annotations, and that deserializer also supplies the field map that getJsonFields returns. The
 * Parcel constructor reads id, name, then cover photo, the same order writeToParcel writes them.
 * clone is the shallow Object copy, so a clone shares its cover-photo model with the original.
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

@JsonSerialize(using = FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModelSerializer.class)
@JsonDeserialize(using = FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel implements FB4AAddToGroupsInterfaces$GroupsForProfileAddToGroupFragment, Cloneable {
  /**
   * Parcel uses this to rebuild the model; createFromParcel hands the parcel to the protected
   * constructor below.
   */
  public static final Parcelable.Creator<FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel> CREATOR = new Parcelable.Creator<FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel>() {
    @Override
    public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel createFromParcel(Parcel parcel) {
      return new FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel(parcel);
    }

    @Override
    public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel[] newArray(int size) {
      return new FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("cover_photo")
  @Nullable
  FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel coverPhoto;

  public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel getCoverPhoto() {
    return coverPhoto;
  }

  protected FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    // The cover-photo class's own loader is passed so that class can be found while unparcelling;
    // a null written by writeParcelable reads back as null.
    this.coverPhoto = (FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel) parcel.readParcelable(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
    // The flags are passed on so the nested model writes itself under the same conditions as this
    // one.
    parcel.writeParcelable(coverPhoto, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the three fields are skipped, yet afterVisitModel below still
    // runs, so every visit is closed even when the children are not walked.
    if (visitor.visitModel(this)) {
      // Each call passes the JSON key first and the Java field name second.
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitModelField("cover_photo", "coverPhoto", coverPhoto, this);
    }
    visitor.afterVisitModel(this);
  }
}
