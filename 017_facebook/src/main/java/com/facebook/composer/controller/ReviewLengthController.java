/*
 * Checks a review's length, counted in user-perceived characters, against a minimum read from an
 * integer resource. While the text is too short, it shows a hint in an attached TextView; empty
 * text never counts as too short. The hint refreshes on resume and on status text changes. Until
 * attachTextView is called, only isTooShort and isValidLength have any effect.
 */
package com.facebook.composer.controller;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.inject.Assisted;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;
import java.text.BreakIterator;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ReviewLengthController implements ComposerEventHandler {
    /**
     * Zero when the resource is missing, which turns off both the hint and the too-short rule.
     */
    private int minimumLength;
    private Optional<TextView> textView = Optional.absent();
    private final WeakReference<ReviewLengthController$DataProvider> dataProviderRef;
    private final Resources resources;

    @Inject
    public ReviewLengthController(@Assisted ReviewLengthController$DataProvider dataProvider, Resources resources) {
        this.dataProviderRef = new WeakReference<>(Preconditions.checkNotNull(dataProvider));
        this.resources = resources;
        loadMinimumLength();
    }

    public final void attachTextView(TextView textView) {
        // The minimum is read again each time a view is attached.
        loadMinimumLength();
        this.textView = Optional.of(Preconditions.checkNotNull(textView));
    }

    @Override
    public final void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator composerEventOriginator) {
        switch (event) {
            case ON_RESUME:
            case ON_STATUS_TEXT_CHANGED:
                updateLengthText();
                return;
            default:
                return;
        }
    }

    @VisibleForTesting
    private void updateLengthText() {
        if (this.textView.isPresent() && this.minimumLength > 0) {
            // Example: with a minimum of 50 and 12 characters typed, the message is filled with 12
            // and 50 and the view shown; with 0 or at least 50 characters the view is hidden.
            if (isTooShort()) {
                int countCharacters = countCharacters(Preconditions.checkNotNull(this.dataProviderRef.get()).getText());
                this.textView.get().setText(this.resources.getString(R.string.review_composer_short_review_message, Integer.valueOf(countCharacters), Integer.valueOf(this.minimumLength)));
                this.textView.get().setVisibility(View.VISIBLE);
                return;
            }
            this.textView.get().setVisibility(View.GONE);
        }
    }

    private int getMinimumLength() {
        return this.minimumLength;
    }

    public final boolean isTooShort() {
        int countCharacters = countCharacters(Preconditions.checkNotNull(this.dataProviderRef.get()).getText());
        // Example: with a minimum of 50, empty text counts 0 and is not too short, 49 is too
        // short, and 50 is not.
        return countCharacters > 0 && countCharacters < getMinimumLength();
    }

    /**
     * Same rule as isTooShort, for a given text: empty text or at least the minimum is valid.
     */
    public final boolean isValidLength(String text) {
        int countCharacters = countCharacters(text);
        return countCharacters == 0 || countCharacters >= getMinimumLength();
    }

    private void loadMinimumLength() {
        try {
            this.minimumLength = this.resources.getInteger(R.integer.minimum_review_length);
        } catch (Resources.NotFoundException e) {
            this.minimumLength = 0;
        }
    }

    private static int countCharacters(String text) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(text);
        // Each boundary after the start ends one user-perceived character.
        int count = 0;
        // For "abc", next returns 1, 2 and 3 and then DONE, giving 3; for an empty string it
        // returns DONE at once, giving 0.
        while (characterInstance.next() != BreakIterator.DONE) {
            count++;
        }
        return count;
    }
}
