/*
 * Models one edge of a photo tag list by pairing a tag, which carries the location, with the node
 * that was tagged. Both are nested models from this package. writeToParcel writes each one as a
 * Parcelable, and the Parcel constructor restores them with their own class loaders in the same
 * order: tag, then node. JSON goes through the generated serializer and deserializer in the
 * annotations. accept passes both children to the visitor as model fields.
 */
package com.facebook.timeline.protocol;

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

@JsonSerialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagsEdgeFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagsEdgeFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel implements FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaPhotoTagsEdgeFields, Cloneable {
  public static final Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel>() {
    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel(parcel);
    }

    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel[] newArray(int size) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel[size];
    }
  };
  /**
   * Both fields are nullable, so an edge can hold a node without a tag, or a tag without a node.
   * The getters return whatever the JSON or the parcel supplied, including null.
   */
  @JsonProperty("tag")
  @Nullable
  FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel tag;
  @JsonProperty("node")
  @Nullable
  FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel$NodeModel node;

  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel() {
  }

  @Override
  @Nullable
  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel getTag() {
    return tag;
  }

  @Override
  @Nullable
  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel$NodeModel getNode() {
    return node;
  }

  /**
   * Each child is cast to its concrete type after readParcelable. The cast only holds because
   * writeToParcel stored exactly these types, tag first and node second.
   */
  protected FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel(Parcel parcel) {
    this.tag = (FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel) parcel.readParcelable(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel.class.getClassLoader());
    this.node = (FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel$NodeModel) parcel.readParcelable(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel$NodeModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The flags pass unchanged into each child's own writeToParcel, so the children are written
    // under the same flags as this edge.
    parcel.writeParcelable(tag, flags);
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy. The clone and the original point to the same tag and node objects,
    // so a change made through one is visible through the other.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagsEdgeFieldsModelDeserializer.fieldsByJsonName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The order tag then node matches the field order used for JSON names and parcelling. When
    // visitModel returns false, the visitor sees neither child.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("tag", "tag", tag, this);
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
