/*
 * Holds one search entity's display fields, flags, tags and aliases, copied from a Builder when it
 * is constructed and exposed only through getters. Builder setters each store one value and return
 * the builder for chaining. Unset strings and objects stay null and unset flags stay false. Unset
 * or null tag and alias lists become empty lists, so callers can iterate them without null checks.
 * Nothing checks id or name, so either is null if never set.
 */
package com.facebook.search.bootstrap.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * An entity (person, page, group, ...) that search knows ahead of the query: from the bootstrap
 * download or from the user's recent searches. Made by {@link Builder}; immutable.
 */
public class BootstrapEntity {
  private final String id;
  private final String name;
  @Nullable private final GraphQLObjectType objectType;
  @Nullable private final Uri imageUri;
  @Nullable private final String subtitle;
  @Nullable private final String caption;
  @Nullable private final String description;
  private final boolean isVerified;
  private final boolean isNew;
  private final boolean isFeatured;
  @Nullable private final GraphQLSavedState savedState;
  private final ImmutableList<String> tags;
  private final ImmutableList<String> aliases;

  /**
   * Package-private, so code outside this package makes entities through Builder.build(). The
   * builder's values are read once here, and later changes to the builder do not reach this
   * entity.
   */
  BootstrapEntity(Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
    this.objectType = builder.objectType;
    this.imageUri = builder.imageUri;
    this.subtitle = builder.subtitle;
    this.caption = builder.caption;
    this.description = builder.description;
    this.isVerified = builder.isVerified;
    this.isNew = builder.isNew;
    this.isFeatured = builder.isFeatured;
    this.savedState = builder.savedState;
    // A null list becomes an empty ImmutableList, so getTags and getAliases never return null.
    this.tags = builder.tags == null ? ImmutableList.<String>of() : builder.tags;
    this.aliases = builder.aliases == null ? ImmutableList.<String>of() : builder.aliases;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  @Nullable
  public GraphQLObjectType getObjectType() {
    return objectType;
  }

  @Nullable
  public Uri getImageUri() {
    return imageUri;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @Nullable
  public String getCaption() {
    return caption;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  public boolean isVerified() {
    return isVerified;
  }

  public boolean isNew() {
    return isNew;
  }

  public boolean isFeatured() {
    return isFeatured;
  }

  @Nullable
  public GraphQLSavedState getSavedState() {
    return savedState;
  }

  public ImmutableList<String> getTags() {
    return tags;
  }

  /** Other names the entity is found by. */
  public ImmutableList<String> getAliases() {
    return aliases;
  }

  @Override
  public String toString() {
    // Shows only the id and the name, and a missing one prints as "null". For example, id 123 and
    // name "Pizza Place" give "BootstrapEntity[123 Pizza Place]".
    return "BootstrapEntity[" + id + " " + name + "]";
  }

  /**
   * Collects the values for a BootstrapEntity. Each setter overwrites the previous value, and
   * nothing is validated before build().
   */
  public static class Builder {
    private String id;
    private String name;
    private GraphQLObjectType objectType;
    private Uri imageUri;
    private String subtitle;
    private String caption;
    private String description;
    private boolean isVerified;
    private boolean isNew;
    private boolean isFeatured;
    private GraphQLSavedState savedState;
    private ImmutableList<String> tags;
    private ImmutableList<String> aliases;

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setObjectType(@Nullable GraphQLObjectType objectType) {
      this.objectType = objectType;
      return this;
    }

    public Builder setImageUri(@Nullable Uri imageUri) {
      this.imageUri = imageUri;
      return this;
    }

    public Builder setSubtitle(@Nullable String subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    public Builder setCaption(@Nullable String caption) {
      this.caption = caption;
      return this;
    }

    public Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    public Builder setVerified(boolean isVerified) {
      this.isVerified = isVerified;
      return this;
    }

    public Builder setNew(boolean isNew) {
      this.isNew = isNew;
      return this;
    }

    public Builder setFeatured(boolean isFeatured) {
      this.isFeatured = isFeatured;
      return this;
    }

    public Builder setSavedState(@Nullable GraphQLSavedState savedState) {
      this.savedState = savedState;
      return this;
    }

    /**
     * Null is accepted here and ends up as an empty tag list in the built entity.
     */
    public Builder setTags(@Nullable ImmutableList<String> tags) {
      this.tags = tags;
      return this;
    }

    public Builder setAliases(@Nullable ImmutableList<String> aliases) {
      this.aliases = aliases;
      return this;
    }

    /**
     * Each call makes a new entity from the current values. One builder can therefore produce
     * several entities that differ only in the fields set between calls.
     */
    public BootstrapEntity build() {
      return new BootstrapEntity(this);
    }
  }
}
