/*
 * Models a tag that names a user or free text and attaches it to a target on a photo. It carries
 * confirmed and locked flags and optional alternative points for the target, keyed by face box
 * position. Every constructor funnels into the six-argument one, which requires a name and starts
 * with an empty enum map. moveToTarget copies one of the added points into the target's own point,
 * and the Parcel constructor and writeToParcel must agree on field order.
 */
package com.facebook.photos.base.tagging;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.photos.base.tagging.FaceBox.FaceBoxTarget;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.user.model.Name;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

public class Tag implements Parcelable {
    private TagTarget target;
    private Name name;
    private long userId;
    private boolean confirmed;
    private boolean locked;
    private TaggingProfile.Type type;
    private Map<FaceBoxTarget, PointF> targetPoints;

    public Tag(TagTarget target, Name name, long userId, TaggingProfile.Type typ) {
        this(target, name, userId, false, typ);
    }

    /**
     * The striked argument becomes the locked flag, and confirmed defaults to false.
     */
    public Tag(TagTarget target, Name name, long userId, TaggingProfile.Type typ, boolean striked) {
        this(target, name, userId, false, typ, striked);
    }

    public Tag(TagTarget target, Name name, long userId, boolean confirmed, TaggingProfile.Type typ) {
        this(target, name, userId, confirmed, typ, false);
    }

    public Tag(TagTarget target, Name name, long userId, boolean confirmed, TaggingProfile.Type type, boolean striked) {
        this.target = target;
        this.name = Preconditions.checkNotNull(name);
        this.userId = userId;
        this.confirmed = confirmed;
        this.locked = striked;
        this.type = type;
        this.targetPoints = Maps.newEnumMap(FaceBoxTarget.class);
    }

    public TagTarget getTarget() {
        return target;
    }

    public void setTarget(TagTarget target) {
        this.target = target;
    }

    //Allows the swapping of an existing target point.
    public void moveToTarget(FaceBoxTarget faceBoxTarget) {
        if (targetPoints.containsKey(faceBoxTarget)) {
            // Copies the coordinates into the target's existing point object rather than replacing
            // it. A key that was never added leaves the target untouched.
            target.getPoint().set(targetPoints.get(faceBoxTarget));
        }
    }

    public void addTargetPoints(Map<FaceBoxTarget, PointF> tp) {
        // Points for keys already present are overwritten by the ones in the new map.
        targetPoints.putAll(tp);
    }

    public @Nullable Name getName() {
        return name;
    }

    public long getUserId() {
        return userId;
    }

    public TaggingProfile.Type getType() {
        return type;
    }

    public boolean isText() {
        return type == TaggingProfile.Type.TEXT;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean isLocked() {
        return locked;
    }

    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    Tag(Parcel in) {
        target = in.readParcelable(TagTarget.class.getClassLoader());
        name   = in.readParcelable(Name.class.getClassLoader());
        userId = in.readLong();
        // The type is stored by enum ordinal, so reordering or inserting constants in that enum
        // changes which type existing parcels decode to.
        type = TaggingProfile.Type.values()[in.readInt()];
        locked = ParcelUtil.readBoolean(in);
        confirmed = ParcelUtil.readBoolean(in);
        targetPoints = Maps.newEnumMap(FaceBoxTarget.class);

        // Each entry is a serialized key followed by its x and y, and the count written first
        // tells how many entries to read.
        int tpSize = in.readInt();
        for (int i=0; i < tpSize; i++) {
            FaceBoxTarget type = (FaceBoxTarget)in.readSerializable();
            float x = in.readFloat();
            float y = in.readFloat();
            PointF pf = new PointF(x, y);
            targetPoints.put(type, pf);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(target, flags);
        out.writeParcelable(name, flags);
        out.writeLong(userId);
        out.writeInt(type.ordinal());
        ParcelUtil.writeBoolean(out, locked);
        ParcelUtil.writeBoolean(out, confirmed);
        out.writeInt(targetPoints.size());
        // An enum map iterates keys in declaration order, so entries are written in a stable
        // order.
        for (FaceBoxTarget type: targetPoints.keySet()) {
            out.writeSerializable(type);
            out.writeFloat(targetPoints.get(type).x);
            out.writeFloat(targetPoints.get(type).y);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
