/*
 * Immutable timeline section model with eight fields bound from JSON keys such as icon_image,
 * section_type and url. It is created in three ways: empty with the no-arg constructor, from a
 * Parcel, or by copying a builder's fields. writeToParcel and the Parcel constructor move the
 * fields in one fixed order, mixing Parcelables, strings and a serialized enum. accept lets a
 * GraphQLModelVisitor descend into the two image children, and clone makes a shallow copy.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.common.collect.ImmutableMap;
import java.util.Map;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.common.json.FbJsonField;

import com.facebook.graphql.enums.GraphQLTimelineAppSectionType;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Graphql Representation of GraphQLTimelineAppSection
 *
 */
public abstract class GeneratedGraphQLTimelineAppSection implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLTimelineAppSection> CREATOR = new GeneratedGraphQLTimelineAppSection$1();

  private GraphQLNode node = null;
  private GraphQLEntity entity = null;

  @JsonProperty("icon_image")
  public final GraphQLImage iconImage;
  @JsonProperty("id")
  public final String id;
  @JsonProperty("logo")
  public final GraphQLImage logo;
  @JsonProperty("name")
  public final String name;
  @JsonProperty("section_type")
  public final GraphQLTimelineAppSectionType sectionType;
  @JsonProperty("standalone_url")
  public final String standaloneUrlString;
  @JsonProperty("tracking")
  public final String tracking;
  @JsonProperty("url")
  public final String urlString;

  public GeneratedGraphQLTimelineAppSection() {
    iconImage = null;
    id = null;
    logo = null;
    name = null;
    // The section type defaults to the unset enum value, while every other field defaults to null.
    sectionType = GraphQLTimelineAppSectionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    standaloneUrlString = null;
    tracking = null;
    urlString = null;
  }

  /**
   * Reads in the same order as writeToParcel: icon image, id, logo, name, section type, standalone
   * URL, tracking, URL. The parcel carries no field names, so swapping two string reads would
   * silently exchange their values.
   */
  protected GeneratedGraphQLTimelineAppSection(Parcel source) {
    this.iconImage = source.readParcelable(GraphQLImage.class.getClassLoader());
    this.id = source.readString();
    this.logo = source.readParcelable(GraphQLImage.class.getClassLoader());
    this.name = source.readString();
    // The enum travels as a Serializable and the cast restores the constant. A null written by
    // writeToParcel comes back as null, not as the unset value.
    this.sectionType = (GraphQLTimelineAppSectionType) source.readSerializable();
    this.standaloneUrlString = source.readString();
    this.tracking = source.readString();
    this.urlString = source.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.iconImage, flags);
    dest.writeString(this.id);
    dest.writeParcelable(this.logo, flags);
    dest.writeString(this.name);
    dest.writeSerializable(this.sectionType);
    dest.writeString(this.standaloneUrlString);
    dest.writeString(this.tracking);
    dest.writeString(this.urlString);
  }

  @Override
  public int describeContents() {
      return 0;
  }

  /**
   * Copies the builder's references once. Later setter calls on the builder do not change this
   * object, but both objects share the same image instances.
   */
  protected GeneratedGraphQLTimelineAppSection(GeneratedGraphQLTimelineAppSection$Builder builder) {
    this.iconImage = builder.iconImage;
    this.id = builder.id;
    this.logo = builder.logo;
    this.name = builder.name;
    this.sectionType = builder.sectionType;
    this.standaloneUrlString = builder.standaloneUrlString;
    this.tracking = builder.tracking;
    this.urlString = builder.urlString;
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
    // Only the two image fields are offered to the visitor, because the strings and the enum are
    // not visitable models.
    if (visitor.visitModel(this)) {
      visitChild(visitor, iconImage);
      visitChild(visitor, logo);
    }
    visitor.afterVisitModel(this);
  }

  private static void visitChild(GraphQLModelVisitor visitor, Object child) {
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(visitor);
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
