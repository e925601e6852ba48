/*
 * Wraps a single optional AudienceInfoFieldsModel under the JSON key "audience_info" and reports
 * Viewer as its GraphQL object type. It forms the outer layer of a three-level chain: this model
 * holds the audience info, which in turn holds the default education info. Both parceling and
 * visitor traversal pass down that chain through each nested model's own writeToParcel and accept.
 * Instances come from a Builder, from a Parcel, or from a fresh Builder through the no-arg
 * constructor.
 */
package com.facebook.privacy.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchAudienceInfoModels_FetchAudienceInfoModelDeserializer.class)
@JsonSerialize(using = FetchAudienceInfoModels_FetchAudienceInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchAudienceInfoModels$FetchAudienceInfoModel implements Parcelable, FetchAudienceInfoInterfaces$FetchAudienceInfo, Cloneable {
  /**
   * Rebuilds instances through the private Parcel constructor; newArray returns an array of nulls
   * of the requested size.
   */
  public static final Parcelable.Creator<FetchAudienceInfoModels$FetchAudienceInfoModel> CREATOR = new Parcelable.Creator<FetchAudienceInfoModels$FetchAudienceInfoModel>() {
    public final FetchAudienceInfoModels$FetchAudienceInfoModel createFromParcel(Parcel parcel) {
      return new FetchAudienceInfoModels$FetchAudienceInfoModel(parcel);
    }

    public final FetchAudienceInfoModels$FetchAudienceInfoModel[] newArray(int size) {
      return new FetchAudienceInfoModels$FetchAudienceInfoModel[size];
    }
  };

  /**
   * May be null; writeToParcel and accept both allow for that.
   */
  @JsonProperty("audience_info")
  @Nullable
  final FetchAudienceInfoModels$AudienceInfoFieldsModel audienceInfo;

  @Override
  public final int describeContents() {
    return 0;
  }

  private FetchAudienceInfoModels$FetchAudienceInfoModel() {
    this(new FetchAudienceInfoModels$FetchAudienceInfoModel$Builder());
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The whole payload is one nested parcelable, so a null audienceInfo comes back as null.
    parcel.writeParcelable(this.audienceInfo, flags);
  }

  @Nullable
  public final FetchAudienceInfoModels$AudienceInfoFieldsModel getAudienceInfo() {
    return this.audienceInfo;
  }

  private FetchAudienceInfoModels$FetchAudienceInfoModel(Parcel parcel) {
    // The audience-info class's loader lets readParcelable find that model's CREATOR.
    this.audienceInfo = (FetchAudienceInfoModels$AudienceInfoFieldsModel) parcel.readParcelable(FetchAudienceInfoModels$AudienceInfoFieldsModel.class.getClassLoader());
  }

  @Override
  public final Object clone() {
    try {
      // Shallow copy: the clone shares the same audienceInfo reference.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  @Override
  public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // Walks down into audienceInfo only when the visitor accepts this model and the child is
    // present; afterVisitModel still runs for this model in both cases.
    if (graphQLModelVisitor.visitModel(this) && this.audienceInfo != null) {
      this.audienceInfo.accept(graphQLModelVisitor);
    }
    graphQLModelVisitor.afterVisitModel(this);
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map, shared by all instances.
    return FetchAudienceInfoModels_FetchAudienceInfoModelDeserializer.fieldMap;
  }

  public final GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Viewer;
  }

  private FetchAudienceInfoModels$FetchAudienceInfoModel(FetchAudienceInfoModels$FetchAudienceInfoModel$Builder builder) {
    this.audienceInfo = builder.audienceInfo;
  }

  // Throws the given throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
