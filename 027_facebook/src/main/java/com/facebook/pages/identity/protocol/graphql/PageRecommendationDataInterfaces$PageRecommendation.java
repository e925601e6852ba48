/*
 * Read-only contract for one page recommendation. Implementations expose its feedback, id, photos,
 * privacy scope, story, creator, rating and value. They can also be written to an Android Parcel
 * and walked as a visitable, persistable GraphQL node.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLContactRecommendationField;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface PageRecommendationDataInterfaces$PageRecommendation extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields getFeedback();

    @Nullable
    String getId();

    /**
     * Annotated non-null, unlike the other object getters, so callers may iterate it without a
     * null check.
     */
    @Nonnull
    ImmutableList<? extends PageRecommendationDataInterfaces$PageRecommendation$Photos> getPhotos();

    @Nullable
    PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope getPrivacyScope();

    /**
     * Primitive return, so an absent time cannot be signalled with null.
     */
    long getCreationTime();

    @Nullable
    PageRecommendationDataInterfaces$PageRecommendation$Story getStory();

    @Nullable
    PageRecommendationDataInterfaces$PageRecommendation$Creator getCreator();

    int getPageRating();

    @Nullable
    PageRecommendationDataInterfaces$PageRecommendation$Value getValue();

    GraphQLContactRecommendationField getContactRecommendationField();
}
