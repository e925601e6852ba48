/*
 * A Parcelable, cloneable model with a single nullable text field. Its JSON mapping is handled by
 * the serializer and deserializer classes named in the annotations, and getJsonFields returns the
 * deserializer's field map. For parceling, writeToParcel and the Parcel constructor carry that one
 * string in matching order. For traversal, accept offers the field to a GraphQL visitor.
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
 * The subtitle text of a digital good's target.
 */
@JsonSerialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_TargetModel_SubtitleModelSerializer.class)
@JsonDeserialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_TargetModel_SubtitleModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel$SubtitleModel implements ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods$DigitalGoodsNodes$Target$Subtitle, Cloneable {
  /**
   * createFromParcel delegates to the protected Parcel constructor. newArray returns an array of
   * nulls of the given size, as Parcelable arrays expect.
   */
  public static final Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel$SubtitleModel> CREATOR = new Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel$SubtitleModel>() {
    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel$SubtitleModel createFromParcel(Parcel parcel) {
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel$SubtitleModel(parcel);
    }

    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel$SubtitleModel[] newArray(int size) {
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel$SubtitleModel[size];
    }
  };
  @JsonProperty("text")
  @Nullable
  String text;

  /**
   * Leaves text null; the field has package access, so code in this package can fill it in.
   */
  public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel$SubtitleModel() {
  }

  @Override
  @Nullable
  public String getText() {
    return text;
  }

  protected ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel$SubtitleModel(Parcel parcel) {
    // Reads the one string writeToParcel wrote; a null text comes back as null. Any new field must
    // be read here in the same position it is written.
    this.text = parcel.readString();
  }

  @Override
  public int describeContents() {
    // Zero because the parcel carries only a string and no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes just the text string; flags play no part. A null value is allowed and is restored as
    // null on read.
    parcel.writeString(text);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy via Object.clone, allowed because the class implements Cloneable; the copy
    // shares the immutable text String.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the map kept by the deserializer class instead of building one here.
    return ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_TargetModel_SubtitleModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The text field is reported only when visitModel returns true. afterVisitModel runs in both
    // cases, so visitors can rely on a matching end call.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
