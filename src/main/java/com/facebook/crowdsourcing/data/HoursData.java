/*
 * Holds a week of opening hours and sends it through a Parcel. Days are stored in an eight-slot
 * array indexed by Calendar weekday. Both the parcel constructor and writeToParcel walk
 * DAYS_OF_WEEK, so they write and read the days in the same Sunday-to-Saturday order.
 */
package com.facebook.crowdsourcing.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Opening hours for the week, kept per Calendar weekday number (Sunday 1 through Saturday 7).
 */
public class HoursData implements Parcelable {

  /** Calendar weekday numbers in Calendar order; they index {@link #getHoursForDay}. */
  public static final int[] DAYS_OF_WEEK = {
      Calendar.SUNDAY,
      Calendar.MONDAY,
      Calendar.TUESDAY,
      Calendar.WEDNESDAY,
      Calendar.THURSDAY,
      Calendar.FRIDAY,
      Calendar.SATURDAY
  };

  /**
   * Rebuilds instances from the format that writeToParcel writes.
   */
  public static final Parcelable.Creator<HoursData> CREATOR = new Parcelable.Creator<HoursData>() {
    @Override
    public HoursData createFromParcel(Parcel parcel) {
      return new HoursData(parcel);
    }

    @Override
    public HoursData[] newArray(int size) {
      return new HoursData[size];
    }
  };

  // Index 0 is unused so that a Calendar weekday number is the index.
  private final HoursData$HoursForSingleDay[] days = new HoursData$HoursForSingleDay[8];

  /** Every day closed. */
  public HoursData() {
    for (int day : DAYS_OF_WEEK) {
      days[day] = new HoursData$HoursForSingleDay(ImmutableList.<HoursData$HoursInterval>of());
    }
  }

  /**
   * Reads, for each day, an interval count and then that many start/end pairs of longs. The order
   * must match writeToParcel exactly, or every later value is read misaligned.
   */
  protected HoursData(Parcel parcel) {
    for (int day : DAYS_OF_WEEK) {
      int count = parcel.readInt();
      List<HoursData$HoursInterval> intervals = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        long start = parcel.readLong();
        long end = parcel.readLong();
        intervals.add(new HoursData$HoursInterval(start, end));
      }
      days[day] = new HoursData$HoursForSingleDay(intervals);
    }
  }

  /**
   * dayOfWeek should be a Calendar weekday, 1 to 7; any index outside 0 to 7 throws
   * ArrayIndexOutOfBoundsException.
   */
  public HoursData$HoursForSingleDay getHoursForDay(int dayOfWeek) {
    return days[dayOfWeek];
  }

  public void setHoursForDay(int dayOfWeek, HoursData$HoursForSingleDay hours) {
    days[dayOfWeek] = hours;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Example: open on Monday from 9:00 to 17:00 only writes 0, then 1, 32400, 61200, then five 0s.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    for (int day : DAYS_OF_WEEK) {
      List<HoursData$HoursInterval> intervals = days[day].intervals;
      parcel.writeInt(intervals.size());
      for (HoursData$HoursInterval interval : intervals) {
        parcel.writeLong(interval.start);
        parcel.writeLong(interval.end);
      }
    }
  }
}
