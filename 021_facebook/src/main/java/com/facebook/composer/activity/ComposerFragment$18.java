/*
 * Gives the check-in footer bar state read live from the fragment's composer model on every call.
 * The bar therefore always sees the latest configuration, composition and location status, and
 * this object holds no copy of its own.
 */
package com.facebook.composer.activity;

import com.facebook.composer.Composition$Type;
import com.facebook.composer.ui.footerbar.ComposerCheckInFooterBarController;
import com.facebook.composer.ui.footerbar.ComposerCheckInFooterBarController$CheckInFooterDataProvider;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.google.common.base.Optional;

class ComposerFragment$18 implements ComposerCheckInFooterBarController$CheckInFooterDataProvider {
    final ComposerFragment fragment;

    ComposerFragment$18(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public ComposerType getComposerType() {
        return this.fragment.composerModel.configuration.composerType;
    }

    public boolean isEditTagEnabled() {
        return this.fragment.composerModel.configuration.isEditTagEnabled;
    }

    public boolean isLocationTaggingDisabled() {
        return this.fragment.composerModel.configuration.disableLocationTagging;
    }

    /**
     * A place counts as present only when the composition returns a non-null tagged place.
     */
    public boolean hasPlace() {
        return this.fragment.composerModel.composition.getTaggedPlace() != null;
    }

    public TargetType getTargetType() {
        return this.fragment.composerModel.targetData.targetType;
    }

    public Composition$Type getCompositionType() {
        return this.fragment.composerModel.composition.getType();
    }

    /**
     * Returns the model's Optional as it is. An absent value is passed through rather than turned
     * into one of the integer states that the location listener stores.
     */
    public Optional<Integer> getLocationState() {
        return this.fragment.composerModel.locationState;
    }
}
