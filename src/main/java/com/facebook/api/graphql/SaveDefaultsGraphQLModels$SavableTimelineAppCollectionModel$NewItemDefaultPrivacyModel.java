/*
 * A parcelable, visitable GraphQL model of the default privacy given to new items, holding a
 * privacy option type enum and a legacy privacy JSON string. Jackson maps the two JSON keys onto
 * the fields. The parcel constructor and writeToParcel carry the same two fields in the same
 * order, and accept reports both to a visitor.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPrivacyOptionType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * The privacy that an item saved to a collection gets by default.
 */
public final class SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel implements GraphQLVisitableModel, Parcelable, Cloneable {
  /**
   * Static creator that Android looks up to rebuild this model; createFromParcel delegates to the
   * package-private parcel constructor.
   */
  public static final Parcelable.Creator<SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel> CREATOR =
      new Parcelable.Creator<SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel>() {
        @Override
        public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel createFromParcel(Parcel parcel) {
          return new SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel(parcel);
        }

        @Override
        public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel[] newArray(int size) {
          return new SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel[size];
        }
      };

  @JsonProperty("type")
  @Nullable
  GraphQLPrivacyOptionType type;
  @JsonProperty("legacy_graph_api_privacy_json")
  @Nullable
  String legacyGraphApiPrivacyJson;

  public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel() {
  }

  /**
   * Reads the fields in the order writeToParcel writes them.
   */
  SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel(Parcel parcel) {
    // The enum travels as a Serializable, so the cast back is needed; a null type written by
    // writeSerializable reads back as null.
    this.type = (GraphQLPrivacyOptionType) parcel.readSerializable();
    this.legacyGraphApiPrivacyJson = parcel.readString();
  }

  @Nullable
  public GraphQLPrivacyOptionType getType() {
    return type;
  }

  @Nullable
  public String getLegacyGraphApiPrivacyJson() {
    return legacyGraphApiPrivacyJson;
  }

  /**
   * Field lookup is delegated to the jsonFieldMap held by this model's deserializer class, so the
   * model and the deserializer share one set of JSON keys.
   */
  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return SaveDefaultsGraphQLModels_SavableTimelineAppCollectionModel_NewItemDefaultPrivacyModelDeserializer.jsonFieldMap;
  }

  /**
   * No concrete GraphQL object type is reported for this nested model; Unknown is returned.
   */
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Unknown;
  }

  /**
   * Each field is passed with both its JSON key and its Java field name. The fields are visited
   * only when visitModel returns true, while afterVisitModel always runs.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitEnumField("type", "type", type, this);
      visitor.visitStringField("legacy_graph_api_privacy_json", "legacyGraphApiPrivacyJson", legacyGraphApiPrivacyJson, this);
    }
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeSerializable(type);
    parcel.writeString(legacyGraphApiPrivacyJson);
  }
}
