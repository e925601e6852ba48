/*
 * A parcelable, visitable GraphQL model of a saved dashboard section, holding a section type enum
 * and a nested title model. Jackson maps both JSON keys onto the fields. The parcel constructor
 * reads the enum as a Serializable and then the title as a Parcelable, matching writeToParcel's
 * order, and accept passes the visitor on to the title when it is present.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedDashboardSectionType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * The section of the saved dashboard that a collection shows in.
 */
public final class SaveDefaultsGraphQLModels$SavedDashboardSectionModel implements GraphQLVisitableModel, Parcelable, Cloneable {
  /**
   * Static creator that Android uses to rebuild the model from a parcel through the
   * package-private constructor.
   */
  public static final Parcelable.Creator<SaveDefaultsGraphQLModels$SavedDashboardSectionModel> CREATOR =
      new Parcelable.Creator<SaveDefaultsGraphQLModels$SavedDashboardSectionModel>() {
        @Override
        public SaveDefaultsGraphQLModels$SavedDashboardSectionModel createFromParcel(Parcel parcel) {
          return new SaveDefaultsGraphQLModels$SavedDashboardSectionModel(parcel);
        }

        @Override
        public SaveDefaultsGraphQLModels$SavedDashboardSectionModel[] newArray(int size) {
          return new SaveDefaultsGraphQLModels$SavedDashboardSectionModel[size];
        }
      };

  @JsonProperty("section_type")
  @Nullable
  GraphQLSavedDashboardSectionType sectionType;
  @JsonProperty("title")
  @Nullable
  SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel title;

  public SaveDefaultsGraphQLModels$SavedDashboardSectionModel() {
  }

  /**
   * Reads the fields in the order writeToParcel writes them.
   */
  SaveDefaultsGraphQLModels$SavedDashboardSectionModel(Parcel parcel) {
    // The cast is needed because readSerializable returns a Serializable; swapping this read with
    // the next one would break the reading of parcels written by writeToParcel.
    this.sectionType = (GraphQLSavedDashboardSectionType) parcel.readSerializable();
    this.title = parcel.readParcelable(SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel.class.getClassLoader());
  }

  @Nullable
  public GraphQLSavedDashboardSectionType getSectionType() {
    return sectionType;
  }

  @Nullable
  public SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel getTitle() {
    return title;
  }

  /**
   * Key-to-field lookups come from the jsonFieldMap of this model's deserializer class.
   */
  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return SaveDefaultsGraphQLModels_SavedDashboardSectionModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.SavedDashboardSection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The enum is reported with its JSON key section_type and its Java name sectionType. The
    // fields and the title are visited only when visitModel returns true, and a null title is
    // skipped.
    if (visitor.visitModel(this)) {
      visitor.visitEnumField("section_type", "sectionType", sectionType, this);
      if (title != null) {
        title.accept(visitor);
      }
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
    parcel.writeSerializable(sectionType);
    parcel.writeParcelable(title, flags);
  }
}
