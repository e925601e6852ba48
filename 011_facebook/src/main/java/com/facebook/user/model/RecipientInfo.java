/*
 * Pairs a user's UserFbidIdentifier with their Name as one recipient, built from User objects
 * singly or as a list, and carried between Android components as a Parcelable. The parcel order is
 * identifier then name, and the Parcel constructor reads them back in that order using each
 * class's own class loader.
 */
package com.facebook.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

public class RecipientInfo implements Parcelable {
    public static final Creator<RecipientInfo> CREATOR = new Creator<RecipientInfo>() {
        @Override
        public RecipientInfo createFromParcel(Parcel source) {
            return new RecipientInfo(source);
        }

        @Override
        public RecipientInfo[] newArray(int size) {
            return new RecipientInfo[size];
        }
    };
    private final Name name;
    private final UserFbidIdentifier userIdentifier;

    public RecipientInfo(UserFbidIdentifier userIdentifier, Name name) {
        this.userIdentifier = userIdentifier;
        this.name = name;
    }

    RecipientInfo(Parcel p) {
        this.userIdentifier = (UserFbidIdentifier) p.readParcelable(UserFbidIdentifier.class.getClassLoader());
        this.name = (Name) p.readParcelable(Name.class.getClassLoader());
    }

    /**
     * Keeps the input order; an empty list yields an empty list.
     */
    public static ImmutableList<RecipientInfo> fromUsers(ImmutableList<User> users) {
        ImmutableList.Builder<RecipientInfo> builder = ImmutableList.builder();
        for (User user : users) {
            builder.add(fromUser(user));
        }
        return builder.build();
    }

    public static RecipientInfo fromUser(User user) {
        return new RecipientInfo(user.getUserFbidIdentifier(), user.getName());
    }

    public UserFbidIdentifier getUserIdentifier() {
        return this.userIdentifier;
    }

    public Name getName() {
        return this.name;
    }

    /**
     * Delegates to Name, so a display name wins over the built full name; name must be non-null
     * here.
     */
    public String getDisplayName() {
        return this.name.getDisplayNameOrFullName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Must stay in the same order as the Parcel constructor's reads.
        p.writeParcelable(this.userIdentifier, flags);
        p.writeParcelable(this.name, flags);
    }
}
