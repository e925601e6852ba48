/*
 * Carries a fetched Parcelable along with the freshness and client time held by the base result,
 * its source and a relationship type, and writes these to a Parcel in a fixed order.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.profile.api.RelationshipType;

public class FetchParcelableResult extends BaseResult implements Parcelable {
  public final Parcelable parcelable;
  public final ResultSource source;
  private RelationshipType relationshipType;
  /**
   * Null after construction and changed only through setLabel.
   */
  private String label;

  public FetchParcelableResult(
      Parcelable parcelable,
      DataFreshnessResult freshness,
      ResultSource source,
      RelationshipType relationshipType,
      long clientTimeMs) {
    super(freshness, clientTimeMs);
    this.parcelable = parcelable;
    this.source = source;
    this.relationshipType = relationshipType;
    this.label = null;
  }

  public final void setLabel(String label) {
    this.label = label;
  }

  public final String getLabel() {
    return label;
  }

  public final RelationshipType getRelationshipType() {
    return relationshipType;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeParcelable(parcelable, flags);
    // Both enums are stored by ordinal, so reordering their constants changes what stored values
    // mean; source and relationshipType must be non-null here.
    out.writeInt(source.ordinal());
    out.writeInt(relationshipType.ordinal());
  }
}
