/*
 * Top-level model of the prefetch answer, wrapping a single nullable admined pages connection.
 * AdminedPagesPrefetchMethod creates it by reading the response JSON with the annotated
 * deserializer, and Result stores it and unwraps the connection on request. Parcels carry the
 * nested connection as a single parcelable, and accept lets a GraphQLModelVisitor walk it under
 * the JSON name admined_pages.
 */
package com.facebook.pages.adminedpages.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelSerializer.class)
@JsonDeserialize(using = AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * createFromParcel delegates to the protected constructor, which reads the one nested
   * parcelable.
   */
  public static final Parcelable.Creator<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel> CREATOR = new Parcelable.Creator<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel>() {
    @Override
    public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel createFromParcel(Parcel parcel) {
      return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel(parcel);
    }

    @Override
    public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel[] newArray(int size) {
      return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel[size];
    }
  };
  @JsonProperty("admined_pages")
  @Nullable
  AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel adminedPages;

  /**
   * Leaves adminedPages null.
   */
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel() {
  }

  /**
   * Shares the connection reference with the builder.
   */
  AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$Builder builder) {
    this.adminedPages = builder.adminedPages;
  }

  @Nullable
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel getAdminedPages() {
    return adminedPages;
  }

  protected AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel(Parcel parcel) {
    // The nested class's loader lets Android find the CREATOR from the class name that
    // writeParcelable recorded. A null written there reads back as null.
    this.adminedPages = (AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel) parcel.readParcelable(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes only the nested connection, which then writes its own count and nodes.
    parcel.writeParcelable(adminedPages, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy: the clone points to the same connection object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's field map rather than building its own.
    return AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The connection is visited as a model field only when visitModel returns true.
    // afterVisitModel runs in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("admined_pages", "adminedPages", adminedPages, this);
    }
    visitor.afterVisitModel(this);
  }
}
