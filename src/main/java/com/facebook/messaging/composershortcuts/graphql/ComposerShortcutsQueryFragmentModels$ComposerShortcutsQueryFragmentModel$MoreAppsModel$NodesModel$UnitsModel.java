/*
 * Holds the nullable, immutable list of units for one more-apps entry. Each element is a
 * UnitsNodesModel. NodesModel owns one instance of this class as its units field. For parcelling,
 * writeList writes the whole list, and the Parcel constructor reads it back as an ArrayList using
 * the element class loader, then converts it through ImmutableListHelper. The visitor receives the
 * list as one field.
 */
package com.facebook.messaging.composershortcuts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModelSerializer.class)
@JsonDeserialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel implements ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units, Cloneable {
  /**
   * Used by readParcelable when NodesModel unparcels its units field.
   */
  public static final Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel> CREATOR = new Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel>() {
    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel createFromParcel(Parcel parcel) {
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel(parcel);
    }

    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel[] newArray(int size) {
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel[size];
    }
  };
  /**
   * Filled from the "nodes" key. Entry order is kept through a Parcel round trip.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel> nodes;

  /**
   * Leaves the list null until assigned.
   */
  public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel() {
  }

  @Override
  @Nullable
  public ImmutableList<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel> getNodes() {
    return nodes;
  }

  /**
   * The element class loader is what lets each UnitsNodesModel be rebuilt through its CREATOR. For
   * example, three written units come back as an ArrayList of three, which is then converted to an
   * ImmutableList in the same order.
   */
  protected ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel(Parcel parcel) {
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes the size and then each unit through its own writeToParcel. This must stay paired with
    // the single readArrayList in the Parcel constructor.
    parcel.writeList(nodes);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy is shallow and shares the list and its unit objects with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the field map held by the deserializer class.
    return ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Hands the visitor the whole list. Descending into each unit is left to the visitor.
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    // Closing call, made even when visitModel returned false.
    visitor.afterVisitModel(this);
  }
}
