/*
 * Supplies named GraphQL query fragments through static factory methods, and each call builds a
 * new fragment object that pairs a fragment name with its query text. The media fragment refers to
 * the photo-owner fragment by name, through @ReactionPhotoOwner inside its owner selection.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class ConvertibleReactionGraphQL {
    public static final GraphQlFragmentString getReactionSizeAwareMediaFragment() {
        return new GraphQlFragmentString("ReactionSizeAwareMedia", "QueryFragment ReactionSizeAwareMedia : Media {__type__{name},@SizeAwareMedia,created_time,message{@ConvertibleTextWithEntitiesFields},owner{__type__{name},@ReactionPhotoOwner}}");
    }

    public static final GraphQlFragmentString getReactionPhotoOwnerFragment() {
        return new GraphQlFragmentString("ReactionPhotoOwner", "QueryFragment ReactionPhotoOwner : Actor {__type__{name},name}");
    }

    public static final GraphQlFragmentString getReactionPageFieldsFragment() {
        // The page fragment selects the id and viewer-like flags, and pulls in the rest through
        // the PageHeaderData fragment.
        return new GraphQlFragmentString("ReactionPageFields", "QueryFragment ReactionPageFields : Page {id,can_viewer_like,does_viewer_like,@PageHeaderData}");
    }
}
