/*
 * Returns the Class objects of eight timeline-header GraphQL model types through static getters,
 * so callers can reach each model class through a method instead of naming its nested type
 * directly. Each getter returns a class literal, so a call creates no instance and looks nothing
 * up by name. The class holds no state, and every method is static.
 */
package com.facebook.timeline.protocol;

public class FetchTimelineHeaderGraphQLModels {
    /**
     * Returning Class<T> keeps the generic type, so callers get a typed Class without an unchecked
     * cast.
     */
    public static Class<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel> getUserFieldsModelClass() {
        return FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class;
    }

    public static Class<FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel> getInitialUserPlutoniumFieldsModelClass() {
        return FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class;
    }

    public static Class<FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel> getFullUserPlutoniumFieldsModelClass() {
        return FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class;
    }

    public static Class<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel> getPageFieldsModelClass() {
        return FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class;
    }

    public static Class<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel> getUserFieldsWithContextModelClass() {
        return FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class;
    }

    public static Class<FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel> getCommonFieldsModelClass() {
        return FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class;
    }

    public static Class<FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel> getCoverPhotoUriQueryModelClass() {
        return FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel.class;
    }

    public static Class<FetchTimelineHeaderGraphQLModels$TimelineProfilePictureUriQueryModel> getProfilePictureUriQueryModelClass() {
        return FetchTimelineHeaderGraphQLModels$TimelineProfilePictureUriQueryModel.class;
    }
}
