/*
 * Model for one admined page in the prefetch answer, holding id, name, permissions, profile
 * picture and admin info. JSON maps these fields through the annotated serializer and
 * deserializer. Parcels write and read them in a fixed order, and the two nested models handle
 * their own parceling. accept walks the same five fields for a GraphQLModelVisitor, using each
 * field's JSON name. Builder-made and parcel-made instances end up with the same fields set.
 */
package com.facebook.pages.adminedpages.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelSerializer.class)
@JsonDeserialize(using = AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel implements AdminedPagesPrefetchGraphQLInterfaces$AdminedPagesPrefetchQuery$AdminedPages$Nodes, Cloneable {
  /**
   * createFromParcel delegates to the protected constructor, which must read in the same order
   * that writeToParcel writes.
   */
  public static final Parcelable.Creator<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel> CREATOR = new Parcelable.Creator<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel>() {
    @Override
    public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel createFromParcel(Parcel parcel) {
      return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel(parcel);
    }

    @Override
    public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel[] newArray(int size) {
      return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel[size];
    }
  };
  /**
   * The JSON names in these annotations are the same names that accept passes as the first
   * argument to each visitor call.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("viewer_profile_permissions")
  @Nullable
  ImmutableList<String> viewerProfilePermissions;
  @JsonProperty("profile_picture")
  @Nullable
  AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel profilePicture;
  @JsonProperty("admin_info")
  @Nullable
  AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel adminInfo;

  /**
   * Leaves all five fields null, so every getter returns null until something fills the fields.
   */
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel() {
  }

  /**
   * Copies references, so the list and nested models are shared with the builder and with any
   * other model built from it.
   */
  AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
    this.viewerProfilePermissions = builder.viewerProfilePermissions;
    this.profilePicture = builder.profilePicture;
    this.adminInfo = builder.adminInfo;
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
  public ImmutableList<String> getViewerProfilePermissions() {
    return viewerProfilePermissions;
  }

  @Override
  @Nullable
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel getProfilePicture() {
    return profilePicture;
  }

  @Override
  @Nullable
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel getAdminInfo() {
    return adminInfo;
  }

  /**
   * Reads in the order writeToParcel writes: id, name, permissions, picture, admin info.
   * Reordering either side alone would assign values to the wrong fields.
   */
  protected AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    // createStringArrayList yields a mutable ArrayList, which ImmutableListHelper converts into
    // the ImmutableList that the field type requires.
    this.viewerProfilePermissions = ImmutableListHelper.toImmutableList(parcel.createStringArrayList());
    // Each nested model is read with its own class's loader, so Android can find the CREATOR from
    // the class name that writeParcelable recorded. A null written there reads back as null.
    this.profilePicture = (AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel) parcel.readParcelable(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel.class.getClassLoader());
    this.adminInfo = (AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel) parcel.readParcelable(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Any new field must be written here and read in the parcel constructor at the same position.
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeStringList(viewerProfilePermissions);
    // The caller's flags are passed on, so nested models write with the same flags as this one.
    parcel.writeParcelable(profilePicture, flags);
    parcel.writeParcelable(adminInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The clone shares the permissions list and both nested models with this instance; only the
    // references are copied.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visits the scalar fields first, then the permissions list, then the two nested models.
    // Skipping happens only as a whole, when visitModel returns false.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitListField("viewer_profile_permissions", "viewerProfilePermissions", viewerProfilePermissions, this);
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
      visitor.visitModelField("admin_info", "adminInfo", adminInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
