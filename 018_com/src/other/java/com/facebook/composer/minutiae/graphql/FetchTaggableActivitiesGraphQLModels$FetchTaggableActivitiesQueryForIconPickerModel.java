/*
 * Holds the viewer's taggable activities from the icon picker query as one immutable list.
 * Instances come from a builder, from a Parcel through CREATOR, or from JSON through the annotated
 * deserializer, whose FIELDS map getJsonFieldMap also returns. The accept method lets a
 * GraphQLModelVisitor walk this model and then each activity.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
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

@JsonDeserialize(using = FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryForIconPickerModelDeserializer.class)
@JsonSerialize(using = FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryForIconPickerModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel implements FetchTaggableActivitiesGraphQLInterfaces$FetchTaggableActivitiesQueryForIconPicker, Cloneable {
  public int memoizedHash = 0;

  /**
   * Android calls this to rebuild the model from a Parcel; it defers to the private Parcel
   * constructor.
   */
  public static final Parcelable.Creator<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel> CREATOR = new Parcelable.Creator<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel>() {
    public FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel createFromParcel(Parcel parcel) {
      return new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel(parcel);
    }

    public FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel[] newArray(int size) {
      return new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel[size];
    }
  };

  /**
   * Nullable because the Parcel constructor assigns it without a null check; the getter shields
   * callers from that.
   */
  @JsonProperty("taggable_activities")
  @Nullable
   final ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel> taggableActivities;

  @Nonnull
  public ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel> getTaggableActivities() {
    return taggableActivities == null ? ImmutableList.of() : taggableActivities;
  }

  /**
   * Replaces a null builder list with an empty one, so a model built this way never holds null.
   */
  private FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel(FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel$Builder builder) {
    if (builder.taggableActivities == null) {
      this.taggableActivities = ImmutableList.of();
    } else {
      this.taggableActivities = builder.taggableActivities;
    }
  }

  private FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel() {
    // Starts from an empty builder, so the result holds an empty list.
    this(new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel$Builder());
  }

  private FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel(Parcel in) {
    // Reads the list written by writeToParcel, using the element class's loader so the activity
    // models can be recreated.
    this.taggableActivities = ImmutableListHelper.toImmutableList(in.readArrayList(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Only the list is written, matching the single read in the Parcel constructor; a new field
    // needs changes to both, in the same order.
    dest.writeList(this.taggableActivities);
  }

  @Override
  public Object clone() {
    // A shallow copy that shares the list; sneakyThrow rethrows any failure unwrapped.
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFieldMap() {
    return FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryForIconPickerModelDeserializer.FIELDS;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Viewer;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true, but afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      if (this.taggableActivities != null) {
        for (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel element : this.taggableActivities) {
          ((GraphQLVisitableModel) element).accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it as a checked exception.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked, so the throwable is thrown unchanged; the return type only lets
    // callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
