/*
 * Feeds the tag comparator with the fragment's configuration and the composition's minutiae
 * object, tagged profiles and tagged place, each read from the current data model at call time.
 * The minutiae object and tagged place are marked nullable, so the comparator must cope with
 * either being unset.
 */
package com.facebook.composer.activity;

import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.util.ComposerTagComparator;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.model.FacebookProfile;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

class ComposerFragment$53 implements ComposerTagComparator.DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$53(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final ComposerConfiguration getConfiguration() {
        return this.fragment.dataModel.configuration;
    }

    @Nullable
    public final MinutiaeObject getMinutiaeObject() {
        return this.fragment.dataModel.composition.getMinutiaeObject();
    }

    public final ImmutableList<FacebookProfile> getTaggedProfiles() {
        return this.fragment.dataModel.composition.getTaggedProfiles();
    }

    @Nullable
    public final FacebookPlace getTaggedPlace() {
        return this.fragment.dataModel.composition.getTaggedPlace();
    }
}
