/*
 * Person name with optional first, last and display parts, read from JSON through NameDeserializer
 * and passed between Android components as a Parcelable. The public constructors turn empty
 * strings into null so the has-methods can test for null alone, while the parcel path writes and
 * reads the three strings in one fixed order: first, last, display. getFullName builds and caches
 * a combined name on first use, and getDisplayNameOrFullName and toString build on it. equals and
 * hashCode compare all three parts.
 */
package com.facebook.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Strings;

import javax.annotation.concurrent.Immutable;

@AutoGenJsonDeserializer
@JsonDeserialize(using = NameDeserializer.class)
@Immutable
public class Name implements Parcelable {
    /**
     * Rebuilds instances through the package-private Parcel constructor, so reads follow
     * writeToParcel's order.
     */
    public static final Creator<Name> CREATOR = new Creator<Name>() {
        @Override
        public Name createFromParcel(Parcel source) {
            return new Name(source);
        }

        @Override
        public Name[] newArray(int size) {
            return new Name[size];
        }
    };
    /**
     * Filled lazily by getFullName and left out of JSON; it is the one field not final and the
     * only one that changes after construction.
     */
    @JsonIgnore
    private String cachedFullName;
    @JsonProperty("displayName")
    private final String displayName;
    @JsonProperty("firstName")
    private final String firstName;
    @JsonProperty("lastName")
    private final String lastName;

    private Name() {
        this.firstName = null;
        this.lastName = null;
        this.displayName = null;
    }

    public Name(String firstName, String lastName) {
        this(firstName, lastName, null);
    }

    /**
     * emptyToNull maps "" to null, so new Name("", "Doe") has no first name and hasFirstName
     * returns false.
     */
    public Name(String firstName, String lastName, String displayName) {
        this.firstName = Strings.emptyToNull(firstName);
        this.lastName = Strings.emptyToNull(lastName);
        this.displayName = Strings.emptyToNull(displayName);
    }

    /**
     * Values are stored as read, without the empty-to-null step, and must come in writeToParcel's
     * order: first, last, display.
     */
    Name(Parcel source) {
        this.firstName = source.readString();
        this.lastName = source.readString();
        this.displayName = source.readString();
    }

    public String getFirstName() {
        return this.firstName;
    }

    public boolean hasFirstName() {
        return this.firstName != null;
    }

    public String getLastName() {
        return this.lastName;
    }

    public boolean hasLastName() {
        return this.lastName != null;
    }

    public boolean hasBothNames() {
        return (this.firstName == null || this.lastName == null) ? false : true;
    }

    @JsonIgnore
    public String getFullName() {
        // Computed once; an empty result "" is non-null, so it is cached too and not rebuilt.
        if (this.cachedFullName == null) {
            // Example: first "Ann" and last "Lee" give "Ann Lee"; first only gives "Ann"; last
            // only gives "Lee"; neither gives "". The length checks also cover parcel-built names,
            // where empty strings can remain.
            if (this.firstName != null && this.firstName.length() > 0 && this.lastName != null && this.lastName.length() > 0) {
                this.cachedFullName = this.firstName + " " + this.lastName;
            } else if (this.firstName != null && this.firstName.length() > 0) {
                this.cachedFullName = this.firstName;
            } else if (this.lastName == null || this.lastName.length() <= 0) {
                this.cachedFullName = "";
            } else {
                this.cachedFullName = this.lastName;
            }
        }
        return this.cachedFullName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public boolean hasDisplayName() {
        return this.displayName != null;
    }

    @JsonIgnore
    public String getDisplayNameOrFullName() {
        // A display name, when present, takes priority over the built full name.
        return this.displayName != null ? this.displayName : getFullName();
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Name name = (Name) o;
        // Each part is compared null-safely; display and first mismatches return at once, while
        // the last-name result is carried in isEqual.
        if (this.displayName != null) {
            if (!this.displayName.equals(name.displayName)) {
                return false;
            }
        } else if (name.displayName != null) {
            return false;
        }
        if (this.firstName != null) {
            if (!this.firstName.equals(name.firstName)) {
                return false;
            }
        } else if (name.firstName != null) {
            return false;
        }
        if (this.lastName != null) {
            if (!this.lastName.equals(name.lastName)) {
                isEqual = false;
            }
        } else if (name.lastName != null) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        int hash;
        if (this.firstName != null) {
            hash = this.firstName.hashCode();
        } else {
            hash = 0;
        }
        // Null parts count as 0; with part hashes f, l and d the result is ((f*31 + l)*31 + d)*31,
        // with int overflow wrapping around.
        int combined = hash * 31;
        if (this.lastName != null) {
            hash = this.lastName.hashCode();
        } else {
            hash = 0;
        }
        hash = (combined + hash) * 31;
        if (this.displayName != null) {
            combined = this.displayName.hashCode();
        } else {
            combined = 0;
        }
        combined = (hash + combined) * 31;
        return combined;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.displayName);
    }

    @Override
    public String toString() {
        // Returns the full name and ignores displayName.
        return getFullName();
    }
}
