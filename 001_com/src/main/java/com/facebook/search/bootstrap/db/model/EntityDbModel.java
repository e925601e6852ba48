/*
 * An immutable snapshot of one bootstrap search entity, made through the nested Builder. Callers
 * chain setters on a Builder and call build(), whose package-private constructor copies each of
 * the builder's seventeen values into final fields. Getters return those values unchanged, except
 * getFriendshipStatus, which derives a status from the type name and the connected flag. Changing
 * a builder after build() leaves models already built unaffected.
 */
package com.facebook.search.bootstrap.db.model;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class EntityDbModel {

  private final String id;
  private final String name;
  private final String category;
  private final String description;
  private final String thumbnail;
  private final String icon;
  private final boolean indexed;
  private final String cost;
  private final String link;
  private final boolean sponsored;
  private final String typeName;
  private final String pictureUri;
  private final String path;
  private final String subtext;
  private final boolean verified;
  private final boolean connected;
  /**
   * The only model field marked as possibly null; callers of getAlternateName must handle a
   * missing value.
   */
  @Nullable private final String alternateName;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Package-private, so outside code gets models only through Builder.build(); each value is read
   * from the builder once, at this point.
   */
  EntityDbModel(final Builder builder) {
    id = builder.getId();
    name = builder.getName();
    category = builder.getCategory();
    description = builder.getDescription();
    thumbnail = builder.getThumbnail();
    icon = builder.getIcon();
    indexed = builder.isIndexed();
    cost = builder.getCost();
    link = builder.getLink();
    sponsored = builder.isSponsored();
    typeName = builder.getTypeName();
    pictureUri = builder.getPictureUri();
    path = builder.getPath();
    subtext = builder.getSubtext();
    verified = builder.isVerified();
    connected = builder.isConnected();
    alternateName = builder.getAlternateName();
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public String getIcon() {
    return icon;
  }

  public String getCategory() {
    return category;
  }

  /** The GraphQL type name of the entity, e.g. "User" or "Page". */
  public String getTypeName() {
    return typeName;
  }

  public String getPictureUri() {
    return pictureUri;
  }

  /** The path of the entity's page, relative to the site. */
  public String getPath() {
    return path;
  }

  /** The line shown under the name, e.g. the number of mutual friends. */
  public String getSubtext() {
    return subtext;
  }

  public boolean isVerified() {
    return verified;
  }

  /** Whether the viewer is connected to the entity: a friend, a fan or a member. */
  public boolean isConnected() {
    return connected;
  }

  /**
   * For a person, ARE_FRIENDS when the viewer is connected to them, else not known; null for other
   * types.
   */
  @Nullable
  public GraphQLFriendshipStatus getFriendshipStatus() {
    // The literal comes first so a null typeName yields null instead of throwing; for example a
    // "Page" entity returns null whatever its connected flag is.
    if (!"User".equals(typeName)) {
      return null;
    }
    // For a "User", connected true gives ARE_FRIENDS and connected false gives
    // UNSET_OR_UNRECOGNIZED_ENUM_VALUE; no other status is ever returned.
    return connected
        ? GraphQLFriendshipStatus.ARE_FRIENDS
        : GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  /** Another name the entity is known by, or null. */
  @Nullable
  public String getAlternateName() {
    return alternateName;
  }

  @Override
  public String toString() {
    // Only name and cost appear in the output; the other fields, including id, are left out.
    return "EntityDbModel{" +
        ", mName='" + name + '\'' +
        ", mCost='" + cost + '\'' +
        '}';
  }

  /**
   * A mutable collector whose fields start at Java defaults, so any value never set reaches the
   * model as null or false. Setters return this so calls can be chained, and one builder can
   * produce several models from its current values.
   */
  public static class Builder {

    private String id;
    private String name;
    private String category;
    private String description;
    private String thumbnail;
    private String icon;
    private boolean indexed;
    private String cost;
    private String link;
    public boolean sponsored;
    @Nullable private String alternateName;
    private String typeName;
    private String pictureUri;
    private String path;
    private String subtext;
    private boolean verified;
    private boolean connected;

    Builder() {
      // Default modifier so builder is usable by EntityDbModel
    }

    public String getId() {
      return id;
    }

    public Builder setId(final String id) {
      this.id = id;
      return this;
    }

    public String getName() {
      return name;
    }

    public Builder setName(final String name) {
      this.name = name;
      return this;
    }

    public String getCategory() {
      return category;
    }

    public Builder setCategory(final String category) {
      this.category = category;
      return this;
    }

    public String getDescription() {
      return description;
    }

    public Builder setDescription(final String description) {
      this.description = description;
      return this;
    }

    public String getThumbnail() {
      return thumbnail;
    }

    public Builder setThumbnail(final String thumbnail) {
      this.thumbnail = thumbnail;
      return this;
    }

    public String getIcon() {
      return icon;
    }

    public Builder setIcon(final String icon) {
      this.icon = icon;
      return this;
    }

    public boolean isIndexed() {
      return indexed;
    }

    public Builder setIndexed(final boolean indexed) {
      this.indexed = indexed;
      return this;
    }

    public String getCost() {
      return cost;
    }

    public Builder setCost(final String cost) {
      this.cost = cost;
      return this;
    }

    /**
     * The link may be null, and setLink accepts null.
     */
    @Nullable
    public String getLink() {
      return link;
    }

    public Builder setLink(@Nullable String link) {
      this.link = link;
      return this;
    }

    public boolean isSponsored() {
      return sponsored;
    }

    public Builder setSponsored(boolean sponsored) {
      this.sponsored = sponsored;
      return this;
    }

    public String getTypeName() {
      return typeName;
    }

    /**
     * The value stored here is what getTypeName returns; the model's getFriendshipStatus compares
     * it against "User".
     */
    public Builder setType(final String typeName) {
      this.typeName = typeName;
      return this;
    }

    public String getPictureUri() {
      return pictureUri;
    }

    public Builder setPictureUri(final String pictureUri) {
      this.pictureUri = pictureUri;
      return this;
    }

    public String getPath() {
      return path;
    }

    public Builder setPath(final String path) {
      this.path = path;
      return this;
    }

    public String getSubtext() {
      return subtext;
    }

    public Builder setSubtext(final String subtext) {
      this.subtext = subtext;
      return this;
    }

    public boolean isVerified() {
      return verified;
    }

    public Builder setIsVerified(final boolean verified) {
      this.verified = verified;
      return this;
    }

    public boolean isConnected() {
      return connected;
    }

    /**
     * This flag feeds both isConnected and, for "User" entities, the friendship status.
     */
    public Builder setIsConnected(final boolean connected) {
      this.connected = connected;
      return this;
    }

    @Nullable
    public String getAlternateName() {
      return alternateName;
    }

    public Builder setAlternateName(@Nullable final String alternateName) {
      this.alternateName = alternateName;
      return this;
    }

    /**
     * Each call creates a new model from the builder's values at that moment.
     */
    public EntityDbModel build() {
      return new EntityDbModel(this);
    }
  }
}
