/*
 * Collects the fields of one entity suggestion through chained setters, each returning this
 * builder, and then build passes the builder to the EntityTypeaheadUnit constructor, which reads
 * every value back through the getters. No setter checks its argument, so a null id, name or
 * object type only fails once build runs. The booleans start false and the nullable text and list
 * fields start null. copyFrom fills the builder from an existing unit, so a caller can change a
 * few fields and build again.
 */
package com.facebook.search.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Every setter stores its argument unchanged and build reads the current values, so one builder
 * can be built several times, each time producing a new unit.
 */
public class EntityTypeaheadUnit$Builder {
    private String id;
    private String name;
    /**
     * Required at build time together with id and name; setObjectType and setObjectTypeId both
     * write this field, and the last call wins.
     */
    private GraphQLObjectType objectType;
    private Uri imageUri;
    @Nullable
    private String subtitle;
    private String description;
    private boolean featured = false;
    private boolean verified = false;
    /**
     * Becomes the fromCache flag of the built unit; copyFrom forces it to true.
     */
    private boolean pinned = false;
    @Nullable
    private ImmutableList<String> aliases;
    /**
     * Has no initializer, so like the other booleans it starts false.
     */
    private boolean cacheable;
    @Nullable
    private String phoneticName;
    /**
     * Passed unchanged to the built unit; nothing in this builder reads it.
     */
    private boolean usePhoneticMatching = false;
    @Nullable
    private String category;
    @Nullable
    private ImmutableList<String> normalizedTokens;
    private boolean local = false;
    @Nullable
    private GraphQLFriendshipStatus friendshipStatus;
    @Nullable
    private String alternateName;
    @Nullable
    private String path;

    @Nullable
    public final String getPhoneticName() {
        return this.phoneticName;
    }

    public final EntityTypeaheadUnit$Builder setPhoneticName(@Nullable String phoneticName) {
        this.phoneticName = phoneticName;
        return this;
    }

    public final boolean shouldUsePhoneticMatching() {
        return this.usePhoneticMatching;
    }

    public final EntityTypeaheadUnit$Builder setUsePhoneticMatching(boolean usePhoneticMatching) {
        this.usePhoneticMatching = usePhoneticMatching;
        return this;
    }

    public final String getId() {
        return this.id;
    }

    public final EntityTypeaheadUnit$Builder setId(String id) {
        this.id = id;
        return this;
    }

    public final String getName() {
        return this.name;
    }

    public final EntityTypeaheadUnit$Builder setName(String name) {
        this.name = name;
        return this;
    }

    public final GraphQLObjectType getObjectType() {
        return this.objectType;
    }

    public final EntityTypeaheadUnit$Builder setObjectType(GraphQLObjectType graphQLObjectType) {
        this.objectType = graphQLObjectType;
        return this;
    }

    /**
     * Wraps the raw type id in a new GraphQLObjectType and delegates to setObjectType, so it
     * replaces any type set earlier.
     */
    public final EntityTypeaheadUnit$Builder setObjectTypeId(int objectTypeId) {
        return setObjectType(new GraphQLObjectType(objectTypeId));
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    public final EntityTypeaheadUnit$Builder setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public final Uri getImageUri() {
        return this.imageUri;
    }

    public final EntityTypeaheadUnit$Builder setImageUri(Uri uri) {
        this.imageUri = uri;
        return this;
    }

    public final String getDescription() {
        return this.description;
    }

    public final EntityTypeaheadUnit$Builder setDescription(String description) {
        this.description = description;
        return this;
    }

    public final boolean isFeatured() {
        return this.featured;
    }

    public final EntityTypeaheadUnit$Builder setFeatured(boolean featured) {
        this.featured = featured;
        return this;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    public final EntityTypeaheadUnit$Builder setVerified(boolean verified) {
        this.verified = verified;
        return this;
    }

    public final boolean isPinned() {
        return this.pinned;
    }

    public final EntityTypeaheadUnit$Builder setPinned(boolean pinned) {
        this.pinned = pinned;
        return this;
    }

    @Nullable
    public final ImmutableList<String> getAliases() {
        return this.aliases;
    }

    /**
     * A null list is accepted and reaches the built unit as null.
     */
    public final EntityTypeaheadUnit$Builder setAliases(@Nullable ImmutableList<String> immutableList) {
        this.aliases = immutableList;
        return this;
    }

    public final boolean isCacheable() {
        return this.cacheable;
    }

    public final EntityTypeaheadUnit$Builder setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }

    @Nullable
    public final String getCategory() {
        return this.category;
    }

    public final EntityTypeaheadUnit$Builder setCategory(@Nullable String category) {
        this.category = category;
        return this;
    }

    @Nullable
    public final ImmutableList<String> getNormalizedTokens() {
        return this.normalizedTokens;
    }

    public final EntityTypeaheadUnit$Builder setNormalizedTokens(@Nullable ImmutableList<String> normalizedTokens) {
        this.normalizedTokens = normalizedTokens;
        return this;
    }

    public final boolean isLocal() {
        return this.local;
    }

    /**
     * True for a unit read from the local bootstrap database rather than from the server.
     */
    public final EntityTypeaheadUnit$Builder setIsLocal(boolean local) {
        // copyFrom sets this from the source unit's isLocal, so a copied unit keeps its local
        // flag.
        this.local = local;
        return this;
    }

    @Nullable
    public final GraphQLFriendshipStatus getFriendshipStatus() {
        return this.friendshipStatus;
    }

    public final EntityTypeaheadUnit$Builder setFriendshipStatus(@Nullable GraphQLFriendshipStatus friendshipStatus) {
        this.friendshipStatus = friendshipStatus;
        return this;
    }

    @Nullable
    public final String getAlternateName() {
        return this.alternateName;
    }

    public final EntityTypeaheadUnit$Builder setAlternateName(@Nullable String alternateName) {
        this.alternateName = alternateName;
        return this;
    }

    @Nullable
    public final String getPath() {
        return this.path;
    }

    public final EntityTypeaheadUnit$Builder setPath(@Nullable String path) {
        this.path = path;
        return this;
    }

    /**
     * The constructor throws NullPointerException if id, name or object type is still null, and
     * the byte argument is ignored there.
     */
    public final EntityTypeaheadUnit build() {
        return new EntityTypeaheadUnit(this, (byte) 0);
    }

    // Copies every value of the given unit and marks the copy as pinned.
    public final EntityTypeaheadUnit$Builder copyFrom(EntityTypeaheadUnit entityTypeaheadUnit) {
        // Because pinned becomes true, the copy reports isFromCache true even when the source did
        // not.
        return setName(entityTypeaheadUnit.getName()).setId(entityTypeaheadUnit.getId()).setObjectType(entityTypeaheadUnit.getObjectType()).setImageUri(entityTypeaheadUnit.getImageUri()).setDescription(entityTypeaheadUnit.getDescription()).setSubtitle(entityTypeaheadUnit.getSubtitle()).setFeatured(entityTypeaheadUnit.isFeatured()).setVerified(entityTypeaheadUnit.isVerified()).setPinned(true).setAliases(entityTypeaheadUnit.getAliases()).setCacheable(entityTypeaheadUnit.isCacheable()).setCategory(entityTypeaheadUnit.getCategory()).setNormalizedTokens(entityTypeaheadUnit.getNormalizedTokens()).setIsLocal(entityTypeaheadUnit.isLocal()).setFriendshipStatus(entityTypeaheadUnit.getFriendshipStatus()).setAlternateName(entityTypeaheadUnit.getAlternateName()).setPath(entityTypeaheadUnit.getPath());
    }
}
