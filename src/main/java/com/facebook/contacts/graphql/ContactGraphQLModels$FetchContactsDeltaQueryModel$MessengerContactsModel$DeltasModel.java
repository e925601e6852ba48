/*
 * Holds one batch of contact changes read from the delta query's JSON: a list of node models and
 * the paging info that comes with it. Jackson fills the two fields through the serializer and
 * deserializer named on the class. Android moves the object between components through
 * writeToParcel and the parcel constructor. A GraphQLModelVisitor walks both fields through
 * accept. The parcel write and read must keep the same field order, nodes first and page info
 * second.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModel_DeltasModelSerializer.class)
@JsonDeserialize(using = ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModel_DeltasModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds instances from a parcel through the protected constructor, so every field written in
   * writeToParcel must be read back there in the same order.
   */
  public static final Parcelable.Creator<ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel>() {
    @Override
    public ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel createFromParcel(Parcel parcel) {
      return new ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel(parcel);
    }

    @Override
    public ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel[] newArray(int size) {
      return new ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel[size];
    }
  };
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel> nodes;
  @JsonProperty("page_info")
  @Nullable
  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

  public ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel() {
  }

  public ImmutableList<ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel> getNodes() {
    // Returns an empty list instead of null, so a caller can loop over the nodes without a null
    // check; the field itself is left as it is.
    return nodes == null ? ImmutableList.<ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel>of() : nodes;
  }

  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
    return pageInfo;
  }

  protected ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel(Parcel parcel) {
    // Reads the list that writeList wrote in writeToParcel, passing the node model's class loader
    // so the list's elements can be found. It must stay before the page info read.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel.class.getClassLoader()));
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(nodes);
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModel_DeltasModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The fields are visited only when visitModel returns true; afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
