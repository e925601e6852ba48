/*
 * Holds the outcome of a fetch (a Parcelable payload, its ResultSource, the viewer's relationship
 * type and an error code) on top of the freshness data kept by BaseResult, and moves it across a
 * Parcel. writeToParcel and the Parcel constructor must handle fields in the same order, base
 * fields first, with both enums stored as ordinals. The relationship type is fixed at
 * construction, while the error code may be set afterwards.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.profile.api.RelationshipType;

public class FetchParcelableResult extends BaseResult implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<FetchParcelableResult> CREATOR = new ResultCreator();
    public final Parcelable payload;
    public final ResultSource source;
    // Never assigned a value other than null and not written to the parcel.
    private String extraData;
    // How the viewer relates to the fetched profile; never null.
    private final RelationshipType relationshipType;
    // The error of a failed fetch whose stale cached result is returned in its place.
    private ErrorCode errorCode = ErrorCode.NO_ERROR;

    static final class ResultCreator implements Creator<FetchParcelableResult> {
        ResultCreator() {
        }

        @Override
        public final FetchParcelableResult createFromParcel(Parcel parcel) {
            return new FetchParcelableResult(parcel);
        }

        @Override
        public final FetchParcelableResult[] newArray(int size) {
            return new FetchParcelableResult[size];
        }
    }

    /**
     * Used when the relationship is not known, so it is set to UNDEFINED.
     */
    public FetchParcelableResult(Parcelable parcelable, DataFreshnessResult dataFreshnessResult, ResultSource resultSource, long clientTimeMs) {
        super(dataFreshnessResult, clientTimeMs);
        this.payload = parcelable;
        this.source = resultSource;
        this.extraData = null;
        this.relationshipType = RelationshipType.UNDEFINED;
    }

    public FetchParcelableResult(Parcelable parcelable, DataFreshnessResult dataFreshnessResult, ResultSource resultSource, RelationshipType relationshipType, long clientTimeMs) {
        super(dataFreshnessResult, clientTimeMs);
        this.payload = parcelable;
        this.source = resultSource;
        this.extraData = null;
        // A null argument becomes UNDEFINED, so writeToParcel can call ordinal() without a null
        // check.
        this.relationshipType = relationshipType == null ? RelationshipType.UNDEFINED : relationshipType;
    }

    public FetchParcelableResult(Parcel parcel) {
        super(parcel);
        this.payload = parcel.readParcelable(FetchParcelableResult.class.getClassLoader());
        this.source = (ResultSource) parcel.readParcelable(ResultSource.class.getClassLoader());
        this.extraData = null;
        // The enum travels as its ordinal, so reordering RelationshipType constants changes what
        // stored parcels mean: a written 2 is read back as values()[2], whatever sits there now.
        this.relationshipType = RelationshipType.values()[parcel.readInt()];
        // Replaces the NO_ERROR default with the error code that was written.
        this.errorCode = ErrorCode.values()[parcel.readInt()];
    }

    public final String getExtraData() {
        return extraData;
    }

    public final RelationshipType getRelationshipType() {
        return relationshipType;
    }

    public final ErrorCode getErrorCode() {
        return errorCode;
    }

    public final void setErrorCode(ErrorCode errorCode) {
        // Null becomes NO_ERROR, so the field can never be null when writeToParcel calls ordinal()
        // on it.
        this.errorCode = errorCode == null ? ErrorCode.NO_ERROR : errorCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Base fields go first because the Parcel constructor hands the parcel to super before
        // reading payload, source, relationship type and error code.
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(payload, flags);
        parcel.writeParcelable(source, flags);
        // Writes ordinals in the same order the constructor reads them back with values().
        parcel.writeInt(relationshipType.ordinal());
        parcel.writeInt(errorCode.ordinal());
    }
}
