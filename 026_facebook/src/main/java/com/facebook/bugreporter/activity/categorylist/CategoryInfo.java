/*
 * Holds one bug-report category: an id, a name shown to employees, a name shown to everyone else,
 * and whether non-employees may see it. Instances travel between components as a Parcelable, and
 * the parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.facebook.bugreporter.activity.categorylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.util.TriState;

import javax.annotation.concurrent.Immutable;

@Immutable
public class CategoryInfo implements Parcelable {
  /**
   * Rebuilds instances through the package-private parcel constructor.
   */
  public static final Parcelable.Creator<CategoryInfo> CREATOR = new Parcelable.Creator<CategoryInfo>() {
    @Override
    public CategoryInfo createFromParcel(Parcel source) {
      return new CategoryInfo(source);
    }

    @Override
    public CategoryInfo[] newArray(int size) {
      return new CategoryInfo[size];
    }
  };
  private final String employeeName;
  private final String publicName;
  private final long id;
  private final boolean visibleToAll;

  /**
   * Uses one name for both audiences.
   */
  private CategoryInfo(
      String name,
      long id,
      boolean visibleToAll) {
    this(name, name, id, visibleToAll);
  }

  private CategoryInfo(
      String employeeName,
      String publicName,
      long id,
      boolean visibleToAll) {
    this.employeeName = employeeName;
    this.publicName = publicName;
    this.id = id;
    this.visibleToAll = visibleToAll;
  }

  /**
   * Only TriState.YES selects the employee name; any other value, null included, gets the public
   * name.
   */
  public String getNameFor(TriState isEmployee) {
    return TriState.YES.equals(isEmployee) ? employeeName : publicName;
  }

  public long getId() {
    return id;
  }

  public boolean isVisibleToAll() {
    return visibleToAll;
  }

  CategoryInfo(Parcel source) {
    employeeName = source.readString();
    publicName = source.readString();
    id = source.readLong();
    // The flag is read as a one-element boolean array, matching how writeToParcel stores it.
    boolean[] boolarr = new boolean[1];
    source.readBooleanArray(boolarr);
    visibleToAll = boolarr[0];
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(employeeName);
    dest.writeString(publicName);
    dest.writeLong(id);
    dest.writeBooleanArray(new boolean[]{visibleToAll});
  }

  /**
   * Categories made here share one name for both audiences and are always visible to
   * non-employees.
   */
  public static CategoryInfo createCategory(
      String name,
      long id) {
    return new CategoryInfo(name, id, true /* visibleToAll */);
  }
}
