package com.facebook.graphql.model;

import java.util.List;

import com.google.common.collect.ImmutableList;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

public class GraphQLEntity extends GeneratedGraphQLEntity {
  /** Whether the shared entity is shown highlighted (a larger share attachment). */
  @JsonProperty("is_highlighted")
  private boolean isHighlighted;

  public GraphQLEntity() {
    super();
  }

  public GraphQLEntity(Parcel in) {
    super(in);
    // Written by writeToParcel after the generated fields.
    this.isHighlighted = in.readByte() == 1;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeByte((byte) (isHighlighted ? 1 : 0));
  }

  @JsonGetter("is_highlighted")
  public boolean isHighlighted() {
    return isHighlighted;
  }

  public GraphQLEntity(GeneratedGraphQLEntity$Builder builder) {
    super(builder);
  }

  /**
   * Stands for the post being written, on a story shown before the server has it; the post's own
   * entity replaces it once its id is known.
   */
  public static final GraphQLEntity PLACEHOLDER = new GraphQLEntity(
      "placeholder", new GraphQLObjectType(GraphQLObjectType.ObjectType.Story), null);

  /** The profiles as entities, in order. */
  public static ImmutableList<GraphQLEntity> fromProfiles(List<GraphQLProfile> profiles) {
    ImmutableList.Builder<GraphQLEntity> entities = ImmutableList.builder();
    for (GraphQLProfile profile : profiles) {
      entities.add(new GraphQLEntity(
          profile.getId(), new GraphQLObjectType(profile.getObjectType()), profile.getUrlString()));
    }
    return entities.build();
  }

  /** An entity known by its id and type, with the url it links to when there is one. */
  public GraphQLEntity(String id, GraphQLObjectType objectType, @Nullable String urlString) {
    super(builderFor(id, objectType, urlString));
  }

  private static GeneratedGraphQLEntity$Builder builderFor(
      String id, GraphQLObjectType objectType, @Nullable String urlString) {
    GeneratedGraphQLEntity$Builder builder = new GraphQLEntity$Builder();
    builder.id = id;
    builder.objectType = objectType;
    builder.urlString = urlString;
    return builder;
  }
}
