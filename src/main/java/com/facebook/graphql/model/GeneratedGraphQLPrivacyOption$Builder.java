/*
 * Gathers the nine fields of a privacy option in public mutable fields, then passes itself to the
 * model's builder constructor in build, which swaps null lists for empty ones. from fills a new
 * builder with an existing model's values so some fields can be changed before building again, and
 * every setter returns the builder for chaining. currentTagExpansion starts at the unset enum
 * value, and every other field starts null.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLPrivacyOptionTagExpansionType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPrivacyOption. Only GraphQLPrivacyOption$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPrivacyOption$Builder {
  /**
   * Starts at the unset value to match the model's no-argument constructor; if it is set to null,
   * build passes null on to the model.
   */
  @Nullable
  public GraphQLPrivacyOptionTagExpansionType currentTagExpansion = GraphQLPrivacyOptionTagExpansionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /**
   * Left null, the built model gets an empty list instead.
   */
  @Nullable
  public ImmutableList<GraphQLPrivacyAudienceMember> excludedMembers;

  @Nullable
  public String explanation;

  @Nullable
  public GraphQLImage iconImage;

  @Nullable
  public String id;

  @Nullable
  public ImmutableList<GraphQLPrivacyAudienceMember> includedMembers;

  @Nullable
  public String legacyGraphApiPrivacyJson;

  @Nullable
  public String name;

  @Nullable
  public ImmutableList<GraphQLPrivacyOptionTagExpansionType> tagExpansionOptions;

  public GeneratedGraphQLPrivacyOption$Builder() {
    // Throws IllegalStateException when the base class itself is constructed, since the setters
    // and build cast this to the subclass.
    Preconditions.checkState(this instanceof GraphQLPrivacyOption$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPrivacyOption$Builder from(GraphQLPrivacyOption model) {
    GraphQLPrivacyOption$Builder builder = new GraphQLPrivacyOption$Builder();
    builder.currentTagExpansion = model.getCurrentTagExpansion();
    // The lists are immutable and setters replace the reference rather than edit it, so later
    // changes through this builder never reach the source model.
    builder.excludedMembers = model.getExcludedMembers();
    builder.explanation = model.getExplanation();
    builder.iconImage = model.getIconImage();
    builder.id = model.getId();
    builder.includedMembers = model.getIncludedMembers();
    builder.legacyGraphApiPrivacyJson = model.getLegacyGraphApiPrivacyJson();
    builder.name = model.getName();
    builder.tagExpansionOptions = model.getTagExpansionOptions();
    return builder;
  }

  public GraphQLPrivacyOption$Builder setCurrentTagExpansion(@Nullable GraphQLPrivacyOptionTagExpansionType currentTagExpansion) {
    this.currentTagExpansion = currentTagExpansion;
    return (GraphQLPrivacyOption$Builder) this;
  }

  public GraphQLPrivacyOption$Builder setExcludedMembers(@Nullable ImmutableList<GraphQLPrivacyAudienceMember> excludedMembers) {
    this.excludedMembers = excludedMembers;
    return (GraphQLPrivacyOption$Builder) this;
  }

  public GraphQLPrivacyOption$Builder setExplanation(@Nullable String explanation) {
    this.explanation = explanation;
    return (GraphQLPrivacyOption$Builder) this;
  }

  public GraphQLPrivacyOption$Builder setIconImage(@Nullable GraphQLImage iconImage) {
    this.iconImage = iconImage;
    return (GraphQLPrivacyOption$Builder) this;
  }

  public GraphQLPrivacyOption$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLPrivacyOption$Builder) this;
  }

  public GraphQLPrivacyOption$Builder setIncludedMembers(@Nullable ImmutableList<GraphQLPrivacyAudienceMember> includedMembers) {
    this.includedMembers = includedMembers;
    return (GraphQLPrivacyOption$Builder) this;
  }

  public GraphQLPrivacyOption$Builder setLegacyGraphApiPrivacyJson(@Nullable String legacyGraphApiPrivacyJson) {
    this.legacyGraphApiPrivacyJson = legacyGraphApiPrivacyJson;
    return (GraphQLPrivacyOption$Builder) this;
  }

  public GraphQLPrivacyOption$Builder setName(@Nullable String name) {
    this.name = name;
    return (GraphQLPrivacyOption$Builder) this;
  }

  public GraphQLPrivacyOption$Builder setTagExpansionOptions(@Nullable ImmutableList<GraphQLPrivacyOptionTagExpansionType> tagExpansionOptions) {
    this.tagExpansionOptions = tagExpansionOptions;
    return (GraphQLPrivacyOption$Builder) this;
  }

  public GraphQLPrivacyOption build() {
    // Each call builds a new model from the current field values, so build may be called more than
    // once.
    GraphQLPrivacyOption model = new GraphQLPrivacyOption((GraphQLPrivacyOption$Builder) this);
    // postProcess runs only when the concrete model implements Postprocessable, after every field
    // has been set.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
