/*
 * Parcelable marker type for reaction units, with no accessors.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

public interface FetchReactionGraphQLInterfaces$ReactionQueryFragment$ReactionUnits extends Parcelable {
}
