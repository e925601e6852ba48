/*
 * Gathers the field values of a video model in public mutable fields and passes the whole builder
 * to the GraphQLVideo constructor through build(). A builder starts either empty from the
 * constructor or filled by fromVideo. An empty builder has every number 0, every flag false, every
 * reference null, and viewerSavedState at its unset enum value. fromVideo copies each getter of an
 * existing video, plus its flat buffer and position. Chained setters then overwrite single fields,
 * and build() reads whatever state is current. The constructor only allows GraphQLVideo$Builder
 * objects, so every setter's cast of this succeeds.
 */
package com.facebook.graphql.model;

import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Every value field is public, so callers may assign it directly as well as through a setter. Both
 * routes write the same field, and the last write before build() wins.
 */
public class GeneratedGraphQLVideo$Builder {
    /**
     * There is no setter for this field in the class. It gets a value only from fromVideo or from
     * a direct field write, as do several other fields below, such as name, rating, title and
     * urlString.
     */
    @Nullable
    public GraphQLImage animatedGif;
    @Nullable
    public GraphQLImage animatedImage;
    /**
     * Primitive fields like this int start at 0 in a fresh builder, not null. A builder that never
     * sets one holds 0, and nothing marks the field as never set.
     */
    public int atomSize;
    @Nullable
    public GraphQLApplication attributionApp;
    @Nullable
    public String attributionAppMetadata;
    @Nullable
    public GraphQLImage bigPictureUrl;
    public int bitrate;
    @Nullable
    public String captionsUrlString;
    @Nullable
    public GraphQLComputerVisionInfo computerVisionInfo;
    /**
     * This is the only long among the numeric fields, and setCreatedTime takes a long to match, so
     * values beyond int range are stored without truncation.
     */
    public long createdTime;
    @Nullable
    public GraphQLStory creationStory;
    public GraphQLStory shareStory;
    @Nullable
    public GraphQLImage facepileSingle;
    @Nullable
    public GraphQLFeedback feedback;
    public int hdAtomSize;
    public int hdBitrate;
    public int height;
    @Nullable
    public GraphQLImage hugePictureUrl;
    /**
     * fromVideo fills this from getId(), not from a getter named after the field. Callers change
     * it with setObjectId.
     */
    @Nullable
    public String objectId;
    @Nullable
    public GraphQLImage image;
    @Nullable
    public GraphQLImage imageBlurred;
    @Nullable
    public GraphQLImage imageHigh;
    @Nullable
    public GraphQLImage imageHighOrig;
    @Nullable
    public GraphQLImage imageLargeAspect;
    @Nullable
    public GraphQLImage imageLow;
    @Nullable
    public GraphQLImage imageMedium;
    @Nullable
    public GraphQLImage imagePreview;
    @Nullable
    public GraphQLImage imageThumbnail;
    @Nullable
    public GraphQLImage imageTiny;
    @Nullable
    public GraphQLInlineActivitiesConnection inlineActivities;
    /**
     * Boolean flags start false in a new builder, so a flag that is never set reads as false
     * rather than as unknown.
     */
    public boolean isAgeRestricted;
    public boolean isDisturbing;
    public boolean isMonetizable;
    public boolean isPlayable;
    @Nullable
    public GraphQLImage landscape;
    @Nullable
    public GraphQLImage largePortraitImage;
    @Nullable
    public GraphQLImage largeThumbnail;
    @Nullable
    public GraphQLTextWithEntities message;
    @Nullable
    public GraphQLImage multiShareItemSquareImage;
    @Nullable
    public String name;
    @Nullable
    public GraphQLImage narrowLandscapeImage;
    @Nullable
    public GraphQLImage narrowPortraitImage;
    @Nullable
    public GraphQLActor owner;
    public int playCount;
    @Nullable
    public String playableUrlHdString;
    public int playableDurationInMs;
    @Nullable
    public String playableUrlString;
    /**
     * This is a separate field from playableUrlHdString. fromVideo copies each one from its own
     * getter, and only playableUrlHdString has a setter here, so changing one leaves the other as
     * it was.
     */
    @Nullable
    public String playable_url_hd;
    @Nullable
    public GraphQLImage portrait;
    @Nullable
    public String preferredPlayableUrlString;
    @Nullable
    public GraphQLImage preliminaryProfilePicture;
    /**
     * This field is protected and is set only by fromVideo, together with
     * positionInMutableFlatBuffer; a builder made with new leaves it null. No setter touches it,
     * so after a setter call this field and the buffer can hold different values for the same
     * property.
     */
    protected MutableFlatBuffer mutableFlatBuffer;
    @Nullable
    public GraphQLImage profileImageLarge;
    @Nullable
    public GraphQLImage profileImageSmall;
    @Nullable
    public GraphQLImage profilePicture50;
    @Nullable
    public GraphQLImage profilePictureAsCover;
    @Nullable
    public GraphQLImage profilePictureHighRes;
    @Nullable
    public GraphQLPhoto profilePhoto;
    /**
     * This is the plain profilePicture, distinct from profilePicture50, profilePictureAsCover and
     * profilePictureHighRes. Each is copied from its own getter.
     */
    @Nullable
    public GraphQLImage profilePicture;
    public boolean profilePictureIsSilhouette;
    @Nullable
    public GraphQLRating rating;
    @Nullable
    public GraphQLTimelineAppCollection savedCollection;
    @Nullable
    public GraphQLTextWithEntities shortSummary;
    @Nullable
    public GraphQLImage smallPictureUrl;
    @Nullable
    public GraphQLImage squareLargeImage;
    @Nullable
    public GraphQLTextWithEntities title;
    @Nullable
    public GraphQLTextWithEntities titleForSummary;
    @Nullable
    public String urlString;
    @Nullable
    public GraphQLImage videoThumbnail;
    @Nullable
    public GraphQLImage videoPreviewImage;
    /**
     * This is the only field with an explicit initializer, so a builder made with new holds the
     * unset enum value here instead of null. fromVideo replaces it with the source video's state.
     */
    public GraphQLSavedState viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    /**
     * Both collection lists start as null in a new builder, not as empty lists. Through fromVideo
     * they hold whatever the matching getters return.
     */
    public ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsContaining;
    public ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsSupported;
    public int width;

    /**
     * This offset pairs with mutableFlatBuffer. It is 0 in a new builder and is copied from
     * getPositionInMutableFlatBuffer() in fromVideo.
     */
    protected int positionInMutableFlatBuffer;

    /**
     * Preconditions.checkState throws IllegalStateException when the runtime object is not a
     * GraphQLVideo$Builder. That blocks direct use of this class and guarantees that every
     * (GraphQLVideo$Builder) this cast in the setters and build() succeeds.
     */
    public GeneratedGraphQLVideo$Builder() {
        Preconditions.checkState(this instanceof GraphQLVideo$Builder);
    }

    /**
     * Builds a fresh GraphQLVideo$Builder and copies into it the flat buffer, the position and
     * every value field of the given video, each through its getter. This lets a caller change a
     * few fields and build a new video. For example, fromVideo(v).setWidth(640).build() builds
     * from a builder whose width is 640 while every other field holds what v's getters returned. A
     * null argument fails with NullPointerException at the first getter call.
     */
    public static GraphQLVideo$Builder fromVideo(GraphQLVideo graphQLVideo) {
        GraphQLVideo$Builder graphQLVideo$Builder = new GraphQLVideo$Builder();
        // The buffer reference and position are copied as they are, so a builder made by fromVideo
        // carries the source's buffer into build() alongside the individual fields.
        graphQLVideo$Builder.mutableFlatBuffer = graphQLVideo.getMutableFlatBuffer();
        graphQLVideo$Builder.positionInMutableFlatBuffer = graphQLVideo.getPositionInMutableFlatBuffer();
        // Each line stores exactly what the getter returns, with no null check or default. A null
        // from a @Nullable getter therefore stays null in the builder.
        graphQLVideo$Builder.animatedGif = graphQLVideo.getAnimatedGif();
        graphQLVideo$Builder.animatedImage = graphQLVideo.getAnimatedImage();
        graphQLVideo$Builder.atomSize = graphQLVideo.getAtomSize();
        graphQLVideo$Builder.attributionApp = graphQLVideo.getAttributionApp();
        graphQLVideo$Builder.attributionAppMetadata = graphQLVideo.getAttributionAppMetadata();
        graphQLVideo$Builder.bigPictureUrl = graphQLVideo.getBigPictureUrl();
        graphQLVideo$Builder.bitrate = graphQLVideo.getBitrate();
        graphQLVideo$Builder.captionsUrlString = graphQLVideo.getCaptionsUrlString();
        graphQLVideo$Builder.computerVisionInfo = graphQLVideo.getComputerVisionInfo();
        graphQLVideo$Builder.createdTime = graphQLVideo.getCreatedTime();
        graphQLVideo$Builder.creationStory = graphQLVideo.getCreationStory();
        graphQLVideo$Builder.shareStory = graphQLVideo.getShareStory();
        graphQLVideo$Builder.facepileSingle = graphQLVideo.getFacepileSingle();
        graphQLVideo$Builder.feedback = graphQLVideo.getFeedback();
        graphQLVideo$Builder.hdAtomSize = graphQLVideo.getHdAtomSize();
        graphQLVideo$Builder.hdBitrate = graphQLVideo.getHdBitrate();
        graphQLVideo$Builder.height = graphQLVideo.getHeight();
        graphQLVideo$Builder.hugePictureUrl = graphQLVideo.getHugePictureUrl();
        // The id getter feeds objectId, the one field whose name differs from its getter's.
        graphQLVideo$Builder.objectId = graphQLVideo.getId();
        graphQLVideo$Builder.image = graphQLVideo.getImage();
        graphQLVideo$Builder.imageBlurred = graphQLVideo.getImageBlurred();
        graphQLVideo$Builder.imageHigh = graphQLVideo.getImageHigh();
        graphQLVideo$Builder.imageHighOrig = graphQLVideo.getImageHighOrig();
        graphQLVideo$Builder.imageLargeAspect = graphQLVideo.getImageLargeAspect();
        graphQLVideo$Builder.imageLow = graphQLVideo.getImageLow();
        graphQLVideo$Builder.imageMedium = graphQLVideo.getImageMedium();
        graphQLVideo$Builder.imagePreview = graphQLVideo.getImagePreview();
        graphQLVideo$Builder.imageThumbnail = graphQLVideo.getImageThumbnail();
        graphQLVideo$Builder.imageTiny = graphQLVideo.getImageTiny();
        graphQLVideo$Builder.inlineActivities = graphQLVideo.getInlineActivities();
        graphQLVideo$Builder.isAgeRestricted = graphQLVideo.getIsAgeRestricted();
        graphQLVideo$Builder.isDisturbing = graphQLVideo.getIsDisturbing();
        graphQLVideo$Builder.isMonetizable = graphQLVideo.getIsMonetizable();
        graphQLVideo$Builder.isPlayable = graphQLVideo.getIsPlayable();
        graphQLVideo$Builder.landscape = graphQLVideo.getLandscape();
        graphQLVideo$Builder.largePortraitImage = graphQLVideo.getLargePortraitImage();
        graphQLVideo$Builder.largeThumbnail = graphQLVideo.getLargeThumbnail();
        graphQLVideo$Builder.message = graphQLVideo.getMessage();
        graphQLVideo$Builder.multiShareItemSquareImage = graphQLVideo.getMultiShareItemSquareImage();
        graphQLVideo$Builder.name = graphQLVideo.getName();
        graphQLVideo$Builder.narrowLandscapeImage = graphQLVideo.getNarrowLandscapeImage();
        graphQLVideo$Builder.narrowPortraitImage = graphQLVideo.getNarrowPortraitImage();
        graphQLVideo$Builder.owner = graphQLVideo.getOwner();
        graphQLVideo$Builder.playCount = graphQLVideo.getPlayCount();
        graphQLVideo$Builder.playableUrlHdString = graphQLVideo.getPlayableUrlHdString();
        graphQLVideo$Builder.playableDurationInMs = graphQLVideo.getPlayableDurationInMs();
        graphQLVideo$Builder.playableUrlString = graphQLVideo.getPlayableUrlString();
        // playable_url_hd is copied separately from playableUrlHdString three lines above, so the
        // builder keeps both values even when they differ.
        graphQLVideo$Builder.playable_url_hd = graphQLVideo.getPlayable_url_hd();
        graphQLVideo$Builder.portrait = graphQLVideo.getPortrait();
        graphQLVideo$Builder.preferredPlayableUrlString = graphQLVideo.getPreferredPlayableUrlString();
        graphQLVideo$Builder.preliminaryProfilePicture = graphQLVideo.getPreliminaryProfilePicture();
        graphQLVideo$Builder.profileImageLarge = graphQLVideo.getProfileImageLarge();
        graphQLVideo$Builder.profileImageSmall = graphQLVideo.getProfileImageSmall();
        graphQLVideo$Builder.profilePicture50 = graphQLVideo.getProfilePicture50();
        graphQLVideo$Builder.profilePictureAsCover = graphQLVideo.getProfilePictureAsCover();
        graphQLVideo$Builder.profilePictureHighRes = graphQLVideo.getProfilePictureHighRes();
        graphQLVideo$Builder.profilePhoto = graphQLVideo.getProfilePhoto();
        graphQLVideo$Builder.profilePicture = graphQLVideo.getProfilePicture();
        graphQLVideo$Builder.profilePictureIsSilhouette = graphQLVideo.getProfilePictureIsSilhouette();
        graphQLVideo$Builder.rating = graphQLVideo.getRating();
        graphQLVideo$Builder.savedCollection = graphQLVideo.getSavedCollection();
        graphQLVideo$Builder.shortSummary = graphQLVideo.getShortSummary();
        graphQLVideo$Builder.smallPictureUrl = graphQLVideo.getSmallPictureUrl();
        graphQLVideo$Builder.squareLargeImage = graphQLVideo.getSquareLargeImage();
        graphQLVideo$Builder.title = graphQLVideo.getTitle();
        graphQLVideo$Builder.titleForSummary = graphQLVideo.getTitleForSummary();
        graphQLVideo$Builder.urlString = graphQLVideo.getUrlString();
        graphQLVideo$Builder.videoThumbnail = graphQLVideo.getVideoThumbnail();
        graphQLVideo$Builder.videoPreviewImage = graphQLVideo.getVideoPreviewImage();
        // This overwrites the builder's unset default with the source's state. A copied builder
        // ends up with the default only if the source itself returned it.
        graphQLVideo$Builder.viewerSavedState = graphQLVideo.getViewerSavedState();
        graphQLVideo$Builder.viewerTimelineCollectionsContaining = graphQLVideo.getViewerTimelineCollectionsContaining();
        graphQLVideo$Builder.viewerTimelineCollectionsSupported = graphQLVideo.getViewerTimelineCollectionsSupported();
        // width is the last copy. After it, every field declared above mirrors the source video's
        // getters.
        graphQLVideo$Builder.width = graphQLVideo.getWidth();
        return graphQLVideo$Builder;
    }

    /**
     * Like each setter below, this stores the argument as given without any check. It returns this
     * as GraphQLVideo$Builder so calls can chain, and calling it twice keeps the later value.
     */
    public final GraphQLVideo$Builder setAnimatedImage(@Nullable GraphQLImage graphQLImage) {
        this.animatedImage = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    /**
     * Any int is accepted, including negatives. Since a fresh builder already holds 0,
     * setAtomSize(0) on a new builder leaves the state as it was.
     */
    public final GraphQLVideo$Builder setAtomSize(int atomSize) {
        this.atomSize = atomSize;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setAttributionApp(@Nullable GraphQLApplication graphQLApplication) {
        this.attributionApp = graphQLApplication;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setAttributionAppMetadata(@Nullable String attributionAppMetadata) {
        this.attributionAppMetadata = attributionAppMetadata;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setBitrate(int bitrate) {
        this.bitrate = bitrate;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setCaptionsUrlString(@Nullable String captionsUrlString) {
        this.captionsUrlString = captionsUrlString;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setComputerVisionInfo(@Nullable GraphQLComputerVisionInfo graphQLComputerVisionInfo) {
        this.computerVisionInfo = graphQLComputerVisionInfo;
        return (GraphQLVideo$Builder) this;
    }

    /**
     * This takes a long to match the field, so an int argument widens automatically.
     */
    public final GraphQLVideo$Builder setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setCreationStory(@Nullable GraphQLStory graphQLStory) {
        this.creationStory = graphQLStory;
        return (GraphQLVideo$Builder) this;
    }

    /**
     * This writes shareStory, a field separate from creationStory even though both hold a
     * GraphQLStory, so the two can be set to different stories or to the same one.
     */
    public final GraphQLVideo$Builder setShareStory(@Nullable GraphQLStory graphQLStory) {
        this.shareStory = graphQLStory;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setFeedback(@Nullable GraphQLFeedback graphQLFeedback) {
        this.feedback = graphQLFeedback;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setHdAtomSize(int hdAtomSize) {
        this.hdAtomSize = hdAtomSize;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setHdBitrate(int hdBitrate) {
        this.hdBitrate = hdBitrate;
        return (GraphQLVideo$Builder) this;
    }

    /**
     * Height and width are stored independently and nothing keeps them in proportion. For example,
     * after fromVideo, setWidth(640) leaves height at the source's value.
     */
    public final GraphQLVideo$Builder setHeight(int height) {
        this.height = height;
        return (GraphQLVideo$Builder) this;
    }

    /**
     * This sets objectId, the field fromVideo fills from getId().
     */
    public final GraphQLVideo$Builder setObjectId(@Nullable String objectId) {
        this.objectId = objectId;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setImage(@Nullable GraphQLImage graphQLImage) {
        this.image = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setImageBlurred(@Nullable GraphQLImage graphQLImage) {
        this.imageBlurred = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setImageHigh(@Nullable GraphQLImage graphQLImage) {
        this.imageHigh = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setImageHighOrig(@Nullable GraphQLImage graphQLImage) {
        this.imageHighOrig = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setImageLargeAspect(@Nullable GraphQLImage graphQLImage) {
        this.imageLargeAspect = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setImageLow(@Nullable GraphQLImage graphQLImage) {
        this.imageLow = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setImageMedium(@Nullable GraphQLImage graphQLImage) {
        this.imageMedium = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setImagePreview(@Nullable GraphQLImage graphQLImage) {
        this.imagePreview = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setImageThumbnail(@Nullable GraphQLImage graphQLImage) {
        this.imageThumbnail = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setImageTiny(@Nullable GraphQLImage graphQLImage) {
        this.imageTiny = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setInlineActivities(@Nullable GraphQLInlineActivitiesConnection graphQLInlineActivitiesConnection) {
        this.inlineActivities = graphQLInlineActivitiesConnection;
        return (GraphQLVideo$Builder) this;
    }

    /**
     * On a fresh builder, passing false matches the default. After fromVideo, passing false clears
     * a flag the source had set.
     */
    public final GraphQLVideo$Builder setIsAgeRestricted(boolean isAgeRestricted) {
        this.isAgeRestricted = isAgeRestricted;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setIsDisturbing(boolean isDisturbing) {
        this.isDisturbing = isDisturbing;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setIsMonetizable(boolean isMonetizable) {
        this.isMonetizable = isMonetizable;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setIsPlayable(boolean isPlayable) {
        this.isPlayable = isPlayable;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setLandscape(@Nullable GraphQLImage graphQLImage) {
        this.landscape = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setLargePortraitImage(@Nullable GraphQLImage graphQLImage) {
        this.largePortraitImage = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setLargeThumbnail(@Nullable GraphQLImage graphQLImage) {
        this.largeThumbnail = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setMessage(@Nullable GraphQLTextWithEntities graphQLTextWithEntities) {
        this.message = graphQLTextWithEntities;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setMultiShareItemSquareImage(@Nullable GraphQLImage graphQLImage) {
        this.multiShareItemSquareImage = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setNarrowLandscapeImage(@Nullable GraphQLImage graphQLImage) {
        this.narrowLandscapeImage = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setNarrowPortraitImage(@Nullable GraphQLImage graphQLImage) {
        this.narrowPortraitImage = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setOwner(@Nullable GraphQLActor graphQLActor) {
        this.owner = graphQLActor;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setPlayCount(int playCount) {
        this.playCount = playCount;
        return (GraphQLVideo$Builder) this;
    }

    /**
     * This writes only playableUrlHdString; playable_url_hd keeps whatever value it already held.
     */
    public final GraphQLVideo$Builder setPlayableUrlHdString(@Nullable String playableUrlHdString) {
        this.playableUrlHdString = playableUrlHdString;
        return (GraphQLVideo$Builder) this;
    }

    /**
     * The value is stored as an int without a range check, so a negative duration is kept as
     * given.
     */
    public final GraphQLVideo$Builder setPlayableDurationInMs(int playableDurationInMs) {
        this.playableDurationInMs = playableDurationInMs;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setPlayableUrlString(@Nullable String playableUrlString) {
        this.playableUrlString = playableUrlString;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setPortrait(@Nullable GraphQLImage graphQLImage) {
        this.portrait = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    /**
     * This field is independent of playableUrlString and playableUrlHdString. Setting one does not
     * change the others.
     */
    public final GraphQLVideo$Builder setPreferredPlayableUrlString(@Nullable String preferredPlayableUrlString) {
        this.preferredPlayableUrlString = preferredPlayableUrlString;
        return (GraphQLVideo$Builder) this;
    }

    public final GraphQLVideo$Builder setSquareLargeImage(@Nullable GraphQLImage graphQLImage) {
        this.squareLargeImage = graphQLImage;
        return (GraphQLVideo$Builder) this;
    }

    /**
     * Like setHeight, this stores the value unchecked, and 0 matches a fresh builder's default.
     */
    public final GraphQLVideo$Builder setWidth(int width) {
        this.width = width;
        return (GraphQLVideo$Builder) this;
    }

    /**
     * Each call creates a new GraphQLVideo from the builder's current state. The builder stays
     * usable afterwards, so setting more fields and calling build() again yields another
     * GraphQLVideo instance.
     */
    public GraphQLVideo build() {
        return new GraphQLVideo((GraphQLVideo$Builder) this);
    }
}
