/*
 * Holds one immutable entity suggestion for the search typeahead, filled once from an
 * EntityTypeaheadUnit$Builder whose getters the constructor reads. Identity is the id alone:
 * equals and hashCode ignore name, type and every other field, so two units with the same id but
 * different names collapse into one entry in sets and maps. Visitors reach the unit through
 * accept, which dispatches to the visitor's EntityTypeaheadUnit overload. The unit reports the
 * typeahead suggestions group and the URL image row view type. toBootstrapEntity turns it into a
 * BootstrapEntity that carries a subset of its fields.
 */
package com.facebook.search.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.search.bootstrap.model.BootstrapEntity;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class EntityTypeaheadUnit implements TypeaheadUnit {
    private final String id;
    private final String name;
    private final GraphQLObjectType objectType;
    private final Uri imageUri;
    private final String subtitle;
    private final String description;
    private final boolean featured;
    private final boolean verified;
    /**
     * Taken from the builder's pinned flag; a unit made through the builder's copyFrom therefore
     * has this set to true.
     */
    private final boolean fromCache;
    /**
     * Holds whatever list the builder had, which may be null.
     */
    private final ImmutableList<String> aliases;
    private final boolean cacheable;
    @Nullable
    private final String phoneticName;
    private final boolean usePhoneticMatching;
    @Nullable
    private final String category;
    @Nullable
    private final ImmutableList<String> normalizedTokens;
    private final boolean local;
    @Nullable
    private final GraphQLFriendshipStatus friendshipStatus;
    @Nullable
    private final String alternateName;
    @Nullable
    private final String path;

    /**
     * Package-visible entry that the builder's build uses; the byte only gives this constructor a
     * signature different from the private one.
     */
    EntityTypeaheadUnit(EntityTypeaheadUnit$Builder builder, byte unused) {
        this(builder);
    }

    private EntityTypeaheadUnit(EntityTypeaheadUnit$Builder builder) {
        // id, name and object type are mandatory; checkNotNull throws NullPointerException here,
        // so no unit exists without them, while every later field may be null or false.
        this.id = Preconditions.checkNotNull(builder.getId());
        this.name = Preconditions.checkNotNull(builder.getName());
        this.objectType = Preconditions.checkNotNull(builder.getObjectType());
        this.imageUri = builder.getImageUri();
        this.subtitle = builder.getSubtitle();
        this.description = builder.getDescription();
        this.featured = builder.isFeatured();
        this.verified = builder.isVerified();
        this.fromCache = builder.isPinned();
        this.aliases = builder.getAliases();
        this.cacheable = builder.isCacheable();
        this.phoneticName = builder.getPhoneticName();
        this.usePhoneticMatching = builder.shouldUsePhoneticMatching();
        this.category = builder.getCategory();
        this.normalizedTokens = builder.getNormalizedTokens();
        this.local = builder.isLocal();
        this.friendshipStatus = builder.getFriendshipStatus();
        this.alternateName = builder.getAlternateName();
        this.path = builder.getPath();
    }

    @Nonnull
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final String getName() {
        return this.name;
    }

    @Nonnull
    public final GraphQLObjectType getObjectType() {
        return this.objectType;
    }

    @Nullable
    public final Uri getImageUri() {
        return this.imageUri;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    public final boolean isFeatured() {
        return this.featured;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    public final boolean isFromCache() {
        return this.fromCache;
    }

    public final ImmutableList<String> getAliases() {
        return this.aliases;
    }

    public final boolean isCacheable() {
        return this.cacheable;
    }

    @Nullable
    public final String getPhoneticName() {
        return this.phoneticName;
    }

    public final boolean shouldUsePhoneticMatching() {
        return this.usePhoneticMatching;
    }

    @Nullable
    public final String getCategory() {
        return this.category;
    }

    @Nullable
    public final ImmutableList<String> getNormalizedTokens() {
        return this.normalizedTokens;
    }

    public final boolean isLocal() {
        return this.local;
    }

    @Nullable
    public final GraphQLFriendshipStatus getFriendshipStatus() {
        return this.friendshipStatus;
    }

    @Nullable
    public final String getAlternateName() {
        return this.alternateName;
    }

    @Nullable
    public final String getPath() {
        return this.path;
    }

    @Override
    public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
        // Dispatches to the visitor overload for EntityTypeaheadUnit and returns whatever that
        // overload returns.
        return visitor.visit(this);
    }

    @Override
    public final void accept(TypeaheadSuggestionVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public final SuggestionGroup$GroupType getGroupType() {
        return SuggestionGroup$GroupType.TYPEAHEAD_SUGGESTIONS;
    }

    @Override
    public final RowItemViewType getViewType() {
        return RowItemViewType.UrlImageTypeaheadRow;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares ids only, and only against other EntityTypeaheadUnit instances, so a keyword or
        // recent search unit with the same id is never equal to this one.
        return obj instanceof EntityTypeaheadUnit ? this.id.equals(((EntityTypeaheadUnit) obj).id) : false;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, which keeps it consistent with equals.
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        // Shows only the name, for example EntityTypeaheadUnit[Paris].
        return "EntityTypeaheadUnit[" + getName() + "]";
    }

    public final BootstrapEntity toBootstrapEntity() {
        // Copies id, name, subtitle, description, image, type, verified, featured and aliases;
        // fromCache, cacheable, the phonetic fields, category, tokens, local flag, friendship
        // status, alternate name and path are not carried over.
        return new BootstrapEntity.Builder().setId(this.id).setName(this.name).setSubtitle(this.subtitle).setDescription(this.description).setImageUri(this.imageUri).setObjectType(this.objectType).setVerified(this.verified).setFeatured(this.featured).setAliases(this.aliases).build();
    }
}
