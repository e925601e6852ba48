package com.facebook.ui.edithistory.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One version of an edited post or comment: the text it had and when it was written.
 */
@JsonSerialize(using = FetchEditHistoryGraphQLModels_EditActionFragmentModelSerializer.class)
@JsonDeserialize(using = FetchEditHistoryGraphQLModels_EditActionFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchEditHistoryGraphQLModels$EditActionFragmentModel
    implements FetchEditHistoryGraphQLInterfaces$EditActionFragment, Cloneable {
  public static final Parcelable.Creator<FetchEditHistoryGraphQLModels$EditActionFragmentModel> CREATOR =
      new Parcelable.Creator<FetchEditHistoryGraphQLModels$EditActionFragmentModel>() {
        @Override
        public FetchEditHistoryGraphQLModels$EditActionFragmentModel createFromParcel(Parcel parcel) {
          return new FetchEditHistoryGraphQLModels$EditActionFragmentModel(parcel);
        }

        @Override
        public FetchEditHistoryGraphQLModels$EditActionFragmentModel[] newArray(int size) {
          return new FetchEditHistoryGraphQLModels$EditActionFragmentModel[size];
        }
      };

  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("url")
  @Nullable
  String url;
  /** When this version was written, in seconds since the epoch. */
  @JsonProperty("time")
  long time;
  @JsonProperty("message")
  @Nullable
  CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel message;

  private FetchEditHistoryGraphQLModels$EditActionFragmentModel() {
    this(new FetchEditHistoryGraphQLModels$EditActionFragmentModel$Builder());
  }

  FetchEditHistoryGraphQLModels$EditActionFragmentModel(
      FetchEditHistoryGraphQLModels$EditActionFragmentModel$Builder builder) {
    this.id = builder.id;
    this.url = builder.url;
    this.time = builder.time;
    this.message = builder.message;
  }

  private FetchEditHistoryGraphQLModels$EditActionFragmentModel(Parcel parcel) {
    this.id = parcel.readString();
    this.url = parcel.readString();
    this.time = parcel.readLong();
    this.message = parcel.readParcelable(
        CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  public long getTime() {
    return time;
  }

  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel getMessage() {
    return message;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(url);
    parcel.writeLong(time);
    parcel.writeParcelable(message, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchEditHistoryGraphQLModels_EditActionFragmentModelDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.EditAction;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this) && message != null) {
      message.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }
}
