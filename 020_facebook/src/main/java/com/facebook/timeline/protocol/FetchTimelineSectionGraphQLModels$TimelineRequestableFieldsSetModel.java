/*
 * Holds an object's GraphQL type tag together with its set of requestable profile fields as an
 * immutable value. Instances come from a Builder, from Jackson through the named deserializer, or
 * from an Android Parcel. Both fields travel through a Parcel as Parcelables in a fixed order.
 * accept descends only into the requestable fields, not into the type tag.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelineRequestableFieldsSetModelDeserializer.class)
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelineRequestableFieldsSetModelSerializer.class)
public final class FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel
    implements FetchTimelineSectionGraphQLInterfaces$TimelineRequestableFieldsSet,
    Cloneable {
  /**
   * Android reads this static field to rebuild instances; createFromParcel uses the private Parcel
   * constructor, which reads the type tag before the fields set.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel>() {
    @Override
    public FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel createFromParcel(
        Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel(parcel);
    }

    @Override
    public FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel[] newArray(int size) {
      return new FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel[size];
    }
  };
  public int cachedHashCode = 0;
  /**
   * Type tag mapped from the __type__ JSON key; it is stored and parcelled but plays no part in
   * accept or getObjectType.
   */
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  /**
   * Requestable fields set from requestable_fields; when it is null, accept visits only this
   * model.
   */
  @JsonProperty("requestable_fields")
  @Nullable
  final ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel requestableFields;

  private FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel() {
    // Delegates to the Builder constructor, so both fields take whatever a fresh Builder holds.
    this(new FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel$Builder());
  }

  private FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel(Parcel parcel) {
    // Reads graphqlObjectType first, then requestableFields, each resolved through its own class's
    // loader; nulls that were written come back as null.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.requestableFields = (ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel) parcel.readParcelable(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Order must stay type tag then fields set to match the Parcel constructor; reversing it would
    // hand each readParcelable the other value's data.
    out.writeParcelable(this.graphqlObjectType, flags);
    out.writeParcelable(this.requestableFields, flags);
  }

  @Override
  public Object clone() {
    try {
      // The shallow copy shares both the type tag and the fields set with the original.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, one object shared by every instance.
    return FetchTimelineSectionGraphQLModels_TimelineRequestableFieldsSetModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Returns the fixed Actor constant whatever graphqlObjectType holds.
    return GraphQLObjectType.ObjectType.Actor;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only requestableFields is walked, and only when visitModel returns true; afterVisitModel
    // follows either way.
    if (visitor.visitModel(this) && this.requestableFields != null) {
      this.requestableFields.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  private FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel(FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel$Builder builder) {
    // Both builder values are copied as given, nulls included.
    this.graphqlObjectType = builder.graphqlObjectType;
    this.requestableFields = builder.requestableFields;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
