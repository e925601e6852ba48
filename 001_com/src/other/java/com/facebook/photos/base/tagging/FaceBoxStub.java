/*
 * Stands in as a tag target defined only by a rectangle, deriving its anchor point and center from
 * the bounds and offering no tagging profiles. setBounds keeps the three fields consistent. The
 * Parcel constructor restores all three exactly as written rather than recomputing them.
 */
package com.facebook.photos.base.tagging;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.tagging.model.TaggingProfile;
import com.google.common.base.Preconditions;

import java.util.List;

public class FaceBoxStub implements TagTarget {
    private RectF bounds;
    private PointF bottomCenter;
    private PointF center;


    public FaceBoxStub(RectF bounds) {
        this.setBounds(bounds);
    }

    @Override
    public RectF getBounds() {
        return bounds;
    }

    @Override
    public PointF getPoint() {
        // Returns the stored instance itself, so a caller that changes it moves the anchor without
        // changing the bounds.
        return bottomCenter;
    }

    @Override
    public PointF getCenter() {
        return center;
    }

    @Override
    public List<TaggingProfile> getTaggingProfiles() {
        return null;
    }

    public void setBounds(RectF bounds) {
        this.bounds = Preconditions.checkNotNull(bounds);
        // The anchor is the middle of the bottom edge: bounds from 10,20 to 30,60 give bottom
        // center 20,60 and center 20,40.
        this.bottomCenter = new PointF(bounds.centerX(), bounds.bottom);
        this.center = new PointF(bounds.centerX(), bounds.centerY());
    }

    public static final Parcelable.Creator<FaceBoxStub> CREATOR = new Parcelable.Creator<FaceBoxStub>() {
        @Override
        public FaceBoxStub createFromParcel(Parcel in) {
            return new FaceBoxStub(in);
        }

        @Override
        public FaceBoxStub[] newArray(int size) {
            return new FaceBoxStub[size];
        }
    };

    private FaceBoxStub(Parcel in) {
        // Read order matches writeToParcel: bounds, then bottom center x and y, then center x and
        // y.
        this.bounds = in.readParcelable(null);
        this.bottomCenter = new PointF();
        this.bottomCenter.x = in.readFloat();
        this.bottomCenter.y = in.readFloat();
        this.center = new PointF();
        this.center.x = in.readFloat();
        this.center.y = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(bounds, flags);
        out.writeFloat(bottomCenter.x);
        out.writeFloat(bottomCenter.y);
        out.writeFloat(center.x);
        out.writeFloat(center.y);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
