/*
 * Concrete model for one attribution app-scoped id entry, with a user id and an app-scoped id.
 * Jackson reads and writes it through the paired deserializer and serializer named in the
 * annotations. Parcel support goes through CREATOR and the protected constructor. accept lets a
 * GraphQL visitor walk both string fields. The deserializer finds the two fields by their Java
 * names through reflection, so renaming them breaks class initialization of the deserializer.
 */
package com.facebook.messaging.graphql.threads;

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

@JsonSerialize(using = AppAttributionQueriesModels_AttachmentAttributionModel_AttributionAppScopedIdsModelSerializer.class)
@JsonDeserialize(using = AppAttributionQueriesModels_AttachmentAttributionModel_AttributionAppScopedIdsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel implements AppAttributionQueriesInterfaces$AttachmentAttribution$AttributionAppScopedIds, Cloneable {
  /**
   * Rebuilds instances through the protected Parcel constructor, so that constructor's read order
   * must match writeToParcel.
   */
  public static final Parcelable.Creator<AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel> CREATOR = new Parcelable.Creator<AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel>() {
    @Override
    public AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel createFromParcel(Parcel parcel) {
      return new AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel(parcel);
    }

    @Override
    public AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel[] newArray(int size) {
      return new AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel[size];
    }
  };
  /**
   * The JSON key here, the key in the deserializer's jsonFields and the name passed to the visitor
   * must all agree; the Java field name userId is also looked up reflectively by the deserializer.
   */
  @JsonProperty("user_id")
  @Nullable
  String userId;
  @JsonProperty("app_scoped_id")
  @Nullable
  String appScopedId;

  public AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel() {
  }

  @Override
  @Nullable
  public String getUserId() {
    return userId;
  }

  @Override
  @Nullable
  public String getAppScopedId() {
    return appScopedId;
  }

  /**
   * Reads userId and then appScopedId, the same order writeToParcel writes them.
   */
  protected AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel(Parcel parcel) {
    this.userId = parcel.readString();
    this.appScopedId = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(userId);
    parcel.writeString(appScopedId);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone gives a shallow copy, which here duplicates both String references.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared unmodifiable map, so callers cannot change the field
    // table.
    return AppAttributionQueriesModels_AttachmentAttributionModel_AttributionAppScopedIdsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the field visits are skipped, but afterVisitModel still runs
    // in every case.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("user_id", "userId", userId, this);
      visitor.visitStringField("app_scoped_id", "appScopedId", appScopedId, this);
    }
    visitor.afterVisitModel(this);
  }
}
