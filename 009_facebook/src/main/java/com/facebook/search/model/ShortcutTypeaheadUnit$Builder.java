/*
 * Mutable builder that collects the fields of a ShortcutTypeaheadUnit. Each setter returns this,
 * so calls can be chained. build hands the builder itself to the unit's constructor, which reads
 * every value back through these getters. That constructor throws NullPointerException unless id,
 * title, objectType and imageUri are set, so those four must be supplied before build.
 * fromRecentSearch fills the builder from a RecentSearchTypeaheadUnit and builds in one step.
 */
package com.facebook.search.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;

public class ShortcutTypeaheadUnit$Builder {
  private String id;
  private String title;
  private GraphQLObjectType objectType;
  private Uri imageUri;
  private Uri secondaryUri;
  private String subtitle;
  private String extraText;
  private String category;
  private Uri linkUri;
  private String path;
  private String fallbackPath;

  public final String getId() {
    return id;
  }

  public final ShortcutTypeaheadUnit$Builder setId(String id) {
    this.id = id;
    return this;
  }

  public final String getTitle() {
    return title;
  }

  public final ShortcutTypeaheadUnit$Builder setTitle(String title) {
    this.title = title;
    return this;
  }

  public final GraphQLObjectType getObjectType() {
    return objectType;
  }

  public final ShortcutTypeaheadUnit$Builder setObjectType(GraphQLObjectType objectType) {
    this.objectType = objectType;
    return this;
  }

  /**
   * Wraps the raw int in a new GraphQLObjectType and replaces any type set earlier.
   */
  public final ShortcutTypeaheadUnit$Builder setObjectTypeById(int objectType) {
    return setObjectType(new GraphQLObjectType(objectType));
  }

  public final Uri getSecondaryUri() {
    return secondaryUri;
  }

  public final ShortcutTypeaheadUnit$Builder setSecondaryUri(Uri secondaryUri) {
    this.secondaryUri = secondaryUri;
    return this;
  }

  public final String getSubtitle() {
    return subtitle;
  }

  public final ShortcutTypeaheadUnit$Builder setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  public final String getExtraText() {
    return extraText;
  }

  public final ShortcutTypeaheadUnit$Builder setExtraText(String extraText) {
    this.extraText = extraText;
    return this;
  }

  public final Uri getImageUri() {
    return imageUri;
  }

  public final ShortcutTypeaheadUnit$Builder setImageUri(Uri imageUri) {
    this.imageUri = imageUri;
    return this;
  }

  public final String getCategory() {
    return category;
  }

  public final ShortcutTypeaheadUnit$Builder setCategory(String category) {
    this.category = category;
    return this;
  }

  /**
   * Where the shortcut leads when it is picked.
   */
  public final Uri getLinkUri() {
    return linkUri;
  }

  public final ShortcutTypeaheadUnit$Builder setLinkUri(Uri linkUri) {
    this.linkUri = linkUri;
    return this;
  }

  /**
   * The shortcut's place, relative to the site.
   */
  public final String getPath() {
    return path;
  }

  public final ShortcutTypeaheadUnit$Builder setPath(String path) {
    this.path = path;
    return this;
  }

  /**
   * Where to go when the path cannot be opened in the app.
   */
  public final String getFallbackPath() {
    return fallbackPath;
  }

  public final ShortcutTypeaheadUnit$Builder setFallbackPath(String fallbackPath) {
    this.fallbackPath = fallbackPath;
    return this;
  }

  public final ShortcutTypeaheadUnit build() {
    // The byte argument is not read. It only selects the package-private constructor over the
    // private one-argument one. Each call creates a new unit from the builder's current state, so
    // the builder can be changed and built again.
    return new ShortcutTypeaheadUnit(this, (byte) 0);
  }

  /**
   * The image fields cross over: the recent search's image URI becomes the secondary URI and its
   * thumbnail URI becomes the image URI. Because the image URI is required, a recent search with a
   * null thumbnail makes build throw NullPointerException. Subtitle, extra text, category, link,
   * path and fallback path stay null.
   */
  public static ShortcutTypeaheadUnit fromRecentSearch(RecentSearchTypeaheadUnit item) {
    return new ShortcutTypeaheadUnit$Builder()
        .setId(item.getId())
        .setTitle(item.getText())
        .setObjectType(item.getObjectType())
        .setSecondaryUri(item.getImageUri())
        .setImageUri(item.getThumbnailUri())
        .build();
  }
}
