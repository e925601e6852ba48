/*
 * Holds the state of one profile question answer in info review: the selected option with its type
 * and display text, an optional page, the privacy option and a few flags. It serves both
 * interfaces it implements from these fields. It travels between components as a Parcelable whose
 * CREATOR reads fields in the same order that writeToParcel writes them.
 */
package com.facebook.timeline.inforeview;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.identitygrowth.profilequestion.data.ProfileQuestionOptionListData;
import com.facebook.identitygrowth.profilequestion.ui.ProfileQuestionPrivacySelectorView$PrivacyData;

import javax.annotation.Nullable;

public class InfoReviewProfileQuestionStatusData implements Parcelable, ProfileQuestionOptionListData, ProfileQuestionPrivacySelectorView$PrivacyData {
    public static final Parcelable.Creator<InfoReviewProfileQuestionStatusData> CREATOR = new InfoReviewProfileQuestionStatusData$1();
    private GraphQLPrivacyOption privacyOption;
    /**
     * Shared by setOption, setSelectedOptionId and setPageId; the last call wins.
     */
    private String optionId;
    private String optionType;
    private boolean optionSelected;
    private String pageId;
    private String pageName;
    @Nullable private String optionText;
    @Nullable private String optionSubtext;
    private boolean privacyChanged;
    private boolean privacyDirty;
    private boolean submitted;

    /**
     * Returns true for every instance; no field affects it.
     */
    public final boolean isPrivacyEditable() {
        return true;
    }

    public final void setAnswered(boolean submitted) {
        this.submitted = submitted;
    }

    public final boolean isAnswered() {
        return this.submitted;
    }

    public final void setOption(@Nullable String optionId, @Nullable String optionType) {
        this.optionId = optionId;
        this.optionType = optionType;
    }

    /**
     * Changes only the id; optionType keeps whatever setOption or setPageId last set.
     */
    public final void setSelectedOptionId(@Nullable String optionId) {
        this.optionId = optionId;
    }

    @Nullable
    public final String getSelectedOptionId() {
        return this.optionId;
    }

    public final void setSelectedOptionText(@Nullable String optionText) {
        this.optionText = optionText;
    }

    @Nullable
    public final String getSelectedOptionText() {
        return this.optionText;
    }

    public final void setSelectedOptionSubtext(@Nullable String optionSubtext) {
        this.optionSubtext = optionSubtext;
    }

    @Nullable
    public final String getSelectedOptionSubtext() {
        return this.optionSubtext;
    }

    public final void setOptionSelected(boolean optionSelected) {
        this.optionSelected = optionSelected;
    }

    public final boolean isOptionSelected() {
        return this.optionSelected;
    }

    /**
     * A non-null page id also becomes the selected option, with type page, and sets the selected
     * flag; a null one leaves the option untouched.
     */
    public final void setPageId(@Nullable String pageId) {
        this.pageId = pageId;
        if (pageId != null) {
            setOption(pageId, "page");
            setOptionSelected(true);
        }
    }

    public final void setPageName(@Nullable String pageName) {
        this.pageName = pageName;
    }

    @Nullable
    public final String getPageId() {
        return this.pageId;
    }

    @Nullable
    public final String getPageName() {
        return this.pageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Eight values are written in a fixed order: privacy option, option id, option type, selected
     * flag as 1 or 0, page id, page name, option text, option subtext. privacyChanged,
     * privacyDirty and submitted are not written, so a restored object starts with all three
     * false.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.privacyOption, flags);
        parcel.writeString(this.optionId);
        parcel.writeString(this.optionType);
        parcel.writeInt(this.optionSelected ? 1 : 0);
        parcel.writeString(this.pageId);
        parcel.writeString(this.pageName);
        parcel.writeString(this.optionText);
        parcel.writeString(this.optionSubtext);
    }

    public final void setPrivacyOption(@Nullable GraphQLPrivacyOption graphQLPrivacyOption) {
        this.privacyOption = graphQLPrivacyOption;
    }

    @Nullable
    public final GraphQLPrivacyOption getPrivacyOption() {
        return this.privacyOption;
    }

    public final void resetPrivacyDirty() {
        this.privacyDirty = false;
    }

    public final boolean isPrivacyChanged() {
        return this.privacyChanged;
    }

    public final void setPrivacyChanged(boolean privacyChanged) {
        this.privacyChanged = privacyChanged;
    }
}
