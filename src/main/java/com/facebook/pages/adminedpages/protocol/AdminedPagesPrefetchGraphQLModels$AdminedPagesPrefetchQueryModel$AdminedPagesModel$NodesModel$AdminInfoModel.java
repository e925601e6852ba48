/*
 * Holds one boolean from the prefetch answer and carries it across three boundaries. JSON goes
 * through the serializer and deserializer named in the annotations, Android parcels go through
 * CREATOR and writeToParcel, and visitor walks go through accept. An instance can come from the
 * no-argument constructor, from the builder, or from a parcel. getCanViewerPromote returns the
 * stored flag.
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

@JsonSerialize(using = AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_AdminInfoModelSerializer.class)
@JsonDeserialize(using = AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_AdminInfoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android calls this to rebuild the model on the receiving side; createFromParcel reads exactly
   * what writeToParcel wrote.
   */
  public static final Parcelable.Creator<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel> CREATOR = new Parcelable.Creator<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel>() {
    @Override
    public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel createFromParcel(Parcel parcel) {
      return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel(parcel);
    }

    @Override
    public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel[] newArray(int size) {
      return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel[size];
    }
  };
  @JsonProperty("can_viewer_promote")
  boolean canViewerPromote;

  /**
   * Leaves the flag at its default value, false.
   */
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel() {
  }

  AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel$Builder builder) {
    this.canViewerPromote = builder.canViewerPromote;
  }

  public boolean getCanViewerPromote() {
    return canViewerPromote;
  }

  protected AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel(Parcel parcel) {
    // The flag is stored as one byte. Only 1 reads as true, so the 0 that writeToParcel writes for
    // false reads back as false.
    this.canViewerPromote = parcel.readByte() == 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes exactly one byte. The parcel constructor reads that same byte, and any mismatch would
    // shift every later value in an enclosing parcel.
    parcel.writeByte((byte) (canViewerPromote ? 1 : 0));
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies the object field by field; with only a boolean field, the copy is fully
    // independent. Implementing Cloneable keeps this call from throwing.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's field map instead of building its own, so it follows that class.
    return AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_AdminInfoModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the field is visited. afterVisitModel runs in both cases, which
    // keeps each visit paired with its closing call.
    if (visitor.visitModel(this)) {
      visitor.visitBooleanField("can_viewer_promote", "canViewerPromote", canViewerPromote, this);
    }
    visitor.afterVisitModel(this);
  }
}
