package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * The Parcel layout is locale, parts, text. The two strings sit on either side of the list, so
 * both sides must keep the same order.
 */
public abstract class GeneratedGraphQLName implements Parcelable {

    @JsonProperty("locale")
    public final String locale;

    @JsonProperty("parts")
    public final ImmutableList<GraphQLNamePart> parts;

    @JsonProperty("text")
    public final String text;

    public GeneratedGraphQLName() {
        this.locale = null;
        this.parts = null;
        this.text = null;
    }

    protected GeneratedGraphQLName(Parcel parcel) {
        this.locale = parcel.readString();
        // The GraphQLNamePart class loader resolves the list elements while they are read.
        this.parts = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLNamePart.class.getClassLoader()));
        this.text = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.locale);
        parcel.writeList(this.parts);
        parcel.writeString(this.text);
    }

    public static final Creator<GraphQLName> CREATOR = new GeneratedGraphQLName$1();
}
