/*
 * Wraps one check-in event, tied to a place, into a value the check-in screens can read and later
 * turn into a composer minutiae object. The static factory walks the event's node, its inline
 * activity, and that activity's object, icon and taggable activity. It copies the strings it needs
 * and keeps the GraphQL pieces for toMinutiaeObject. Callers may attach image info afterwards
 * through setImageInfo; until then getImageInfo returns null.
 */
package com.facebook.places.checkin.models;

import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.minutiae.model.MinutiaeObject$Builder;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinEvent;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinEvent$Node;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinEvent$Node$InlineActivity;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinEvent$Node$InlineActivity$TaggableActivityIcon;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinPlace;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GametimeEvent {
    /**
     * The place passed to the factory alongside the event; it is stored as given and may be null,
     * since the factory never checks it.
     */
    private PlacesGraphQLInterfaces$CheckinPlace place;
    private String name;
    private String presentParticiple;
    private String imageLargeUri;
    /**
     * Kept so toMinutiaeObject can reuse the large icon image; the factory only builds an instance
     * when this icon and its large image were non-null.
     */
    private PlacesGraphQLInterfaces$CheckinEvent$Node$InlineActivity$TaggableActivityIcon taggableActivityIcon;
    private MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields eventObject;
    private String profilePictureUri;
    private String id;
    /**
     * Set only through setImageInfo; null from construction until then.
     */
    private ImageInfo imageInfo;
    private MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity taggableActivity;

    /** Returns null when the event lacks any of the parts needed to build it. */
    @Nullable
    public static GametimeEvent fromCheckinEvent(PlacesGraphQLInterfaces$CheckinPlace place, PlacesGraphQLInterfaces$CheckinEvent event) {
        // Each missing level returns null rather than throwing, so a caller gets null for a
        // partial event instead of an exception.
        if (event == null) {
            return null;
        }
        PlacesGraphQLInterfaces$CheckinEvent$Node node = event.getNode();
        if (node == null) {
            return null;
        }
        String id = node.getId();
        // The profile picture is optional: a missing picture leaves the URI null instead of
        // rejecting the event, unlike the activity parts checked below. The id and name are
        // likewise copied even when null.
        String profilePictureUri = node.getProfilePicture() != null ? node.getProfilePicture().getUri() : null;
        PlacesGraphQLInterfaces$CheckinEvent$Node$InlineActivity inlineActivity = node.getInlineActivity();
        if (inlineActivity == null) {
            return null;
        }
        MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields eventObject = inlineActivity.getEventObject();
        if (eventObject == null) {
            return null;
        }
        String name = eventObject.getName();
        PlacesGraphQLInterfaces$CheckinEvent$Node$InlineActivity$TaggableActivityIcon taggableActivityIcon = inlineActivity.getTaggableActivityIcon();
        // A missing icon or large image rejects the event, since both imageLargeUri and
        // toMinutiaeObject read the large image.
        if (taggableActivityIcon == null || taggableActivityIcon.getImageLarge() == null) {
            return null;
        }
        String imageLargeUri = taggableActivityIcon.getImageLarge().getUri();
        MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity taggableActivity = inlineActivity.getTaggableActivity();
        if (taggableActivity == null) {
            return null;
        }
        return new GametimeEvent(place, eventObject, id, taggableActivity.getPresentParticiple(), name, profilePictureUri, imageLargeUri, taggableActivityIcon, taggableActivity);
    }

    private GametimeEvent(PlacesGraphQLInterfaces$CheckinPlace place, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields eventObject, String id, String presentParticiple, String name, String profilePictureUri, String imageLargeUri, PlacesGraphQLInterfaces$CheckinEvent$Node$InlineActivity$TaggableActivityIcon taggableActivityIcon, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity taggableActivity) {
        this.place = place;
        this.eventObject = eventObject;
        this.id = id;
        this.presentParticiple = presentParticiple;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.imageLargeUri = imageLargeUri;
        this.taggableActivity = taggableActivity;
        this.taggableActivityIcon = taggableActivityIcon;
        this.imageInfo = null;
    }

    public final PlacesGraphQLInterfaces$CheckinPlace getPlace() {
        return this.place;
    }

    public final String getProfilePictureUri() {
        return this.profilePictureUri;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPresentParticiple() {
        return this.presentParticiple;
    }

    public final String getImageLargeUri() {
        return this.imageLargeUri;
    }

    public final void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public final ImageInfo getImageInfo() {
        return this.imageInfo;
    }

    public final MinutiaeObject toMinutiaeObject() {
        // Builds the composer object from the stored activity plus an edge whose large icon, node
        // and display name come from this event, with no subtext, custom icon suggestions or
        // custom icon, and with attachment preview on. The two casts expect the icon image and the
        // event object to be the concrete GraphQL model classes; any other implementation of those
        // interfaces throws ClassCastException here.
        return new MinutiaeObject$Builder().setTaggableActivity(this.taggableActivity).setObject(new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder().setIconImageLarge((ConvertibleGraphQLModels$ConvertibleImageFieldsModel) this.taggableActivityIcon.getImageLarge()).setNode((MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel) this.eventObject).setDisplayName(this.name).setSubtext((FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel) null).setShowAttachmentPreview(true).setCustomIconSuggestions((ImmutableList) null).build()).setCustomIcon(null).build();
    }
}
