/*
 * Builds the message attachment models for a shared location, either raw coordinates or a chosen
 * nearby place. createLocationAttachment and createNearbyPlaceAttachment run the same chain. First
 * a target model is built, holding either the coordinates with a current-location flag or only a
 * place id. That target is wrapped in story-attachment fields with a title, an optional
 * description and the MESSAGE_LOCATION and FALLBACK styles, and the fields are then wrapped in an
 * XMA model. Only the coordinates path needs the injected Resources, to look up its title string.
 * The place path is static and takes its title and description from the NearbyPlace.
 */
package com.facebook.messaging.location.sending;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.location.Coordinates;
import com.facebook.messaging.graphql.threads.StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel;
import com.facebook.messaging.graphql.threads.StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel$Builder;
import com.facebook.messaging.graphql.threads.StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel$Builder;
import com.facebook.messaging.graphql.threads.StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel;
import com.facebook.messaging.graphql.threads.StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$Builder;
import com.facebook.messaging.graphql.threads.ThreadQueriesModels$AttachmentStoryFieldsModel;
import com.facebook.messaging.graphql.threads.ThreadQueriesModels$AttachmentStoryFieldsModel$Builder;
import com.facebook.messaging.graphql.threads.ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel$Builder;
import com.facebook.messaging.graphql.threads.ThreadQueriesModels$XMAModel;
import com.facebook.messaging.graphql.threads.ThreadQueriesModels$XMAModel$Builder;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class LocationMessageAttachmentCreator {
    /**
     * Used only to look up the title string for coordinate attachments.
     */
    private final Resources resources;

    private static LocationMessageAttachmentCreator createInstance(InjectorLike injector) {
        return new LocationMessageAttachmentCreator((Resources) ResourcesMethodAutoProvider.getInstance(injector));
    }

    /**
     * Each call builds a new creator; nothing here caches one.
     */
    public static LocationMessageAttachmentCreator getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public LocationMessageAttachmentCreator(Resources resources) {
        this.resources = resources;
    }

    /**
     * The title depends on the flag: true gives the your_location string and false gives
     * pinned_location. No description is passed, so the attachment carries the coordinates and the
     * flag but no description text.
     */
    public final ThreadQueriesModels$XMAModel createLocationAttachment(Coordinates coordinates, boolean isCurrentLocation) {
        StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel coordinatesModel = buildCoordinatesModel(coordinates);
        String title = isCurrentLocation ? this.resources.getString(R.string.your_location) : this.resources.getString(R.string.pinned_location);
        return buildXmaModel(buildAttachmentStoryFields(buildTargetModel(coordinatesModel, isCurrentLocation), title, null));
    }

    /**
     * The place name becomes the title and its address the description. The target holds only the
     * place id, so name and address reach the attachment through these two fields alone.
     */
    public static ThreadQueriesModels$XMAModel createNearbyPlaceAttachment(NearbyPlace nearbyPlace) {
        return buildXmaModel(buildAttachmentStoryFields(buildPlaceTargetModel(nearbyPlace), nearbyPlace.name, nearbyPlace.address));
    }

    /**
     * Only latitude and longitude are copied from the Coordinates.
     */
    private static StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel buildCoordinatesModel(Coordinates coordinates) {
        return new StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel$Builder().setLatitude(coordinates.latitude).setLongitude(coordinates.longitude).build();
    }

    /**
     * A coordinates target never has a place set, and the flag tells current location apart from a
     * pinned one.
     */
    private static StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel buildTargetModel(StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel coordinatesModel, boolean isCurrentLocation) {
        return new StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$Builder().setCoordinates(coordinatesModel).setIsCurrentLocation(isCurrentLocation).build();
    }

    /**
     * Only the id is put in the place model; this target has no coordinates.
     */
    private static StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel buildPlaceTargetModel(NearbyPlace nearbyPlace) {
        return new StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$Builder().setPlace(new StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel$Builder().setId(nearbyPlace.id).build()).build();
    }

    private static ThreadQueriesModels$AttachmentStoryFieldsModel buildAttachmentStoryFields(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel targetModel, String title, @Nullable String description) {
        // Every attachment built here carries the MESSAGE_LOCATION style, which
        // LocationMessageUtil.isLocationMessage tests for, plus FALLBACK.
        ThreadQueriesModels$AttachmentStoryFieldsModel$Builder fieldsBuilder = new ThreadQueriesModels$AttachmentStoryFieldsModel$Builder().setTarget(targetModel).setTitle(title).setStyleList(ImmutableList.of(GraphQLStoryAttachmentStyle.MESSAGE_LOCATION, GraphQLStoryAttachmentStyle.FALLBACK));
        // The description is set only for non-empty text, so a place with an empty address gets no
        // description model instead of an empty one.
        if (!StringUtil.isEmpty(description)) {
            fieldsBuilder.setDescription(new ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel$Builder().setText(description).build());
        }
        return fieldsBuilder.build();
    }

    private static ThreadQueriesModels$XMAModel buildXmaModel(ThreadQueriesModels$AttachmentStoryFieldsModel attachmentStoryFields) {
        // The XMA model wraps the story attachment and nothing else is set on it here.
        return new ThreadQueriesModels$XMAModel$Builder().setStoryAttachment(attachmentStoryFields).build();
    }
}
