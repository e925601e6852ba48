/*
 * Read-only contract for a taggable object: its GraphQL object type, primary and secondary text,
 * page, object image, profile picture, name, one boolean flag and an Open Graph composer preview.
 * Only getFlag returns a primitive; every other getter may return null, so callers should check
 * each result before use.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    GraphQLObjectType getObjectType();

    @Nullable
    String getPrimaryText();

    @Nullable
    String getSecondaryText();

    @Nullable
    MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields$Page getPage();

    /**
     * Uses the same ConvertibleImageFields type as getProfilePicture, so both images can be
     * handled by the same code.
     */
    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getObjectImage();

    boolean getFlag();

    @Nullable
    MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields$OpenGraphComposerPreview getOpenGraphComposerPreview();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getProfilePicture();

  @Nullable
  String getName();
}
