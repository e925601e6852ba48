/*
 * Carries one page of a media connection: a list of media models under "timeline_media", and a
 * page info model for paging. getNodes is the list accessor; it puts an empty ImmutableList in
 * place of a null list, so callers can iterate without a null check, while getPageInfo may still
 * return null. The list is parcelled with writeList and read back through readArrayList and
 * ImmutableListHelper. The page info follows the list, and these two steps must stay in this order
 * on both sides.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaConnectionFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaConnectionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel implements FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSetMediaConnectionFields, Cloneable {
  public static final Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel>() {
    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel(parcel);
    }

    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel[] newArray(int size) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel[size];
    }
  };
  /**
   * The JSON key is "timeline_media", but the interface accessor is getNodes. So code that works
   * by key and code that calls the interface see the same data under different names.
   */
  @JsonProperty("timeline_media")
  @Nullable
  ImmutableList<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel> timelineMedia;
  @JsonProperty("page_info")
  @Nullable
  ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel pageInfo;

  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel() {
  }

  /** The media of the set; empty when the response carried none. */
  @Override
  @Nonnull
  public ImmutableList<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel> getNodes() {
    // A non-null field comes back as the very same list instance, not a copy. Only a null field is
    // swapped for ImmutableList.of(), so a caller gets a list of size 0 instead of null.
    return timelineMedia == null ? ImmutableList.<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel>of() : timelineMedia;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel getPageInfo() {
    return pageInfo;
  }

  protected FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel(Parcel parcel) {
    // The raw ArrayList is read with the media model's class loader so its elements can be rebuilt
    // as that type, then wrapped to match the ImmutableList field. pageInfo is read second because
    // it was written second.
    this.timelineMedia = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class.getClassLoader()));
    this.pageInfo = (ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList passes each element through Parcel's generic value writer, so every element must
    // be a type that writer supports. The list must be written before pageInfo to match the
    // constructor.
    parcel.writeList(timelineMedia);
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaConnectionFieldsModelDeserializer.fieldsByJsonName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The visitor receives the raw timelineMedia field, not getNodes. So a visitor can see null
      // where getNodes would give an empty list.
      visitor.visitListField("timeline_media", "timelineMedia", timelineMedia, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
