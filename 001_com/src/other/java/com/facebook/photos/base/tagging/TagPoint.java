/*
 * Acts as a tag target that is a single point, using a zero-size rectangle at that point as its
 * bounds, with an optional list of tagging profiles. setPoint keeps the bounds in step with the
 * point, and getPoint and getCenter return the same object. The Parcel format is bounds, point,
 * then a flag saying whether a profile list follows.
 */
package com.facebook.photos.base.tagging;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.tagging.model.TaggingProfile;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

public class TagPoint implements TagTarget {
    private PointF point;
    private RectF bounds;
    private List<TaggingProfile> taggingProfiles;

    public TagPoint(PointF point, List<TaggingProfile> taggingProfiles) {
        this.setPoint(point);
        this.setTaggingProfiles(taggingProfiles);
    }

    @Override
    public RectF getBounds() {
        return bounds;
    }

    @Override
    public PointF getPoint() {
        return point;
    }

    @Override
    public PointF getCenter() {
        return point;
    }

    @Override
    public List<TaggingProfile> getTaggingProfiles() {
        return taggingProfiles;
    }

    public void setTaggingProfiles(List<TaggingProfile> taggingProfiles) {
        this.taggingProfiles = taggingProfiles;
    }

    public void setPoint(PointF point) {
        this.point = Preconditions.checkNotNull(point);
        // Point 5,7 gives bounds with left and right 5 and top and bottom 7.
        this.bounds = new RectF(point.x, point.y, point.x, point.y);
    }

    public static final Parcelable.Creator<TagPoint> CREATOR = new Parcelable.Creator<TagPoint>() {
        @Override
        public TagPoint createFromParcel(Parcel in) {
            return new TagPoint(in);
        }

        @Override
        public TagPoint[] newArray(int size) {
            return new TagPoint[size];
        }
    };

    /**
     * The rect and point helpers write float fields in a fixed order. Each reader fills an object
     * the caller has already created.
     */
    private void writeRect(Parcel out, RectF r) {
        out.writeFloat(r.left);
        out.writeFloat(r.top);
        out.writeFloat(r.right);
        out.writeFloat(r.bottom);
    }

    private void readRect(Parcel in, RectF r) {
        r.left = in.readFloat();
        r.top = in.readFloat();
        r.right = in.readFloat();
        r.bottom = in.readFloat();
    }

    private void writePoint(Parcel out, PointF p) {
        out.writeFloat(p.x);
        out.writeFloat(p.y);
    }

    private void readPoint(Parcel in, PointF p) {
        p.x = in.readFloat();
        p.y = in.readFloat();
    }

    /**
     * Bounds are read as stored rather than rebuilt from the point.
     */
    TagPoint(Parcel in) {
        this.bounds = new RectF();
        readRect(in, this.bounds);
        this.point = new PointF();
        readPoint(in, this.point);
        this.taggingProfiles = Lists.newArrayList();

        // Flag 1 means the list was null when written; otherwise the list follows and is read into
        // the fresh list.
        if (in.readInt() == 1) {
            this.taggingProfiles = null;
        } else {
            // has tagging profiles
            in.readList(this.taggingProfiles, TaggingProfile.class.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        writeRect(out, bounds);
        writePoint(out, point);

        // 0 marks a list that follows and 1 marks null, and the constructor relies on exactly
        // these values.
        if (taggingProfiles != null) {
            out.writeInt(0);
            out.writeList(taggingProfiles);
        } else {
            out.writeInt(1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
