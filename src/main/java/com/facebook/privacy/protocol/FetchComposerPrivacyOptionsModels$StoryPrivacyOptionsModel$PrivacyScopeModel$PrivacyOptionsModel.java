/*
 * Holds the privacy_options connection of a story's scope as a list of
 * StoryPrivacyOptionsFieldsModel edges. The list starts empty, is filled by Jackson, and crosses a
 * Parcel as a list written by writeList and rebuilt by readArrayList. accept hands the whole list
 * to a GraphQLModelVisitor as one list field.
 */
package com.facebook.privacy.protocol;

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

/**
 * The "privacy_options" connection of a story's privacy scope: one edge per option.
 */
@JsonSerialize(using = FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModel_PrivacyOptionsModelSerializer.class)
@JsonDeserialize(using = FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModel_PrivacyOptionsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel> CREATOR = new Parcelable.Creator<FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel>() {
    @Override
    public FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel createFromParcel(Parcel parcel) {
      return new FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel(parcel);
    }

    @Override
    public FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel[] newArray(int size) {
      return new FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel[size];
    }
  };
  @JsonProperty("edges")
  @Nonnull
  ImmutableList<FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsFieldsModel> edges;

  public FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel() {
    // With no edges received, getEdges returns an empty list rather than null.
    this.edges = ImmutableList.of();
  }

  @Nonnull
  public ImmutableList<FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsFieldsModel> getEdges() {
    return edges;
  }

  protected FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel(Parcel parcel) {
    // readArrayList rebuilds each edge through its CREATOR using the edge class's loader.
    // ImmutableListHelper then turns the ArrayList into the field's ImmutableList type.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes the size and then each edge as a value; each edge is a Parcelable, so it
    // writes itself through its own writeToParcel.
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The clone shares the same ImmutableList, which neither copy can change through the list
    // itself.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static table, shared by all instances.
    return FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModel_PrivacyOptionsModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The edges go to the visitor as one list field, and only when visitModel returns true.
      visitor.visitListField("edges", "edges", edges, this);
    }
    // Runs even when visitModel declined the model, so each visit is closed.
    visitor.afterVisitModel(this);
  }
}
