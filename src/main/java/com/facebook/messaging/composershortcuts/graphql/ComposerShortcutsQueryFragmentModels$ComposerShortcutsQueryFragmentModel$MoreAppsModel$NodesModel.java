/*
 * Represents one entry of the more-apps list, made of a nested name model and a nested units
 * model. MoreAppsModel keeps these entries in its nodes list, and units leads down through
 * UnitsModel and UnitsNodesModel to the digital goods. Data comes from the annotated JSON
 * serializer and deserializer or from the Parcel constructor. writeToParcel writes name and then
 * units, and the constructor reads them in that same order. accept visits both fields in that
 * order as nested models.
 */
package com.facebook.messaging.composershortcuts.graphql;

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

@JsonSerialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModelSerializer.class)
@JsonDeserialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel implements ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes, Cloneable {
  /**
   * Looked up by name when MoreAppsModel reads its list elements with this class's loader.
   */
  public static final Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel> CREATOR = new Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel>() {
    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel createFromParcel(Parcel parcel) {
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel(parcel);
    }

    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel[] newArray(int size) {
      // Returns size null slots.
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel[size];
    }
  };
  /**
   * Nested NameModel, a model object rather than a plain String. It is parcelled as a Parcelable.
   */
  @JsonProperty("name")
  @Nullable
  ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$NameModel name;
  /**
   * Nested UnitsModel that holds this entry's list of units. It is null when the data carries
   * none.
   */
  @JsonProperty("units")
  @Nullable
  ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel units;

  /**
   * Leaves both fields null until assigned.
   */
  public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel() {
  }

  @Override
  @Nullable
  public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$NameModel getName() {
    return name;
  }

  @Override
  @Nullable
  public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel getUnits() {
    return units;
  }

  /**
   * Reads name before units, matching writeToParcel. Each read passes the nested class's loader so
   * that class's CREATOR can be found.
   */
  protected ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel(Parcel parcel) {
    this.name = (ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$NameModel) parcel.readParcelable(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$NameModel.class.getClassLoader());
    this.units = (ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel) parcel.readParcelable(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Wire order for the Parcel constructor. Adding a field means appending it at the same
    // position in both methods.
    parcel.writeParcelable(name, flags);
    parcel.writeParcelable(units, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy is shallow, so the clone shares the name and units objects with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the field map held by the deserializer class.
    return ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Both fields go to the visitor as model fields, in Parcel order, each with its JSON key and
      // Java name.
      visitor.visitModelField("name", "name", name, this);
      visitor.visitModelField("units", "units", units, this);
    }
    // Always called after the optional field visits.
    visitor.afterVisitModel(this);
  }
}
