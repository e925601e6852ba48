/*
 * Holds one nested page fields model under the JSON key "timeline_cover_carousel_mediaset".
 * Following getMedia on that model reaches the media connection and its list of media. Data comes
 * in from JSON or from a Parcel and goes out through the getter, writeToParcel or a visitor. Each
 * of these paths touches only this one field.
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

/**
 * A profile read for the media set its cover carousel shows.
 */
@JsonSerialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetModelSerializer.class)
@JsonDeserialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel implements FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSet, Cloneable {
  public static final Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel> CREATOR = new Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel>() {
    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel createFromParcel(Parcel parcel) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel(parcel);
    }

    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel[] newArray(int size) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel[size];
    }
  };
  /**
   * When a response has no such key, this stays null. getTimelineCoverCarouselMediaset passes that
   * null on, so callers must check it before going on to the media.
   */
  @JsonProperty("timeline_cover_carousel_mediaset")
  @Nullable
  FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel timelineCoverCarouselMediaset;

  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel() {
  }

  @Override
  @Nullable
  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel getTimelineCoverCarouselMediaset() {
    return timelineCoverCarouselMediaset;
  }

  protected FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel(Parcel parcel) {
    // The nested model is read with its own class loader and cast back to its concrete type. This
    // works because writeToParcel wrote exactly that object as a Parcelable.
    this.timelineCoverCarouselMediaset = (FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel) parcel.readParcelable(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This writes the single nested model with the caller's flags. That nested model writes its
    // own type marker and media connection in turn.
    parcel.writeParcelable(timelineCoverCarouselMediaset, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy is shallow: both instances refer to the same nested page fields model.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetModelDeserializer.fieldsByJsonName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The visitor is given both the long JSON key and the Java field name, so it can report the
      // field under either name.
      visitor.visitModelField("timeline_cover_carousel_mediaset", "timelineCoverCarouselMediaset", timelineCoverCarouselMediaset, this);
    }
    visitor.afterVisitModel(this);
  }
}
