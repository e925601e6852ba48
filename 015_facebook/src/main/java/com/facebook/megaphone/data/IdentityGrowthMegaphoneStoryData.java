/*
 * Holds the state of the profile question shown in a megaphone: the fetched question set, the
 * chosen option's id, text and subtext, the privacy choice, and the answered, completed and
 * editing flags. The class is a @Singleton, so every holder injected from the same injector reads
 * and changes the same values. One such holder is the extra data fetcher, which stores the
 * question set after a fetch. shouldShowProfileQuestion decides from the stored set whether to
 * show the question. clearUserData resets the question, answer, selection and privacy but keeps
 * the completed and editing flags.
 */
package com.facebook.megaphone.data;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.identitygrowth.profilequestion.data.ProfileQuestionOptionListData;
import com.facebook.identitygrowth.profilequestion.ui.ProfileQuestionPrivacySelectorView$PrivacyData;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class IdentityGrowthMegaphoneStoryData implements IHaveUserData, ProfileQuestionOptionListData, ProfileQuestionPrivacySelectorView$PrivacyData {
    /**
     * Null until a fetch result is stored and again after clearUserData; shouldShowProfileQuestion
     * checks for null before it reads the edges or the completion percentage.
     */
    private ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions profileQuestion;
    private boolean answered;
    private String selectedOptionId;
    private boolean optionSelected;
    @Nullable private String selectedOptionText;
    @Nullable private String selectedOptionSubtext;
    private GraphQLPrivacyOption privacyOption;
    /**
     * clearUserData resets neither this flag nor editing, so both keep their values after the
     * question is cleared.
     */
    private boolean completed;
    private boolean editing;

    @Inject
    public IdentityGrowthMegaphoneStoryData() {}

    /**
     * Accepts null, which hides the question because shouldShowProfileQuestion then returns false.
     */
    public void setProfileQuestion(ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions profileQuestion) {
        this.profileQuestion = profileQuestion;
    }

    /**
     * Always false while no question set is stored, which includes the state right after clearUserData().
     */
    public boolean shouldShowProfileQuestion() {
        // Only when there are questions and the score is not 100
        return profileQuestion != null &&
                !profileQuestion.getEdges().isEmpty() &&
                profileQuestion.getCompletePercentage() != 100;
    }

    public ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions getProfileQuestion() {
        return profileQuestion;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    @Override
    public boolean isAnswered() {
        return answered;
    }

    @Override
    public void setSelectedOptionId(@Nullable String optionId) {
        this.selectedOptionId = optionId;
    }

    @Nullable
    @Override
    public String getSelectedOptionId() {
        return this.selectedOptionId;
    }

    @Override
    public void setOptionSelected(boolean isSelected) {
        this.optionSelected = isSelected;
    }

    @Override
    public boolean isOptionSelected() {
        return this.optionSelected;
    }

    @Override
    public void setSelectedOptionText(@Nullable String selectedText) {
        this.selectedOptionText = selectedText;

        // A non-null text also stores that same string as the selected id and sets the selected
        // flag. A null text only clears the text and leaves the id and flag as they were.
        if (selectedText != null) {
            this.setSelectedOptionId(selectedText);
            this.setOptionSelected(true);
        }
    }

    @Override
    public void setSelectedOptionSubtext(@Nullable String selectedSubtext) {
        this.selectedOptionSubtext = selectedSubtext;
    }

    @Override
    @Nullable
    public String getSelectedOptionText() {
        return this.selectedOptionText;
    }

    @Nullable
    @Override
    public String getSelectedOptionSubtext() {
        return this.selectedOptionSubtext;
    }

    /**
     * Resets through the public setters. setSelectedOptionText(null) skips its branch, so the id
     * and the selected flag must be cleared by their own calls, which come before it.
     */
    public void clearUserData() {
        this.setProfileQuestion(null);
        this.setAnswered(false);

        this.setSelectedOptionId(null);
        this.setOptionSelected(false);
        this.setSelectedOptionText(null);
        this.setSelectedOptionSubtext(null);

        this.setPrivacyOption(null);
    }

    @Override
    public void setPrivacyOption(@Nullable GraphQLPrivacyOption privacyOption) {
        this.privacyOption = privacyOption;
    }

    @Nullable
    @Override
    public GraphQLPrivacyOption getPrivacyOption() {
        return privacyOption;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
