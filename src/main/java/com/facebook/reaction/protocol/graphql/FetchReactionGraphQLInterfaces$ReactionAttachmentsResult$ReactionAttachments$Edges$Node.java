package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

public interface FetchReactionGraphQLInterfaces$ReactionAttachmentsResult$ReactionAttachments$Edges$Node extends Parcelable {
}
