/*
 * Holds the target node of one digital-goods entry in four nullable fields: a nested subtitle
 * model, an id string, a name string and a GraphQL object type. The getters are declared by the
 * implemented fragment interface. Values arrive either through the JSON serializer and
 * deserializer named in the annotations, or through the Parcel constructor that CREATOR calls when
 * Android unparcels the object. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must handle subtitle, id, name and type in the same order. accept walks the same
 * four fields for a GraphQLModelVisitor.
 */
package com.facebook.messaging.composershortcuts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * What a digital good opens: the node with its id, name and subtitle.
 */
@JsonSerialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_TargetModelSerializer.class)
@JsonDeserialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_TargetModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel implements ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods$DigitalGoodsNodes$Target, Cloneable {
  /**
   * Android looks this public static field up by name when it unparcels the class. Renaming it or
   * changing its type breaks readParcelable for this model, including when it is read as the
   * target inside DigitalGoodsNodesModel.
   */
  public static final Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel> CREATOR = new Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel>() {
    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel createFromParcel(Parcel parcel) {
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel(parcel);
    }

    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel[] newArray(int size) {
      // Returns an array of the requested length with every slot null; for example, size 3 gives
      // three null entries.
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel[size];
    }
  };
  /**
   * Nested subtitle model. It stays null when the data omits it, and the visitor then receives
   * that null as the field value.
   */
  @JsonProperty("subtitle")
  @Nullable
  ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel$SubtitleModel subtitle;

  @JsonProperty("id")
  @Nullable
  String id;

  @JsonProperty("name")
  @Nullable
  String name;

  /**
   * Filled from the "__type__" key rather than a key matching the Java name. It is parcelled as a
   * Parcelable, like the subtitle.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  /**
   * Leaves all four fields null. They are package-private, so code in this package can assign them
   * directly.
   */
  public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel() {
  }

  @Override
  @Nullable
  public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel$SubtitleModel getSubtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
  }

  /**
   * Reads in exactly the order writeToParcel writes: subtitle, id, name, type. Swapping the id and
   * name reads would silently cross the two strings. A null written by writeString or
   * writeParcelable reads back as null.
   */
  protected ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel(Parcel parcel) {
    this.subtitle = (ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel$SubtitleModel) parcel.readParcelable(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$TargetModel$SubtitleModel.class.getClassLoader());
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
  }

  /**
   * Zero tells the Parcelable contract that no file descriptors are among the written contents.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This sequence is the wire format the Parcel constructor reads back. When adding a field,
    // append it at the same position in both methods. The flags are passed on so the nested
    // subtitle is written under the same flags.
    parcel.writeParcelable(subtitle, flags);
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeParcelable(graphqlObjectType, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same subtitle and type objects
    // with the original. The String fields cannot change, so sharing them has no effect.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the map kept by the deserializer class instead of building one here, so the JSON
    // field list is not repeated in this model.
    return ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_TargetModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Each call passes the JSON key first and the Java field name second; for example, "__type__"
    // is paired with "graphqlObjectType". Fields are visited only when visitModel returns true.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("subtitle", "subtitle", subtitle, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
    }
    // Runs whether or not the fields were visited, so a visitor that declines to descend still
    // gets a closing call for this model.
    visitor.afterVisitModel(this);
  }
}
