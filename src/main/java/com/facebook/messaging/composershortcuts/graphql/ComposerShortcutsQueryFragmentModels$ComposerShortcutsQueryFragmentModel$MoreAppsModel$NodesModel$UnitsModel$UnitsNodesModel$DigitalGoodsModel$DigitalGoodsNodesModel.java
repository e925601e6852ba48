/*
 * Represents one entry in a digital-goods list: two strings, name and storeId, plus two nested
 * models, the target and the icon. DigitalGoodsModel holds these entries in its nodes list, and
 * each entry owns its TargetModel and IconModel. Objects come from the annotated JSON serializer
 * and deserializer or from the Parcel constructor. writeToParcel writes name, storeId, target and
 * icon in that order, and the constructor reads them back in the same order, with each nested
 * model going through its own writeToParcel and CREATOR. accept gives a visitor the four fields in
 * that same order.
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

/**
 * One digital good of a composer shortcut's store unit: its name, store id, icon and target.
 */
@JsonSerialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModelSerializer.class)
@JsonDeserialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel implements ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods$DigitalGoodsNodes, Cloneable {
  /**
   * Android finds this field by name whenever this class is unparcelled. That includes each
   * element of DigitalGoodsModel's list, which is read with this class's loader.
   */
  public static final Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel> CREATOR = new Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel>() {
    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel createFromParcel(Parcel parcel) {
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel(parcel);
    }

    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel[] newArray(int size) {
      // Returns size null slots; for example, size 2 gives two nulls.
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel[size];
    }
  };
  @JsonProperty("name")
  @Nullable
  String name;

  /**
   * Filled from the "store_id" key. This is the one field in this class whose JSON key differs
   * from its Java name, and accept passes both names.
   */
  @JsonProperty("store_id")
  @Nullable
  String storeId;

  /**
   * Nested TargetModel. Its subtitle, id, name and type travel inside this entry's Parcel data,
   * between storeId and icon.
   */
  @JsonProperty("target")
  @Nullable
  ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel target;

  /**
   * Nested IconModel, written last and therefore read last.
   */
  @JsonProperty("icon")
  @Nullable
  ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel icon;

  /**
   * Leaves every field null; package-private access lets code in this package fill them.
   */
  public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel() {
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public String getStoreId() {
    return storeId;
  }

  @Override
  @Nullable
  public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel getTarget() {
    return target;
  }

  @Override
  @Nullable
  public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel getIcon() {
    return icon;
  }

  /**
   * The read order must mirror writeToParcel: name, storeId, target, icon. Reading target before
   * storeId would make readParcelable treat the storeId data as a Parcelable header and misread
   * the rest of the stream.
   */
  protected ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel(Parcel parcel) {
    this.name = parcel.readString();
    this.storeId = parcel.readString();
    // Passing TargetModel's class loader lets the unparcelling resolve the nested class. The cast
    // matches what writeToParcel put at this position.
    this.target = (ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel) parcel.readParcelable(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel.class.getClassLoader());
    this.icon = (ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel) parcel.readParcelable(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Wire order for the Parcel constructor. Both methods must change together when a field is
    // added or moved.
    parcel.writeString(name);
    parcel.writeString(storeId);
    parcel.writeParcelable(target, flags);
    parcel.writeParcelable(icon, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy is shallow, so the clone and the original share one target and one icon object.
    // Setting a field on the clone's target also changes the original's target.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the field map held by the deserializer class rather than building one here.
    return ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visits in the same order as the Parcel layout. The nested models are passed as model fields,
    // so the visitor decides whether to descend into them.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("name", "name", name, this);
      visitor.visitStringField("store_id", "storeId", storeId, this);
      visitor.visitModelField("target", "target", target, this);
      visitor.visitModelField("icon", "icon", icon, this);
    }
    // Always called after the optional field visits, whether or not visitModel returned true.
    visitor.afterVisitModel(this);
  }
}
