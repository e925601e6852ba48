/*
 * Holds one link entry of a context item: a list of deep-link strings, a store id and a title,
 * each filled from the JSON key named on its field. NodeModel keeps a list of these entries, so an
 * entry is parcelled and visited as part of that parent. Data comes in through Jackson or the
 * Parcel constructor and goes out through the getters, writeToParcel or accept. The Parcel path
 * works only while the constructor reads the three fields in the order writeToParcel writes them.
 */
package com.facebook.entitycards.contextitems.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Jackson uses the two named classes instead of building its own mapping from the fields, so those
 * classes decide which JSON keys are read and written.
 */
@JsonSerialize(using = ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_ItemLinksModelSerializer.class)
@JsonDeserialize(using = ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_ItemLinksModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$ItemLinksModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances from a Parcel through this static CREATOR; createFromParcel passes
   * the Parcel to the protected constructor, and newArray returns an array of the given size
   * filled with nulls.
   */
  public static final Parcelable.Creator<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$ItemLinksModel> CREATOR = new Parcelable.Creator<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$ItemLinksModel>() {
    @Override
    public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$ItemLinksModel createFromParcel(Parcel parcel) {
      return new ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$ItemLinksModel(parcel);
    }

    @Override
    public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$ItemLinksModel[] newArray(int size) {
      return new ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$ItemLinksModel[size];
    }
  };
  /**
   * Stays null unless something assigns it, and a null list is a different state from an empty
   * one; writeStringList marks a null list separately from an empty one.
   */
  @JsonProperty("deep_link_urls")
  @Nullable
  ImmutableList<String> deepLinkUrls;
  @JsonProperty("store_id")
  @Nullable
  String storeId;
  @JsonProperty("title")
  @Nullable
  String title;

  /**
   * Leaves every field null; the getters then return null until the fields are filled.
   */
  public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$ItemLinksModel() {
  }

  @Nullable
  public ImmutableList<String> getDeepLinkUrls() {
    return deepLinkUrls;
  }

  @Nullable
  public String getStoreId() {
    return storeId;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Reads in the same order writeToParcel writes: string list, store id, title. Both of the last
   * two are plain strings and nothing checks them, so swapping those two reads without swapping
   * the writes would put the store id into title and the title into storeId.
   */
  protected ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$ItemLinksModel(Parcel parcel) {
    this.deepLinkUrls = ImmutableListHelper.toImmutableList(parcel.createStringArrayList());
    this.storeId = parcel.readString();
    this.title = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeStringList(deepLinkUrls);
    parcel.writeString(storeId);
    parcel.writeString(title);
  }

  /**
   * Object.clone makes a shallow copy, so the clone refers to the same list and the same strings
   * as this instance.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the static map held by the deserializer class, so every instance returns the same map
   * object.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_ItemLinksModelDeserializer.jsonFieldMap;
  }

  /**
   * visitModel's answer decides whether the three fields are offered to the visitor;
   * afterVisitModel runs either way. Each field call passes the JSON key, the Java field name, the
   * value and this model.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("deep_link_urls", "deepLinkUrls", deepLinkUrls, this);
      visitor.visitStringField("store_id", "storeId", storeId, this);
      visitor.visitStringField("title", "title", title, this);
    }
    visitor.afterVisitModel(this);
  }
}
