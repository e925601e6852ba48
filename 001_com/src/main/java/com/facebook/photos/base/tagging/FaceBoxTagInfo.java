/*
 * Holds one detected face box together with its current tag and a lazily cropped bitmap of that
 * face. It also keeps the source image URL and size used for the crop. setTagFromName and clearTag
 * change the tag and keep the face box's tagged flag in step. getName and getUserId prefer an
 * explicit tag, then fall back to the face box's first suggested profile, and otherwise return
 * null or -1.
 */
package com.facebook.photos.base.tagging;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.facebook.bitmaps.NativeImageProcessor;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.user.model.Name;

import java.util.List;

import javax.annotation.Nullable;

public class FaceBoxTagInfo {
    private FaceBox faceBox;
    private @Nullable Tag tag;
    private @Nullable Bitmap cachedBitmap;
    private @Nullable PointF cachedPoint;
    private long userId;
    private String imageUrl;
    private int imageSize;
    private List<TaggingProfile> tagProfiles;
    private List<TaggingProfile> suggestedProfiles;

    public FaceBoxTagInfo(FaceBox f, @Nullable Tag t, long userId, String imageUrl, int imageSize) {
        this.faceBox = f;
        this.tag = t;
        this.cachedBitmap = null;
        this.cachedPoint = null;
        this.userId = userId;
        this.imageUrl = imageUrl;
        this.imageSize = imageSize;
        this.tagProfiles = null;
        this.suggestedProfiles = null;
    }

    public FaceBox getFaceBox() {
        return faceBox;
    }

    public @Nullable Tag getTag() {
        return tag;
    }

    /**
     * A positive id makes a user tag, with the name split at the first space: Ann Lee Smith gives
     * first name Ann and last name Lee Smith, while Cher gives Cher and an empty last name. Any
     * other id makes a text tag that uses the whole string as both first and display name.
     */
    public void setTagFromName(String name, long id) {
        if (id > 0) {
            // parse string and create Name object
            int index = name.indexOf(" ");
            boolean useName = index == -1;
            String firstName = useName ? name : name.substring(0, index);
            String lastName = useName ? "" : name.substring(index+1);

            this.tag = new Tag(this.faceBox, new Name(firstName, lastName, name), id, TaggingProfile.Type.USER);
        } else {
            this.tag = new Tag(this.faceBox, new Name(name, "", name), id, TaggingProfile.Type.TEXT);
        }

        this.faceBox.setTagged(true);
    }

    /**
     * Crops only on the first call and keeps the bitmap; later calls return it whatever width or
     * processor they pass.
     */
    public Bitmap getProcessedBitmap(int targetWidth, NativeImageProcessor imageProcessor) {
        if (this.cachedBitmap == null) {
            this.cachedBitmap = imageProcessor.cropImage(imageUrl, imageSize, this.faceBox.getRect(), targetWidth).first;
        }

        return this.cachedBitmap;
    }

    public boolean hasTag() {
        return this.tag != null;
    }

    public void clearTag() {
        this.tag = null;
        this.faceBox.setTagged(false);
    }

    public boolean isSuggested() {
        return this.faceBox.hasProfiles();
    }

    /**
     * Valid only when isSuggested is true, since it reads the first entry of the face box's
     * profile list.
     */
    private String getSuggestedName() {
        return this.faceBox.getProfiles().get(0).getName().getDisplayName();
    }

    private long getSuggestedUserId() {
        return this.faceBox.getProfiles().get(0).getId();
    }

    public String getName() {
        if (this.tag != null) {
            return this.tag.getName().getDisplayName();
        }
        else if (isSuggested()) {
            return getSuggestedName();
        } else {
            return null;
        }
    }

    public long getUserId() {
        if (this.tag != null) {
            return this.tag.getUserId();
        } else if (isSuggested()) {
            return getSuggestedUserId();
        } else {
            return -1;
        }
    }
}
