/*
 * Holds the request parameters for fetching follow-up feed units after a user action: extra
 * key/value data, the action type, how many units, which unit types are accepted, and the
 * seen-filtering and prefetch flags. The key/value constructors build a one-entry map with
 * filterSeen false. The map constructor takes a whole map and sets filterSeen true, count 1 and no
 * prefetch. Instances cross process boundaries as a Parcelable, so writeToParcel and the private
 * Parcel constructor must keep the same field order.
 */
package com.facebook.api.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class FetchFollowUpFeedUnitParams implements Parcelable {
  private final Map<String, String> extras;

  private final GraphQLFollowUpFeedUnitActionType actionType;
  private final int count;
  private final ImmutableList<FollowUpFeedUnitType> unitTypes;
  private final boolean filterSeen;

  private final boolean prefetch;

  public FetchFollowUpFeedUnitParams(String extraKey, GraphQLFollowUpFeedUnitActionType actionType) {
    // The value passed on is null, so the extras map holds the key mapped to null.
    this(extraKey, null, actionType);
  }

  public FetchFollowUpFeedUnitParams(String extraKey,
      String extraValue,
      GraphQLFollowUpFeedUnitActionType actionType) {
    // Defaults: one unit, the default supported types and no prefetch.
    this(extraKey, extraValue, actionType, 1,
        FollowUpFeedUnitType.getDefaultSupportedUnitTypes(),
        false);
  }

  public FetchFollowUpFeedUnitParams(
      String extraKey,
      String extraValue,
      GraphQLFollowUpFeedUnitActionType actionType,
      int count,
      ImmutableList<FollowUpFeedUnitType> supportedTypes,
      boolean prefetch) {
    // A fresh HashMap owned by this object that holds exactly the one given entry.
    this.extras = Maps.newHashMap();
    this.extras.put(extraKey, extraValue);
    this.actionType = actionType;
    this.count = count;
    this.unitTypes = supportedTypes;
    this.filterSeen = false;
    this.prefetch = prefetch;
  }

  public FetchFollowUpFeedUnitParams(Map<String, String> extras,
      GraphQLFollowUpFeedUnitActionType actionType,
      ImmutableList<FollowUpFeedUnitType> supportedTypes) {
    // The caller's map is stored as passed, so later changes the caller makes to it show up here.
    this.extras = extras;
    this.actionType = actionType;
    this.count = 1;
    this.unitTypes = supportedTypes;
    this.filterSeen = true;
    this.prefetch = false;
  }

  public final Map<String, String> getExtras() {
    // A new HashMap is returned on each call, so changes a caller makes to it do not reach this
    // object's extras.
    return Maps.newHashMap(this.extras);
  }

  public final GraphQLFollowUpFeedUnitActionType getActionType() {
    return actionType;
  }

  public final int getCount() {
    return count;
  }

  public final List<String> getUnitTypeNames() {
    // Lists.transform gives a live view that maps each unit type to its enum constant name each
    // time an element is read.
    return Lists.transform(unitTypes, new Function<FollowUpFeedUnitType, String>() {
      @Override
      public String apply(FollowUpFeedUnitType input) {
        return input.name();
      }
    });
  }

  public final boolean isFilterSeen() {
    return filterSeen;
  }

  public final boolean isPrefetch() {
    return prefetch;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order is extras, action type as a string, count, unit types, filterSeen, then
    // prefetch. The Parcel constructor reads in exactly this order, and reordering either side
    // corrupts every field after the change.
    dest.writeMap(extras);
    dest.writeString(actionType.toString());
    dest.writeInt(count);
    dest.writeList(unitTypes);
    // Each boolean is written as one byte, 1 for true and 0 for false.
    dest.writeByte((byte) (filterSeen ? 1 : 0));
    dest.writeByte((byte) (prefetch ? 1 : 0));
  }

  /**
   * Android needs this public static CREATOR field to rebuild the object from a Parcel.
   */
  public static final Parcelable.Creator<FetchFollowUpFeedUnitParams> CREATOR =
      new Parcelable.Creator<FetchFollowUpFeedUnitParams>() {
        @Override
        public FetchFollowUpFeedUnitParams createFromParcel(Parcel source) {
          return new FetchFollowUpFeedUnitParams(source);
        }

        @Override
        public FetchFollowUpFeedUnitParams[] newArray(int size) {
          return new FetchFollowUpFeedUnitParams[size];
        }
      };

  private FetchFollowUpFeedUnitParams(Parcel in) {
    extras = Maps.newHashMap();
    in.readMap(extras, Map.class.getClassLoader());
    // The action type travels as its string form and is turned back by fromString.
    actionType = GraphQLFollowUpFeedUnitActionType.fromString(in.readString());
    count = in.readInt();
    // The list of enum values is read back with the enum's class loader and copied into an
    // ImmutableList.
    unitTypes = ImmutableListHelper.<FollowUpFeedUnitType>toImmutableList(in.readArrayList(FollowUpFeedUnitType.class.getClassLoader()));

    // Only the byte 1 reads as true; any other value reads as false.
    filterSeen = in.readByte() == 1;
    prefetch = in.readByte() == 1;
  }
}
