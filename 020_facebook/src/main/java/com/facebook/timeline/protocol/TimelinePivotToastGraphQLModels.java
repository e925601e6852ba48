/*
 * Gives static access to the Class objects of the four top-level models: the two search queries
 * and the two mutual-friend fetches. Each method returns its model class with the exact generic
 * type. No state is kept here.
 */
package com.facebook.timeline.protocol;

public class TimelinePivotToastGraphQLModels {
    /**
     * The returned class is the query model that wraps full user search results.
     */
    public static Class<TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel> getTimelinePivotToastQueryModelClass() {
        return TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel.class;
    }

    public static Class<TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel> getTimelinePivotToastIdsQueryModelClass() {
        return TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel.class;
    }

    public static Class<TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel> getFetchTimelinePivotToastMutualFriendsModelClass() {
        return TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel.class;
    }

    public static Class<TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel> getFetchTimelinePivotToastMutualFriendIdsModelClass() {
        return TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel.class;
    }
}
