/*
 * Holds a user timeline header as a set of optional field groups, all filled from one
 * common-fields object. Preliminary data, built from explicit values or from a Contact, and
 * fetched data both pass through setHeaderFields. That method splits the object by the interfaces
 * it implements and calls the inherited onDataChanged. It also calls onActionDataChanged when a
 * friendship or subscribe status is known. Getters read through these groups and fall back to
 * null, absent, false or a fixed enum value when a group is missing, and the status setters
 * rebuild the action fields as a new model through createActionFieldsBuilder.
 */
package com.facebook.timeline.header;

import android.graphics.drawable.Drawable;

import com.facebook.contacts.graphql.Contact;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLPhoneType;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.model.GraphQLFocusedPhoto;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel$Builder;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$Builder;
import com.facebook.timeline.header.util.TimelineHeaderViewHelper;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.ImageResolutionQuality;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineBasicNavtileUserFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineBylines;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderActionFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderIdentityFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePictureFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderStructuredName;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserFieldsWithContext;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneNumbers;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder;

public class TimelineHeaderUserData extends TimelineHeaderData {
    /**
     * Each of these groups is usually the same object seen through a different interface, so they
     * change together in setHeaderFields. They are absent until the first call there and again
     * after clearData.
     */
    private Optional<FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderIdentityFields> identityFields = Optional.absent();
    private Optional<FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderActionFields> actionFields = Optional.absent();
    private Optional<FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePictureFields> profilePictureFields = Optional.absent();
    private Optional<FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields> profilePhotoFields = Optional.absent();
    private Optional<FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields> coverPhotoFields = Optional.absent();
    /**
     * The four groups from here to contextItems are filled only when the incoming object
     * implements the matching interface.
     */
    private Optional<FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneNumbers> phoneNumbers = Optional.absent();
    private Optional<FetchTimelineHeaderGraphQLInterfaces$TimelineBasicNavtileUserFields> navtileUserFields = Optional.absent();
    private Optional<FetchTimelineHeaderGraphQLInterfaces$TimelineBylines> bylines = Optional.absent();
    private Optional<FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields> contextItems = Optional.absent();
    /**
     * Both qualities start at NONE and are changed only through their setters; clearData leaves
     * them as they are.
     */
    private ImageResolutionQuality coverPhotoQuality = ImageResolutionQuality.NONE;
    private ImageResolutionQuality profilePhotoQuality = ImageResolutionQuality.NONE;
    /**
     * Set together with previewPayload in setPreview. clearData nulls this future but keeps the
     * payload, so hasDifferentPreview still compares against the last stored payload.
     */
    private ListenableFuture<Drawable> previewDrawableFuture;
    private String previewPayload;

    public TimelineHeaderUserData(TimelineContext timelineContext) {
        super(timelineContext);
    }

    @Override
    public final void clearData() {
        // The base state is cleared first, then each group here is set back to absent, so every
        // getter below returns its fallback until new fields arrive.
        super.clearData();
        this.identityFields = Optional.absent();
        this.actionFields = Optional.absent();
        this.profilePictureFields = Optional.absent();
        this.profilePhotoFields = Optional.absent();
        this.coverPhotoFields = Optional.absent();
        this.phoneNumbers = Optional.absent();
        this.navtileUserFields = Optional.absent();
        this.bylines = Optional.absent();
        this.contextItems = Optional.absent();
        this.previewDrawableFuture = null;
    }

    public final void applyHeaderFields(FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields fields) {
        // The fields are stored, and their change hooks run, before markFinalData, so those hooks
        // run while the earlier state is still set.
        setHeaderFields(fields);
        markFinalData();
    }

    // Splits the common header fields into the separate optional field groups.
    private void setHeaderFields(FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields timelineHeaderCommonFields) {
        // A null argument fails here, before any group is changed.
        Preconditions.checkNotNull(timelineHeaderCommonFields);
        // These three casts are unconditional: an argument that does not implement all three
        // interfaces throws ClassCastException, leaving only the groups already assigned on
        // earlier lines changed.
        this.identityFields = Optional.of((FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderIdentityFields) timelineHeaderCommonFields);
        this.actionFields = Optional.of((FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderActionFields) timelineHeaderCommonFields);
        this.profilePictureFields = Optional.of((FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePictureFields) timelineHeaderCommonFields);
        // The profile and cover photo groups are taken from getters rather than by cast, and
        // become absent when the getter returns null.
        this.profilePhotoFields = Optional.fromNullable(timelineHeaderCommonFields.getProfilePhoto());
        this.coverPhotoFields = Optional.fromNullable(timelineHeaderCommonFields.getCoverPhoto());
        // Without the interface, the earlier phoneNumbers value is kept rather than reset; the
        // same holds for the three checks that follow.
        if (timelineHeaderCommonFields instanceof FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneNumbers) {
            this.phoneNumbers = Optional.of((FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneNumbers) timelineHeaderCommonFields);
        }
        if (timelineHeaderCommonFields instanceof FetchTimelineHeaderGraphQLInterfaces$TimelineBasicNavtileUserFields) {
            this.navtileUserFields = Optional.of((FetchTimelineHeaderGraphQLInterfaces$TimelineBasicNavtileUserFields) timelineHeaderCommonFields);
        }
        if (timelineHeaderCommonFields instanceof FetchTimelineHeaderGraphQLInterfaces$TimelineBylines) {
            this.bylines = Optional.of((FetchTimelineHeaderGraphQLInterfaces$TimelineBylines) timelineHeaderCommonFields);
        }
        if (timelineHeaderCommonFields instanceof FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserFieldsWithContext) {
            this.contextItems = Optional.fromNullable(((FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserFieldsWithContext) timelineHeaderCommonFields).getTimelineContextItems());
        }
        onDataChanged();
        if (this.actionFields.isPresent()) {
            GraphQLFriendshipStatus friendshipStatus = this.actionFields.get().getFriendshipStatus();
            GraphQLSubscribeStatus subscribeStatus = this.actionFields.get().getSubscribeStatus();
            // For example, a friendship status of null with a subscribe status of
            // UNSET_OR_UNRECOGNIZED_ENUM_VALUE skips onActionDataChanged. A friendship status of
            // CANNOT_REQUEST makes the call, even when the subscribe status is null.
            if ((friendshipStatus != null && friendshipStatus != GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE) || (subscribeStatus != null && subscribeStatus != GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE)) {
                onActionDataChanged();
            }
        }
    }

    public final void applyFetchedHeader(FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields timelineHeaderCommonFields, DataFreshnessResult freshness) {
        // The freshness is set before the fields, so the change hooks and markFinalData run with
        // it already in place.
        setDataFreshness(freshness);
        applyHeaderFields(timelineHeaderCommonFields);
    }

    public final void setPreliminaryData(String id, String name, GraphQLImage profilePicture, @Nullable GraphQLFocusedPhoto coverPhoto, GraphQLFriendshipStatus friendshipStatus) {
        // The model carries only id, name, profile picture, cover photo and friendship status, so
        // every other flag read from the action and identity groups takes the builder's default.
        // Unlike setPreliminaryDataFromContact, this runs whatever the current initialize state
        // is.
        setHeaderFields(new FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder().setId(id).setName(name).setProfilePicture(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.fromGraphQL(profilePicture)).setCoverPhoto(TimelineHeaderViewHelper.buildFocusedCoverPhotoModel(coverPhoto)).setFriendshipStatus(friendshipStatus).build());
        setInitializeState(TimelineHeaderData$InitializeState.PRELIM_DATA);
    }

    public final void setPreliminaryDataFromContact(Contact contact) {
        // Once final data has been applied, contact data is ignored entirely.
        if (getInitializeState() != TimelineHeaderData$InitializeState.FINAL_DATA) {
            String name;
            ConvertibleGraphQLInterfaces$ConvertibleImageFields profilePicture;
            FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel coverPhotoModel = contact.getCoverPhoto() != null ? TimelineHeaderViewHelper.buildFocusedCoverPhotoModel(contact.getCoverPhoto()) : null;
            boolean canMessage = contact.isMessageable();
            GraphQLSubscribeStatus subscribeStatus = contact.getSubscribeStatus();
            GraphQLFriendshipStatus friendshipStatus = contact.getFriendshipStatus();
            // The id is read before setHeaderFields replaces the identity group below.
            String id = getId().orNull();
            onContactDataApplied();
            // With preliminary data already present, the name and picture shown so far are kept
            // and only the action flags and cover come from the contact. Otherwise the contact's
            // display name is used and there is no picture. The PRELIM_DATA branch relies on both
            // groups having been filled by an earlier setHeaderFields call.
            if (getInitializeState() == TimelineHeaderData$InitializeState.PRELIM_DATA) {
                name = this.identityFields.get().getName();
                profilePicture = this.profilePictureFields.get().getProfilePicture();
            } else {
                name = contact.getName().getDisplayName();
                profilePicture = null;
            }
            // The id from earlier identity fields, if any, is carried into this new model.
            setHeaderFields(new FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder().setId(id).setName(name).setCoverPhoto(coverPhotoModel).setProfilePicture((ConvertibleGraphQLModels$ConvertibleImageFieldsModel) profilePicture).setCanViewerMessage(canMessage).setSubscribeStatus(subscribeStatus).setFriendshipStatus(friendshipStatus).build());
            setInitializeState(TimelineHeaderData$InitializeState.PRELIM_DATA);
        }
    }

    public final boolean hasCompleteData() {
        // Returns true when no identity fields exist at all, so an empty header counts as
        // complete; only identity fields flagged partial give false.
        return !this.identityFields.isPresent() || !this.identityFields.get().getIsPartial();
    }

    public final Optional<Boolean> isWorkUser() {
        // Absent means no identity data yet, which callers can tell apart from a known false.
        return !this.identityFields.isPresent() ? Optional.<Boolean>absent() : Optional.of(Boolean.valueOf(this.identityFields.get().getIsWorkUser()));
    }

    public final Optional<Boolean> isVerified() {
        return !this.identityFields.isPresent() ? Optional.<Boolean>absent() : Optional.of(Boolean.valueOf(this.identityFields.get().getIsVerified()));
    }

    @Override
    public final String getName() {
        return !this.identityFields.isPresent() ? null : this.identityFields.get().getName();
    }

    public final Optional<String> getId() {
        // Absent either when there are no identity fields or when they hold a null id.
        return !this.identityFields.isPresent() ? Optional.<String>absent() : Optional.fromNullable(this.identityFields.get().getId());
    }

    private FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderStructuredName getStructuredName() {
        return !this.identityFields.isPresent() ? null : this.identityFields.get().getStructuredName();
    }

    public final String getFirstName() {
        FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderStructuredName structuredName = getStructuredName();
        // Null when there is no identity group or it has no structured name; otherwise the
        // first-name part is taken from the name parts and the full text by GraphQLHelper.
        return structuredName == null ? null : GraphQLHelper.getNamePart(GraphQLStructuredNamePart.FIRST, structuredName.getNameParts(), structuredName.getText());
    }

    public final String getAlternateName() {
        return !this.identityFields.isPresent() ? null : this.identityFields.get().getAlternateName();
    }

    @Nonnull
    public final GraphQLFriendshipStatus getFriendshipStatus() {
        // A missing group, a null status and the unset enum value all map to CANNOT_REQUEST, which
        // keeps the result non-null as the annotation requires.
        return (!this.actionFields.isPresent() || this.actionFields.get().getFriendshipStatus() == null || this.actionFields.get().getFriendshipStatus() == GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE) ? GraphQLFriendshipStatus.CANNOT_REQUEST : this.actionFields.get().getFriendshipStatus();
    }

    /**
     * Requires action fields to be present, or an IllegalStateException is thrown. A concrete
     * model is copied whole through Builder.from. Any other implementation has its fields copied
     * one by one: the message, poke, post, report, block and memorial contact permissions,
     * friendship status, object type, privacy scope and both subscribe statuses. The privacy scope
     * keeps only its label and icon name.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder createActionFieldsBuilder() {
        FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder builder;
        FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel privacyScope = null;
        Preconditions.checkState(this.actionFields.isPresent());
        FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderActionFields timelineHeaderActionFields = this.actionFields.get();
        // A concrete model is reused through Builder.from; other implementations are copied field
        // by field in the branch below.
        if (timelineHeaderActionFields instanceof FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel) {
            builder = FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder.from((FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel) timelineHeaderActionFields);
        } else {
            // When the source has no privacy scope, privacyScope stays null and the rebuilt model
            // carries none.
            if (timelineHeaderActionFields.getPostedItemPrivacyScope() != null) {
                FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel iconImageModel;
                if (timelineHeaderActionFields.getPostedItemPrivacyScope().getIconImage() != null) {
                    iconImageModel = new FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel$Builder().setName(timelineHeaderActionFields.getPostedItemPrivacyScope().getIconImage().getName()).build();
                } else {
                    iconImageModel = null;
                }
                privacyScope = new FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$Builder().setLabel(timelineHeaderActionFields.getPostedItemPrivacyScope().getLabel()).setIconImage(iconImageModel).build();
            }
            builder = new FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder().setCanViewerMessage(timelineHeaderActionFields.getCanViewerMessage()).setCanViewerPoke(timelineHeaderActionFields.getCanViewerPoke()).setCanViewerPost(timelineHeaderActionFields.getCanViewerPost()).setFriendshipStatus(timelineHeaderActionFields.getFriendshipStatus()).setGraphqlObjectType(timelineHeaderActionFields.getObjectType()).setPostedItemPrivacyScope(privacyScope).setSubscribeStatus(timelineHeaderActionFields.getSubscribeStatus()).setSecondarySubscribeStatus(timelineHeaderActionFields.getSecondarySubscribeStatus());
            // These three flags have no setter on the builder.
            builder.canViewerReport = timelineHeaderActionFields.getCanViewerReport();
            // Set straight on builder fields after the chained setters, so all three flags survive
            // the rebuild.
            builder.canViewerBlock = timelineHeaderActionFields.getCanViewerBlock();
            builder.canViewerActAsMemorialContact = timelineHeaderActionFields.getCanViewerActAsMemorialContact();
        }
        return builder;
    }

    public final void setFriendshipStatus(GraphQLFriendshipStatus graphQLFriendshipStatus) {
        // Does nothing when no action fields are stored yet, so a status set before any header
        // data is lost. The stored model is replaced by a new one rather than changed in place.
        if (this.actionFields.isPresent()) {
            this.actionFields = Optional.of(createActionFieldsBuilder().setFriendshipStatus(graphQLFriendshipStatus).build());
            // Unlike setHeaderFields, onActionDataChanged is called here even when the new status
            // is null or the unset value, and it is called before onDataChanged.
            onActionDataChanged();
            onDataChanged();
        }
    }

    public final GraphQLSubscribeStatus getSubscribeStatus() {
        // A missing group, a null status and the unset enum value all map to CANNOT_SUBSCRIBE.
        return (!this.actionFields.isPresent() || this.actionFields.get().getSubscribeStatus() == null || this.actionFields.get().getSubscribeStatus() == GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE) ? GraphQLSubscribeStatus.CANNOT_SUBSCRIBE : this.actionFields.get().getSubscribeStatus();
    }

    public final void setSubscribeStatus(GraphQLSubscribeStatus graphQLSubscribeStatus) {
        // The same rules as setFriendshipStatus apply: a no-op without action fields, a replaced
        // model, then both hooks in that order.
        if (this.actionFields.isPresent()) {
            this.actionFields = Optional.of(createActionFieldsBuilder().setSubscribeStatus(graphQLSubscribeStatus).build());
            onActionDataChanged();
            onDataChanged();
        }
    }

    public final GraphQLSecondarySubscribeStatus getSecondarySubscribeStatus() {
        // The fallback here is the unset value itself, so the result is the stored status, or
        // UNSET_OR_UNRECOGNIZED_ENUM_VALUE when the group or the status is missing.
        return (!this.actionFields.isPresent() || this.actionFields.get().getSecondarySubscribeStatus() == null || this.actionFields.get().getSecondarySubscribeStatus() == GraphQLSecondarySubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE) ? GraphQLSecondarySubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE : this.actionFields.get().getSecondarySubscribeStatus();
    }

    /**
     * Same rules as setFriendshipStatus.
     */
    public final void setSecondarySubscribeStatus(GraphQLSecondarySubscribeStatus graphQLSecondarySubscribeStatus) {
        if (this.actionFields.isPresent()) {
            this.actionFields = Optional.of(createActionFieldsBuilder().setSecondarySubscribeStatus(graphQLSecondarySubscribeStatus).build());
            onActionDataChanged();
            onDataChanged();
        }
    }

    public final ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields> getAllPhones() {
        // Without phone data the result is an empty list rather than null.
        return !this.phoneNumbers.isPresent() ? ImmutableList.<FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields>of() : this.phoneNumbers.get().getAllPhones();
    }

    public final Optional<FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields> getContextItems() {
        // Returns a new Optional over the same stored value, so the result is absent exactly when
        // the field is.
        return !this.contextItems.isPresent() ? Optional.<FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields>absent() : Optional.of(this.contextItems.get());
    }

    public final ConvertibleGraphQLInterfaces$ConvertibleImageFields getProfilePicture() {
        // Null both when there are no profile picture fields and when they hold no picture;
        // getProfilePictureUri relies on this.
        return !this.profilePictureFields.isPresent() ? null : this.profilePictureFields.get().getProfilePicture();
    }

    public final boolean isProfilePictureSilhouette() {
        // False without profile picture fields, so a header with no data is not reported as a
        // silhouette.
        return this.profilePictureFields.isPresent() && this.profilePictureFields.get().getProfilePictureIsSilhouette();
    }

    public final String getProfilePictureUri() {
        ConvertibleGraphQLInterfaces$ConvertibleImageFields profilePicture = getProfilePicture();
        return profilePicture != null ? profilePicture.getUri() : null;
    }

    public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields getProfilePhoto() {
        return this.profilePhotoFields.orNull();
    }

    public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields getCoverPhoto() {
        return this.coverPhotoFields.orNull();
    }

    public final FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields getTaggedMediaSet() {
        // Null when the header object did not implement the navtile interface.
        return !this.navtileUserFields.isPresent() ? null : this.navtileUserFields.get().getTaggedMediaset();
    }

    public final FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields getPostedItemPrivacyScope() {
        // Null without action fields; otherwise whatever scope the action fields hold, which may
        // itself be null.
        return !this.actionFields.isPresent() ? null : this.actionFields.get().getPostedItemPrivacyScope();
    }

    public final FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields getCellPhone() {
        if (!this.phoneNumbers.isPresent()) {
            return null;
        }
        // The first phone whose type is CELL, in list order, is returned; with two cell phones the
        // second is never reached. The constant is on the left of the comparison so a phone with a
        // null type simply does not match.
        for (FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields timelinePhoneFields : this.phoneNumbers.get().getAllPhones()) {
            if (GraphQLPhoneType.CELL == timelinePhoneFields.getPhoneType()) {
                return timelinePhoneFields;
            }
        }
        // Reached when the list has no CELL entry, including when it is empty.
        return null;
    }

    public final boolean hasNavtileUserFields() {
        return this.navtileUserFields.isPresent();
    }

    public final boolean canViewerMessage() {
        // Each of these permission checks returns false when the action group is missing, so a
        // header with no data allows no action.
        return this.actionFields.isPresent() && this.actionFields.get().getCanViewerMessage();
    }

    public final boolean canViewerPoke() {
        return this.actionFields.isPresent() && this.actionFields.get().getCanViewerPoke();
    }

    public final boolean canViewerPost() {
        return this.actionFields.isPresent() && this.actionFields.get().getCanViewerPost();
    }

    public final boolean canViewerBlock() {
        return this.actionFields.isPresent() && this.actionFields.get().getCanViewerBlock();
    }

    public final boolean canViewerReport() {
        return this.actionFields.isPresent() && this.actionFields.get().getCanViewerReport();
    }

    public final Optional<Boolean> isMemorialized() {
        // Absent without identity data, separate from a known false.
        return !this.identityFields.isPresent() ? Optional.<Boolean>absent() : Optional.of(Boolean.valueOf(this.identityFields.get().getIsMemorialized()));
    }

    public final boolean canViewerActAsMemorialContact() {
        return this.actionFields.isPresent() && this.actionFields.get().getCanViewerActAsMemorialContact();
    }

    /**
     * The manage button's tip is offered to the viewer who manages this memorialized profile, the
     * one who gets the button.
     */
    public final boolean shouldShowManageButtonNux() {
        // The result equals canViewerActAsMemorialContact, so it is false whenever action fields
        // are missing.
        return canViewerActAsMemorialContact();
    }

    /**
     * The cover photo's image address, the high resolution one when there is one; null without a
     * cover photo.
     */
    @Nullable
    public final String getCoverPhotoUrl() {
        FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields cover = getCoverPhoto();
        // Both a missing cover group and a cover without a photo give null.
        if (cover == null || cover.getPhoto() == null) {
            return null;
        }
        // The high resolution image is preferred; the low resolution one is used only when the
        // high one is null. If both are null the result is null.
        ConvertibleGraphQLInterfaces$ConvertibleImageFields image = cover.getPhoto().getHighResImage() != null ? cover.getPhoto().getHighResImage() : cover.getPhoto().getLowResImage();
        return image == null ? null : image.getUri();
    }

    /**
     * The owner's prompt to upload a cover photo waits for the final data, so a cover that is
     * still coming is not covered by it.
     */
    public final boolean isUploadPromptHidden() {
        // The result follows the inherited loading state alone; the cover photo fields are not
        // read here.
        return isStillLoading();
    }

    public final ImageResolutionQuality getCoverPhotoQuality() {
        return this.coverPhotoQuality;
    }

    public final void setCoverPhotoQuality(ImageResolutionQuality imageResolutionQuality) {
        // The value is stored as given, null included; clearData does not reset it.
        this.coverPhotoQuality = imageResolutionQuality;
    }

    public final ImageResolutionQuality getProfilePhotoQuality() {
        return this.profilePhotoQuality;
    }

    public final void setProfilePhotoQuality(ImageResolutionQuality imageResolutionQuality) {
        this.profilePhotoQuality = imageResolutionQuality;
    }

    public final ListenableFuture<Drawable> getPreviewDrawableFuture() {
        return this.previewDrawableFuture;
    }

    public final void setPreview(String payload, ListenableFuture<Drawable> drawableFuture) {
        // Payload and future are replaced together and should describe the same preview; a null
        // future is stored as given.
        this.previewPayload = payload;
        this.previewDrawableFuture = drawableFuture;
    }

    public final String getPreviewPayload() {
        return this.previewPayload;
    }

    // True when the given cover photo is usable and its preview differs from the stored one.
    public final boolean hasDifferentPreview(FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields fields) {
        // The preview payload is read only when hasPreviewPayload passes. A stored payload of null
        // counts as different.
        return TimelineHeaderViewHelper.hasPreviewPayload(fields) && !fields.getPhoto().getPreviewPayload().equals(this.previewPayload);
    }
}
