/*
 * Holds paging data for the groups connection: nullable start and end cursors and whether pages
 * exist after and before this one. The annotations map JSON names to fields. The same four values
 * are copied to and from a parcel in a fixed order and offered to model visitors in that order.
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

@JsonSerialize(using = FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModel_PageInfoModelSerializer.class)
@JsonDeserialize(using = FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModel_PageInfoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel implements FB4AAddToGroupsInterfaces$FetchUserGroupsForProfileAddToGroups$Groups$PageInfo, Cloneable {
  public static final Parcelable.Creator<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel> CREATOR = new Parcelable.Creator<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel>() {
    @Override
    public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel createFromParcel(Parcel parcel) {
      return new FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel(parcel);
    }

    @Override
    public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel[] newArray(int size) {
      return new FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel[size];
    }
  };
  /**
   * The JSON names use snake_case and the Java fields use camelCase; visitors receive both names.
   */
  @JsonProperty("end_cursor")
  @Nullable
  String endCursor;
  @JsonProperty("start_cursor")
  @Nullable
  String startCursor;
  /**
   * Primitive, so these flags can never hold null, unlike the cursors.
   */
  @JsonProperty("has_next_page")
  boolean hasNextPage;
  @JsonProperty("has_previous_page")
  boolean hasPreviousPage;

  public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel() {
  }

  @Override
  @Nullable
  public String getEndCursor() {
    return endCursor;
  }

  @Override
  @Nullable
  public String getStartCursor() {
    return startCursor;
  }

  @Override
  public boolean getHasNextPage() {
    return hasNextPage;
  }

  @Override
  public boolean getHasPreviousPage() {
    return hasPreviousPage;
  }

  protected FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel(Parcel parcel) {
    // The read order mirrors writeToParcel: end cursor, start cursor, then the two flags;
    // reordering either side shifts every later value.
    this.endCursor = parcel.readString();
    this.startCursor = parcel.readString();
    // Only a byte equal to 1 reads as true; any other byte, such as 0, reads as false.
    this.hasNextPage = parcel.readByte() == 1;
    this.hasPreviousPage = parcel.readByte() == 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(endCursor);
    parcel.writeString(startCursor);
    // Each flag takes one byte, 1 for true and 0 for false. Example: hasNextPage true and
    // hasPreviousPage false write 1 then 0, which read back as true and false.
    parcel.writeByte((byte) (hasNextPage ? 1 : 0));
    parcel.writeByte((byte) (hasPreviousPage ? 1 : 0));
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy; the cursor strings are shared, and strings can't change.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the field map held by this model's deserializer.
    return FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModel_PageInfoModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are offered in a fixed order with both their JSON and Java names; afterVisitModel
    // runs even when visitModel returns false.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("end_cursor", "endCursor", endCursor, this);
      visitor.visitStringField("start_cursor", "startCursor", startCursor, this);
      visitor.visitBooleanField("has_next_page", "hasNextPage", hasNextPage, this);
      visitor.visitBooleanField("has_previous_page", "hasPreviousPage", hasPreviousPage, this);
    }
    visitor.afterVisitModel(this);
  }
}
