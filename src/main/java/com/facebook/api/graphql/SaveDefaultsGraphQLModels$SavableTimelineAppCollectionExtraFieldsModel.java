/*
 * A parcelable, visitable GraphQL model of a timeline app collection that holds its id and three
 * nested models: the action info for adding an item, the state info for an added item, and the
 * action info for removing one. Jackson fills the package-private fields from the JSON keys named
 * in their annotations. Android parcels carry the model through CREATOR, whose constructor reads
 * the four fields in the order writeToParcel writes them. accept visits the id and then each
 * non-null nested model with the same visitor.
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
 * The collection a saved object goes to, with the actions that add an item to it and remove it, and
 * the state an added item shows.
 */
public final class SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel implements SaveDefaultsGraphQLInterfaces$SavableTimelineAppCollection, Cloneable {
  /**
   * Android looks up this static CREATOR by reflection to rebuild instances from a parcel, and
   * createFromParcel hands the parcel to the package-private constructor.
   */
  public static final Parcelable.Creator<SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel> CREATOR =
      new Parcelable.Creator<SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel>() {
        @Override
        public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel createFromParcel(Parcel parcel) {
          return new SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel(parcel);
        }

        @Override
        public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel[] newArray(int size) {
          return new SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel[size];
        }
      };

  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("add_item_action_info")
  @Nullable
  SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel addItemActionInfo;
  @JsonProperty("added_item_state_info")
  @Nullable
  SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel addedItemStateInfo;
  @JsonProperty("remove_item_action_info")
  @Nullable
  SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel removeItemActionInfo;

  public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel() {
  }

  /**
   * Reads the fields in the order writeToParcel writes them.
   */
  SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel(Parcel parcel) {
    this.id = parcel.readString();
    // Each nested model is read with its own class's loader so the parcel can create that type; a
    // null written by writeParcelable comes back as null here.
    this.addItemActionInfo = parcel.readParcelable(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel.class.getClassLoader());
    this.addedItemStateInfo = parcel.readParcelable(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel.class.getClassLoader());
    this.removeItemActionInfo = parcel.readParcelable(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel.class.getClassLoader());
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel getAddItemActionInfo() {
    return addItemActionInfo;
  }

  @Nullable
  public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel getAddedItemStateInfo() {
    return addedItemStateInfo;
  }

  @Nullable
  public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel getRemoveItemActionInfo() {
    return removeItemActionInfo;
  }

  /** These extra fields don't hold the collection's new-item audience. */
  @Nullable
  public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel getNewItemDefaultPrivacy() {
    return null;
  }

  /**
   * Returns an empty immutable map, so no JSON key resolves to a field through this method on this
   * model.
   */
  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return ImmutableMap.<String, FbJsonField>of();
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TimelineAppCollection;
  }

  /**
   * The result of visitModel decides whether the id and the nested models are visited, but
   * afterVisitModel runs in both cases, so the visitor always gets the closing call for this
   * model. Null nested models are skipped and never reach the visitor.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      if (addItemActionInfo != null) {
        addItemActionInfo.accept(visitor);
      }
      if (addedItemStateInfo != null) {
        addedItemStateInfo.accept(visitor);
      }
      if (removeItemActionInfo != null) {
        removeItemActionInfo.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Object.clone copies field by field, so the clone shares the same nested model instances with
   * this one.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The write order id, add, added, remove must stay in step with the parcel constructor; swapping
   * two lines would make the reader assign values to the wrong fields or misread the parcel.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(addItemActionInfo, flags);
    parcel.writeParcelable(addedItemStateInfo, flags);
    parcel.writeParcelable(removeItemActionInfo, flags);
  }
}
