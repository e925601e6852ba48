/*
 * Supplies a TaggingProfiles built from the injector's Locale and Normalizer; provide() delegates
 * to createTaggingProfiles(), which builds a new instance on each call.
 */
package com.facebook.tagging.model;

import com.facebook.inject.AbstractProvider;
import com.facebook.user.names.Normalizer;

import java.util.Locale;

public final class TaggingProfilesAutoProvider extends AbstractProvider<TaggingProfiles> {
    @Override
    public Object provide() {
        return createTaggingProfiles();
    }

    public TaggingProfiles createTaggingProfiles() {
        return new TaggingProfiles(getInstance(Locale.class), getInstance(Normalizer.class));
    }
}
