/*
 * Holds one entry of the recent searches list, either an entity or a keyword, and places it in the
 * recent searches group. Factories convert entity, shortcut, search result edge and keyword units
 * into this form, each passing one value through setText and another through setId. Because the
 * constructor reads those two builder values crosswise, an entity's id ends up in getId and its
 * name in getText. Keyword entries, recognised by their object type, need no image.
 */
package com.facebook.search.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLGraphSearchResultsEdge;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class RecentSearchTypeaheadUnit implements TypeaheadUnit {
    private final String id;
    private final String text;
    private final GraphQLObjectType objectType;
    private final Uri imageUri;
    private final Uri thumbnailUri;

    public RecentSearchTypeaheadUnit(RecentSearchTypeaheadUnit$Builder builder) {
        // Crosswise read: id comes from the builder's text and text from the builder's id, and
        // every factory below fills the builder to match this pairing.
        this.id = Preconditions.checkNotNull(builder.getText());
        this.text = Preconditions.checkNotNull(builder.getId());
        this.objectType = Preconditions.checkNotNull(builder.getObjectType());
        // Keyword-type entries carry no image; all others require one.
        if (isKeywordType()) {
            this.imageUri = null;
        } else {
            this.imageUri = Preconditions.checkNotNull(builder.getImageUri());
        }
        // Optional for every type; of the factories here, only fromShortcut sets it.
        this.thumbnailUri = builder.getThumbnailUri();
    }

    @Nonnull
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final String getText() {
        return this.text;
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
    public final Uri getThumbnailUri() {
        return this.thumbnailUri;
    }

    public final boolean isKeywordType() {
        // Tests the type id against two fixed values; fromKeyword uses the first one, so every
        // unit it creates passes.
        return this.objectType.getTypeId() == 628 || this.objectType.getTypeId() == 454;
    }

    @Override
    public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public final void accept(TypeaheadSuggestionVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public final SuggestionGroup$GroupType getGroupType() {
        return SuggestionGroup$GroupType.RECENT_SEARCHES;
    }

    @Override
    public final RowItemViewType getViewType() {
        return RowItemViewType.RecentTypeaheadRow;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares both id and text while hashCode uses the id alone, so equal units always share
        // a hash.
        return obj instanceof RecentSearchTypeaheadUnit ? this.id.equals(((RecentSearchTypeaheadUnit) obj).id) && this.text.equals(((RecentSearchTypeaheadUnit) obj).text) : false;
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    public static RecentSearchTypeaheadUnit fromEntity(EntityTypeaheadUnit entityTypeaheadUnit) {
        // Example: an entity with id "123" and name "Paris" yields getId "123", getText "Paris"
        // and the entity's image; a null image throws unless the type is a keyword type.
        return new RecentSearchTypeaheadUnit$Builder().setText(entityTypeaheadUnit.getId()).setObjectType(entityTypeaheadUnit.getObjectType()).setId(entityTypeaheadUnit.getName()).setImageUri(entityTypeaheadUnit.getImageUri()).build();
    }

    public static RecentSearchTypeaheadUnit fromShortcut(ShortcutTypeaheadUnit shortcutTypeaheadUnit) {
        // The shortcut's secondary URI becomes the required image, and its own image URI becomes
        // the thumbnail.
        return new RecentSearchTypeaheadUnit$Builder().setText(shortcutTypeaheadUnit.getId()).setObjectType(shortcutTypeaheadUnit.getObjectType()).setId(shortcutTypeaheadUnit.getTitle()).setImageUri(shortcutTypeaheadUnit.getSecondaryUri()).setThumbnailUri(shortcutTypeaheadUnit.getImageUri()).build();
    }

    public static RecentSearchTypeaheadUnit fromEdge(GraphQLGraphSearchResultsEdge graphQLGraphSearchResultsEdge) {
        // If getNode or getProfilePicture returns null, the chained call throws
        // NullPointerException before build runs.
        return new RecentSearchTypeaheadUnit$Builder().setText(graphQLGraphSearchResultsEdge.getNode().getId()).setObjectType(graphQLGraphSearchResultsEdge.getNode().getObjectType()).setId(graphQLGraphSearchResultsEdge.getNode().getName()).setImageUri(graphQLGraphSearchResultsEdge.getNode().getProfilePicture().getUri()).build();
    }

    public static RecentSearchTypeaheadUnit fromKeyword(KeywordTypeaheadUnit keywordTypeaheadUnit) {
        // Type id 628 makes the entry a keyword type, so it needs no image; getId will hold the
        // display name and getText the keyword, which is the layout
        // KeywordTypeaheadUnit$Builder.fromRecentSearch reads back.
        return new RecentSearchTypeaheadUnit$Builder().setText(keywordTypeaheadUnit.getDisplayName()).setObjectType(new GraphQLObjectType(628)).setId(keywordTypeaheadUnit.getQueryName()).build();
    }
}
