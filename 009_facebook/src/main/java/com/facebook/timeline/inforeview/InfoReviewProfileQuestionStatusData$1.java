/*
 * Parcelable.Creator that rebuilds InfoReviewProfileQuestionStatusData, reading values in exactly
 * the order writeToParcel writes them; changing either side alone shifts every later field.
 */
package com.facebook.timeline.inforeview;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLPrivacyOption;

final class InfoReviewProfileQuestionStatusData$1 implements Parcelable.Creator {
    InfoReviewProfileQuestionStatusData$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return createArray(i);
    }

    private static InfoReviewProfileQuestionStatusData readFromParcel(Parcel parcel) {
        InfoReviewProfileQuestionStatusData infoReviewProfileQuestionStatusData = new InfoReviewProfileQuestionStatusData();
        infoReviewProfileQuestionStatusData.setPrivacyOption((GraphQLPrivacyOption) parcel.readParcelable(GraphQLPrivacyOption.class.getClassLoader()));
        infoReviewProfileQuestionStatusData.setOption(parcel.readString(), parcel.readString());
        // Any value other than 1 reads as false.
        infoReviewProfileQuestionStatusData.setOptionSelected(parcel.readInt() == 1);
        // setPageId runs after the option and selected flag are read, so a non-null page id
        // overrides them. For example, a parcel with option id x, type t, selected 0 and page id p
        // restores option id p, type page, selected true.
        infoReviewProfileQuestionStatusData.setPageId(parcel.readString());
        infoReviewProfileQuestionStatusData.setPageName(parcel.readString());
        infoReviewProfileQuestionStatusData.setSelectedOptionText(parcel.readString());
        infoReviewProfileQuestionStatusData.setSelectedOptionSubtext(parcel.readString());
        return infoReviewProfileQuestionStatusData;
    }

    private static InfoReviewProfileQuestionStatusData[] createArray(int i) {
        return new InfoReviewProfileQuestionStatusData[i];
    }
}
