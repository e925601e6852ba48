/*
 * Holds the input for one location edit. Only its two factories build it: one sets a story and a
 * place, the other a story and the remove flag.
 */
package com.facebook.places.checkin.addlocation;

import com.facebook.graphql.model.GraphQLPlace;
import com.facebook.graphql.model.GraphQLStory;

import javax.annotation.Nullable;

public class EditLocationParams {
    private GraphQLStory story;
    @Nullable
    private GraphQLPlace place;
    /**
     * Stays false unless newRemoveLocation sets it; EditLocationMethod reads it to choose between
     * the place id and "0".
     */
    private boolean removeLocation = false;

    public static EditLocationParams newEditLocation(GraphQLStory story, GraphQLPlace place) {
        EditLocationParams params = new EditLocationParams();
        params.story = story;
        params.place = place;
        return params;
    }

    public static EditLocationParams newRemoveLocation(GraphQLStory story) {
        EditLocationParams params = new EditLocationParams();
        params.story = story;
        params.removeLocation = true;
        return params;
    }

    public GraphQLStory getStory() {
        return this.story;
    }

    /**
     * Calling this on params from newRemoveLocation throws instead of returning the unset null
     * place, so callers check isRemoveLocation first.
     */
    public GraphQLPlace getPlace() {
        if (!this.removeLocation) {
            return this.place;
        }
        throw new IllegalStateException("Place is not set, because this was created with newRemoveLocation()");
    }

    public boolean isRemoveLocation() {
        return this.removeLocation;
    }
}
