/*
 * Holds one page of the viewer's groups: a list of edges, each wrapping a group node, plus paging
 * data. JSON fills both fields through the generated serializer and deserializer. In a parcel, the
 * list is written with writeList and read back into an ImmutableList, and the page info travels as
 * a nested parcelable. Visitors see the list first and the page info second.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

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

@JsonSerialize(using = FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModelSerializer.class)
@JsonDeserialize(using = FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel implements FB4AAddToGroupsInterfaces$FetchUserGroupsForProfileAddToGroups$Groups, Cloneable {
  public static final Parcelable.Creator<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel> CREATOR = new Parcelable.Creator<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel>() {
    @Override
    public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel createFromParcel(Parcel parcel) {
      return new FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel(parcel);
    }

    @Override
    public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel[] newArray(int size) {
      return new FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel[size];
    }
  };
  /**
   * The edge list can't be changed once set; getEdges hands out this same list.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel> edges;
  @JsonProperty("page_info")
  @Nullable
  FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel pageInfo;

  public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel() {
  }

  @Override
  @Nullable
  public ImmutableList<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel> getEdges() {
    return edges;
  }

  @Override
  @Nullable
  public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel getPageInfo() {
    return pageInfo;
  }

  protected FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel(Parcel parcel) {
    // readArrayList rebuilds each element with the edge class's loader, and the helper then turns
    // the mutable ArrayList into an ImmutableList.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel.class.getClassLoader()));
    // Read second because writeToParcel writes the page info after the list.
    this.pageInfo = (FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel) parcel.readParcelable(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes each edge as a generic value, which for a Parcelable stores its class name
    // before its data, so reading it back needs the class loader used in the constructor.
    parcel.writeList(edges);
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy; the clone shares this edge list and page info object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The field map comes from this model's deserializer.
    return FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The list is passed as one list field and the page info as a nested model field;
      // afterVisitModel runs whether or not visitModel let these through.
      visitor.visitListField("edges", "edges", edges, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
