/*
 * Base model for a timeline section that holds an id, a label and a URL string. An instance is
 * built from a Parcel, from a builder, or left empty by the no-argument constructor. writeToParcel
 * and the Parcel constructor must handle the three strings in the same order, and CREATOR rebuilds
 * instances through that constructor. accept reports only this model to a visitor, because it has
 * no child models.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.common.collect.ImmutableMap;
import java.util.Map;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.common.json.FbJsonField;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Represents a section of a Timeline.
 */
public abstract class GeneratedGraphQLTimelineSection implements Parcelable, GraphQLVisitableModel, Cloneable {

  /**
   * Rebuilds sections through the Parcel constructor of the concrete subclass; newArray only
   * allocates an array whose entries are null.
   */
  public static final Parcelable.Creator<GraphQLTimelineSection> CREATOR =
      new Parcelable.Creator<GraphQLTimelineSection>() {
        @Override
        public GraphQLTimelineSection createFromParcel(Parcel source) {
          return new GraphQLTimelineSection(source);
        }

        @Override
        public GraphQLTimelineSection[] newArray(int size) {
          return new GraphQLTimelineSection[size];
        }
  };
  @JsonProperty("id")
  public final String id;
  @JsonProperty("label")
  public final String label;
  @JsonProperty("url")
  public final String urlString;

  private GraphQLNode node = null;
  private GraphQLEntity entity = null;

  public GeneratedGraphQLTimelineSection() {
    this.id = null;
    this.label = null;
    this.urlString = null;
  }

  /**
   * Reads id, label and urlString in exactly the order writeToParcel writes them; a null string
   * round-trips as null.
   */
  protected GeneratedGraphQLTimelineSection(final Parcel parcel) {
    id = parcel.readString();
    label = parcel.readString();
    urlString = parcel.readString();
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeString(id);
    parcel.writeString(label);
    parcel.writeString(urlString);
  }

  /**
   * Copies the builder's public fields as they are, so any field the builder never set stays null.
   */
  protected GeneratedGraphQLTimelineSection(final GeneratedGraphQLTimelineSection$Builder builder) {
    id = builder.id;
    label = builder.label;
    urlString = builder.urlString;
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return ImmutableMap.<String, FbJsonField>of();
  }

  /**
   * Visits this model and, when the visitor asks for it, its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Nothing is visited below this model, yet afterVisitModel is still called whether visitModel
    // returns true or false.
    if (visitor.visitModel(this)) {
      // No child models.
    }
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same string references with the
    // original.
    return super.clone();
  }
}
