/*
 * Base model linking a TV program to the page of one of its writers, with an id and a URL. The
 * Parcel constructor reads id, URL and then the writer page, in the order writeToParcel writes
 * them. accept offers the writer page to the visitor only when visitModel returns true and a
 * writer is set, and always ends with afterVisitModel.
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
 * Represents the role of a page as a writer of a program of tv.
 */
public abstract class GeneratedGraphQLTvProgramWriterRelationshipPageRole implements Parcelable, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLTvProgramWriterRelationshipPageRole> CREATOR =
      new GeneratedGraphQLTvProgramWriterRelationshipPageRole$1();
  @JsonProperty("id")
  public final String id;
  @JsonProperty("url")
  public final String urlString;
  @JsonProperty("writer")
  public final GraphQLPage writer;

  private GraphQLNode node = null;
  private GraphQLEntity entity = null;

  public GeneratedGraphQLTvProgramWriterRelationshipPageRole() {
    this.id = null;
    this.urlString = null;
    this.writer = null;
  }

  protected GeneratedGraphQLTvProgramWriterRelationshipPageRole(final Parcel parcel) {
    id = parcel.readString();
    urlString = parcel.readString();
    // The writer page is a nested Parcelable and needs GraphQLPage's class loader to be rebuilt.
    writer = parcel.readParcelable(GraphQLPage.class.getClassLoader());
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeString(id);
    parcel.writeString(urlString);
    parcel.writeParcelable(writer, flags);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return ImmutableMap.<String, FbJsonField>of();
  }

  /**
   * Visits this model and, when the visitor asks for it, the writer's page.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The null check keeps a role built by the no-argument constructor, where writer is null, from
    // throwing; in that case only visitModel and afterVisitModel run.
    if (visitor.visitModel(this) && writer != null) {
      writer.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone refers to the same writer page as the original.
    return super.clone();
  }
}
