/*
 * A Parcelable, cloneable holder for one nullable uri string. Its JSON form goes through the
 * serializer and deserializer classes named in the annotations, and getJsonFields exposes the
 * deserializer's field map. The Parcel constructor and writeToParcel move the single string across
 * a parcel in matching order. accept reports the field to a GraphQL visitor.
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

@JsonSerialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelSerializer.class)
@JsonDeserialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel implements ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods$DigitalGoodsNodes$Icon, Cloneable {
  /**
   * Each parcel is read back through the protected constructor; newArray only allocates an empty
   * array of the requested size for Parcelable arrays.
   */
  public static final Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel> CREATOR = new Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel>() {
    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel createFromParcel(Parcel parcel) {
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel(parcel);
    }

    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel[] newArray(int size) {
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel[size];
    }
  };
  /**
   * Stays null unless set; getUri hands it back exactly as stored, with no parsing or checks.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;

  /**
   * Leaves uri null; the package-private field can then be assigned by code in this package.
   */
  public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel() {
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  protected ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel(Parcel parcel) {
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes only uri and ignores flags. A null uri is written as Parcel's null string, so
    // readString in the constructor restores null.
    parcel.writeString(uri);
  }

  /**
   * Object.clone makes a shallow copy; the uri String is shared, which is fine since it cannot
   * change.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Delegates to the deserializer's static field map, so this model keeps no field list of its
   * own.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelDeserializer.getFieldMap();
  }

  /**
   * If visitModel returns false the uri field is skipped, yet afterVisitModel is still called,
   * keeping begin and end calls balanced.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
