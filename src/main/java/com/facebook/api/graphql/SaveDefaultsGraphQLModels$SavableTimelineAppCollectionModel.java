/*
 * A parcelable, visitable GraphQL model of a timeline app collection that holds only its id and
 * the nested default-privacy model for new items. Jackson fills both fields from their JSON keys,
 * and the parcel constructor reads them in the order writeToParcel writes them. accept visits the
 * id, then hands the visitor to the nested privacy model when it is present.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * The collection a saved object goes to: its id and the privacy new items get.
 */
public final class SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel implements SaveDefaultsGraphQLInterfaces$SavableTimelineAppCollection, Cloneable {
  /**
   * Static creator that Android uses to rebuild this model from a parcel through the
   * package-private constructor.
   */
  public static final Parcelable.Creator<SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel> CREATOR =
      new Parcelable.Creator<SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel>() {
        @Override
        public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel createFromParcel(Parcel parcel) {
          return new SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel(parcel);
        }

        @Override
        public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel[] newArray(int size) {
          return new SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel[size];
        }
      };

  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("new_item_default_privacy")
  @Nullable
  SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel newItemDefaultPrivacy;

  public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel() {
  }

  /**
   * Reads the fields in the order writeToParcel writes them.
   */
  SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel(Parcel parcel) {
    this.id = parcel.readString();
    // The nested model is read with its own class's loader; a null written by writeParcelable
    // reads back as null, which leaves the privacy unset.
    this.newItemDefaultPrivacy = parcel.readParcelable(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel.class.getClassLoader());
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel getNewItemDefaultPrivacy() {
    return newItemDefaultPrivacy;
  }

  /**
   * An empty immutable map is returned, so no JSON key resolves to a field through this model.
   */
  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return ImmutableMap.<String, FbJsonField>of();
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TimelineAppCollection;
  }

  /**
   * When visitModel returns false, the id and the nested privacy model are skipped, yet
   * afterVisitModel still runs; a null privacy model is never visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      if (newItemDefaultPrivacy != null) {
        newItemDefaultPrivacy.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * The copy is shallow: the clone and the original share one NewItemDefaultPrivacyModel instance.
   */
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
    parcel.writeString(id);
    parcel.writeParcelable(newItemDefaultPrivacy, flags);
  }
}
