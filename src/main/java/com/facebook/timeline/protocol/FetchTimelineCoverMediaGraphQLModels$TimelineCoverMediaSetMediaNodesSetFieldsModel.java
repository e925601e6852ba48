/*
 * Wraps only a list of media models under "timeline_media", with no paging data. Unlike getNodes
 * in the connection model, getTimelineMedia returns the field as it is, so it can return null. The
 * class implements Parcelable and GraphQLVisitableModel directly, not through a generated
 * interface. Otherwise it follows the same scheme as the other models: JSON through the generated
 * serializer and deserializer in the annotations, Parcel through writeList and readArrayList, and
 * visiting through one list field.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaNodesSetFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaNodesSetFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel>() {
    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel(parcel);
    }

    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel[] newArray(int size) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel[size];
    }
  };
  /**
   * This uses the same key and element type as the list in the connection model, so JSON for
   * either class fills this field the same way.
   */
  @JsonProperty("timeline_media")
  @Nullable
  ImmutableList<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel> timelineMedia;

  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel() {
  }

  /**
   * Callers must check for null themselves, because no empty list is substituted here.
   */
  @Nullable
  public ImmutableList<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel> getTimelineMedia() {
    return timelineMedia;
  }

  protected FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel(Parcel parcel) {
    // readArrayList uses the class loader of the media model type to rebuild the elements. The
    // resulting ArrayList is then converted to fit the ImmutableList field.
    this.timelineMedia = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This single list is the only thing written, so the Parcel constructor reads exactly one list
    // and nothing after it.
    parcel.writeList(timelineMedia);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The clone shares the same list instance as the original, because Object.clone copies only
    // the reference.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaNodesSetFieldsModelDeserializer.fieldsByJsonName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // A visitor that returns false from visitModel never sees the list, only the afterVisitModel
    // callback.
    if (visitor.visitModel(this)) {
      visitor.visitListField("timeline_media", "timelineMedia", timelineMedia, this);
    }
    visitor.afterVisitModel(this);
  }
}
