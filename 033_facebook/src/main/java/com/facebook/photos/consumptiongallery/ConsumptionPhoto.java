/*
 * Mutable model of one photo in the consumption gallery, built on TaggablePhoto with an ID and an
 * initially empty tag list. Most members are plain getters and setters. The derived parts are the
 * has* and is* checks, view tracking with -1 as the unviewed sentinel, and getImageParams.
 * getImageParams either returns stored thumbnail params or builds fetch params from the stored
 * URLs and thumbnail size. ConsumptionPhotoCacheAddOrUpdateUtil fills previewWidth and
 * previewHeight from the full image, and width and height from the thumbnail.
 */
package com.facebook.photos.consumptiongallery;

import android.graphics.PointF;
import android.net.Uri;

import com.facebook.common.util.StringUtil;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;

import java.util.ArrayList;

public class ConsumptionPhoto extends TaggablePhoto {
    private boolean favorite;
    private MinutiaeObject minutiae;
    private boolean sponsored;
    private String videoUrl;
    private String name;
    private long storyId;
    private long createdAt;
    private String imageUrl;
    private String thumbnailUrl;
    /**
     * Size of the full image; getImageParams never reads these two fields.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Thumbnail size, used as the requested fetch size in getImageParams; both stay 0 until set.
     */
    private int width;
    private int height;
    /**
     * Ready-made thumbnail params; when set, getImageParams(THUMBNAIL) returns them unchanged,
     * before imageUrl is even checked.
     */
    private FetchImageParams imageParams;
    private int likeCount;
    private int commentCount;
    private boolean liked;
    private boolean commented;
    private boolean shared;
    private boolean video;
    private String placeName;
    private String placeId;
    private long updatedAt;
    private boolean selected;
    /**
     * Empty rather than null by default, so hasCaption is false for a new photo.
     */
    private CharSequence caption = "";
    private boolean visible = true;
    /**
     * -1 means not viewed; isViewed, getTimeSinceViewed and the feedback step in
     * ConsumptionPhotoCacheAddOrUpdateUtil all test for this value.
     */
    private long viewedAt = -1L;
    private long ownerId;
    private String ownerName;
    private String albumId;
    private String privacyIconUri;
    private CharSequence minutiaeSuffix;
    private PointF coordinates;
    private boolean readOnly;
    private boolean canDelete;
    private boolean canAddTags;
    private boolean canEditTags;
    private boolean allowsTaggedUserEdits;
    private boolean downloadable;
    private boolean chromeHidden;

    public ConsumptionPhoto(long photoId) {
        // Passes a new empty ArrayList as the tag list, so hasTags starts out false.
        super(photoId, new ArrayList(), null);
    }

    public long getStoryId() {
        return this.storyId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setStoryId(long storyId) {
        this.storyId = storyId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getPreviewWidth() {
        return this.previewWidth;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    public int getPreviewHeight() {
        return this.previewHeight;
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public FetchImageParams getImageParams() {
        return this.imageParams;
    }

    public void setImageParams(FetchImageParams imageParams) {
        this.imageParams = imageParams;
    }

    public CharSequence getCaption() {
        return this.caption;
    }

    public void setCaption(CharSequence caption) {
        this.caption = caption;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isLiked() {
        return this.liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isCommented() {
        return this.commented;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public boolean isShared() {
        return this.shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public boolean isVideo() {
        return this.video;
    }

    public void setVideo(boolean isVideo) {
        this.video = isVideo;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public boolean isViewed() {
        return this.viewedAt != -1L;
    }

    public void markViewed() {
        // Records the current wall-clock time in milliseconds; after this, addOrUpdate no longer
        // refreshes like, comment and share data.
        setViewedAt(System.currentTimeMillis());
    }

    public void setViewedAt(long viewedAt) {
        // Any value other than -1 counts as viewed; passing -1 makes the photo unviewed again.
        this.viewedAt = viewedAt;
    }

    public MinutiaeObject getMinutiae() {
        return this.minutiae;
    }

    public void setMinutiae(MinutiaeObject minutiae) {
        this.minutiae = minutiae;
    }

    /**
     * Resolution order is stored thumbnail params, then null without imageUrl, then fresh params.
     * For example, THUMBNAIL with width 200, height 150 and a thumbnailUrl builds a 200x150
     * request on thumbnailUrl with MaxScaleNonPowerOfTwo. The same call with width 0 becomes an
     * auto-sized SCREENNAIL on imageUrl with MinScaleNonPowerOfTwo.
     */
    public FetchImageParams getImageParams(Photo.PhotoSize size) {
        if (size == Photo.PhotoSize.THUMBNAIL && getImageParams() != null) {
            return getImageParams();
        }
        ImageCacheKey.OptionsBuilder options = ImageCacheKey.Options.newBuilder();
        if (this.imageUrl == null) {
            return null;
        }
        // Without known dimensions a thumbnail can't be sized, so fall back to a screennail.
        if (this.width == 0 || this.height == 0) {
            size = Photo.PhotoSize.SCREENNAIL;
        }
        switch (size) {
            case THUMBNAIL:
                options.setSize(this.width, this.height);
                options.setDownscalingMethod(ImageCacheKey.Options.DownscalingMethod.MaxScaleNonPowerOfTwo);
                break;
            case SCREENNAIL:
                options.setAutoSize(true);
                options.setDownscalingMethod(ImageCacheKey.Options.DownscalingMethod.MinScaleNonPowerOfTwo);
                break;
            // Any other size throws, but only when both dimensions are non-zero; otherwise it has
            // already been turned into SCREENNAIL.
            default:
                throw new IllegalArgumentException("unknown size: " + size);
        }
        ImageCacheKey.Options imageOptions = options.build();
        // Only a thumbnail request uses thumbnailUrl, and only when it is set; a screennail always
        // loads imageUrl, and either result is marked cacheable.
        return FetchImageParams.newBuilder(Uri.parse(size == Photo.PhotoSize.THUMBNAIL && this.thumbnailUrl != null ? this.thumbnailUrl : this.imageUrl)).setOptions(imageOptions).setCacheable(true).build();
    }

    public boolean hasCaption() {
        return !StringUtil.isEmpty(this.caption);
    }

    public boolean hasMinutiae() {
        return this.minutiae != null;
    }

    public boolean hasLikesOrComments() {
        // True if either count is non-zero, so one like with no comments is enough.
        return this.likeCount != 0 || this.commentCount != 0;
    }

    public boolean hasDetails() {
        // A place ID counts whenever it is non-null, even if empty, while a place name must be
        // non-empty; tags and likes are not considered.
        return hasCaption() || hasMinutiae() || hasPlaceName() || hasPlaceId();
    }

    public boolean hasTags() {
        // Reads the tag list held by TaggablePhoto, which the constructor seeds as empty.
        return getTags().size() > 0;
    }

    public boolean isPlayableVideo() {
        // Needs both the video flag and a video URL; setVideo(true) alone is not enough.
        return isVideo() && this.videoUrl != null;
    }

    // Returns -1 when the photo has not been viewed yet.
    public long getTimeSinceViewed() {
        // Elapsed milliseconds since the recorded view; for example, viewedAt 1000 with a clock
        // reading of 4000 gives 3000.
        return this.viewedAt == -1L ? this.viewedAt : System.currentTimeMillis() - this.viewedAt;
    }

    public String getPlaceName() {
        return this.placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceId() {
        return this.placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public boolean hasPlaceName() {
        return !StringUtil.isEmpty(this.placeName);
    }

    public boolean hasPlaceId() {
        return this.placeId != null;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setSponsored(boolean sponsored) {
        this.sponsored = sponsored;
    }

    public boolean isSponsored() {
        return this.sponsored;
    }

    public long getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public boolean hasOwnerName() {
        return !StringUtil.isBlank(this.ownerName);
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getAlbumId() {
        return this.albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public boolean hasPrivacyIcon() {
        return !StringUtil.isBlank(this.privacyIconUri);
    }

    public String getPrivacyIconUri() {
        return this.privacyIconUri;
    }

    public void setPrivacyIconUri(String privacyIconUri) {
        this.privacyIconUri = privacyIconUri;
    }

    public CharSequence getMinutiaeSuffix() {
        return this.minutiaeSuffix;
    }

    public void setMinutiaeSuffix(CharSequence minutiaeSuffix) {
        this.minutiaeSuffix = minutiaeSuffix;
    }

    /** Latitude as X, longitude as Y; null when the photo has no place on the map. */
    public PointF getCoordinates() {
        return this.coordinates;
    }

    public void setCoordinates(PointF coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * This flag and the can* and allows* flags below are stored as given; nothing in this class
     * checks them.
     */
    public boolean isReadOnly() {
        return this.readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean canDelete() {
        return this.canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    /**
     * Whether the gallery shows this photo with its chrome (buttons and information) hidden.
     */
    public void setChromeHidden(boolean chromeHidden) {
        this.chromeHidden = chromeHidden;
    }

    public boolean canAddTags() {
        return this.canAddTags;
    }

    public void setCanAddTags(boolean canAddTags) {
        this.canAddTags = canAddTags;
    }

    public boolean canEditTags() {
        return this.canEditTags;
    }

    public void setCanEditTags(boolean canEditTags) {
        this.canEditTags = canEditTags;
    }

    public boolean allowsTaggedUserEdits() {
        return this.allowsTaggedUserEdits;
    }

    public void setAllowsTaggedUserEdits(boolean allowsTaggedUserEdits) {
        this.allowsTaggedUserEdits = allowsTaggedUserEdits;
    }

    public boolean isDownloadable() {
        return this.downloadable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }
}
