/*
 * withSavedState returns a copy of a story's save info with the viewer's save state set to the new
 * state, but only when GraphQLHelper.isValid accepts it; otherwise the input comes back unchanged.
 */
package com.facebook.api.feed.mutators;

import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLStorySaveInfo;
import com.facebook.graphql.model.GraphQLStorySaveInfo$Builder;

import javax.inject.Inject;

public class StorySaveInfoMutator {
    @Inject
    public StorySaveInfoMutator() {
    }

    public static GraphQLStorySaveInfo withSavedState(GraphQLStorySaveInfo storySaveInfo, GraphQLSavedState newState) {
        if (GraphQLHelper.isValid(storySaveInfo)) {
            storySaveInfo = GraphQLStorySaveInfo$Builder.fromInfo(storySaveInfo).setViewerSaveState(newState).build();
        }
        return storySaveInfo;
    }
}
