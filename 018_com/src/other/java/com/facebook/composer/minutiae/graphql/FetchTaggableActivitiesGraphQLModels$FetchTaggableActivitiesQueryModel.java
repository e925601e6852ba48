/*
 * Holds the viewer's full taggable activities from FetchTaggableActivitiesQuery as one immutable
 * list, with the same structure as the icon picker model. It is built from a builder, a Parcel or
 * JSON, exposes the field map of its own deserializer, and reports its object type as Viewer.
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

@JsonDeserialize(using = FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryModelDeserializer.class)
@JsonSerialize(using = FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel implements FetchTaggableActivitiesGraphQLInterfaces$FetchTaggableActivitiesQuery, Cloneable {
  public int memoizedHash = 0;

  /**
   * Rebuilds instances from a Parcel through the private Parcel constructor.
   */
  public static final Parcelable.Creator<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel> CREATOR = new Parcelable.Creator<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel>() {
    public FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel createFromParcel(Parcel parcel) {
      return new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel(parcel);
    }

    public FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel[] newArray(int size) {
      return new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel[size];
    }
  };

  /**
   * Can be null only when set by the Parcel constructor, which has no null check; the getter
   * returns an empty list in that case.
   */
  @JsonProperty("taggable_activities")
  @Nullable
   final ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel> taggableActivities;

  @Override
  @Nonnull
  public ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel> getTaggableActivities() {
    // Never returns null, so callers may iterate without a check.
    return taggableActivities == null ? ImmutableList.of() : taggableActivities;
  }

  private FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel(FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel$Builder builder) {
    // A null builder list becomes an empty list here.
    if (builder.taggableActivities == null) {
      this.taggableActivities = ImmutableList.of();
    } else {
      this.taggableActivities = builder.taggableActivities;
    }
  }

  private FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel() {
    this(new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel$Builder());
  }

  private FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel(Parcel in) {
    // Reads the list in the form writeToParcel wrote it; the element class loader lets the
    // activity models be restored.
    this.taggableActivities = ImmutableListHelper.toImmutableList(in.readArrayList(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing only the list keeps the parcel format in step with the Parcel constructor.
    dest.writeList(this.taggableActivities);
  }

  @Override
  public Object clone() {
    try {
      // Copies the object field by field; the immutable list is shared, not duplicated.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFieldMap() {
    return FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryModelDeserializer.FIELDS;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Viewer;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // This null check matters only for models built from a Parcel, since the builder path never
      // leaves the list null.
      if (this.taggableActivities != null) {
        for (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel element : this.taggableActivities) {
          ((GraphQLVisitableModel) element).accept(visitor);
        }
      }
    }
    // Runs after the children, or alone when visitModel declined to descend.
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it as a checked exception.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
