/*
 * Builds the set of attachment style declarations by asking each of nineteen part definitions and
 * selectors for its instance through one injector. The Provider entry point get delegates to
 * provideSet. provideSet passes the injector captured in the constructor to the static getSet, so
 * code holding only an injector can build the same set without a provider object. Each call builds
 * a fresh MultiBinderSet. Whether the added instances are new or shared depends on each class's
 * own getInstance.
 */
package com.facebook.feed.rows.sections;

import com.facebook.feed.rows.sections.attachments.AnimatedImageShareAttachmentSelectorPartDefinition;
import com.facebook.feed.rows.sections.attachments.AvatarAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.AvatarListAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.AvatarVideoAttachmentSelectorPartDefinition;
import com.facebook.feed.rows.sections.attachments.CollageAttachmentSelector;
import com.facebook.feed.rows.sections.attachments.CouponAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.EventAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.FileUploadAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.LifeEventAttachmentGroupPartDefinition;
import com.facebook.feed.rows.sections.attachments.NoteAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.PageVideoListAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.PhotoAttachmentSelector;
import com.facebook.feed.rows.sections.attachments.QuestionAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.UnavailableAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.linkshare.ShareAttachmentImageFormatSelector;
import com.facebook.feed.rows.sections.attachments.linkshare.VideoShareAttachmentSelector;
import com.facebook.feed.rows.sections.attachments.linkshare.VideoShareHighlightedAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.multishare.MultiShareAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.videos.VideoAttachmentGroupDefinition;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$MultiRowAttachmentStyleDeclaration implements Provider<Set<MultiRowAttachmentStyleDeclaration>> {
    /**
     * Captured at construction and used for every get; callers cannot supply a different injector
     * through the Provider path.
     */
    private final InjectorLike staticInjector;

    public STATICDI_MULTIBIND_PROVIDER$MultiRowAttachmentStyleDeclaration(InjectorLike staticInjector) {
        this.staticInjector = staticInjector;
    }

    @Override
    public Set<MultiRowAttachmentStyleDeclaration> get() {
        return provideSet();
    }

    private Set<MultiRowAttachmentStyleDeclaration> provideSet() {
        // Goes through the public static getSet so the provider and direct callers build the set
        // the same way.
        return getSet(this.staticInjector);
    }

    // Collects every attachment style declaration bound into the multibinding.
    public static Set<MultiRowAttachmentStyleDeclaration> getSet(InjectorLike injector) {
        // The 19 passed here equals the number of add calls that follow.
        MultiBinderSet set = new MultiBinderSet(19);
        // Each getInstance runs in this order with the same injector; if any one throws, the
        // exception leaves getSet and no set is returned.
        set.add(PhotoAttachmentSelector.getInstance(injector));
        set.add(ShareAttachmentImageFormatSelector.getInstance(injector));
        set.add(VideoAttachmentGroupDefinition.getInstance(injector));
        set.add(AvatarAttachmentPartDefinition.getInstance(injector));
        set.add(CollageAttachmentSelector.getInstance(injector));
        set.add(EventAttachmentPartDefinition.getInstance(injector));
        set.add(CouponAttachmentPartDefinition.getInstance(injector));
        set.add(LifeEventAttachmentGroupPartDefinition.getInstance(injector));
        set.add(MultiShareAttachmentPartDefinition.getInstance(injector));
        set.add(VideoShareAttachmentSelector.getInstance(injector));
        set.add(AvatarListAttachmentPartDefinition.getInstance(injector));
        set.add(NoteAttachmentPartDefinition.getInstance(injector));
        set.add(AnimatedImageShareAttachmentSelectorPartDefinition.getInstance(injector));
        set.add(UnavailableAttachmentPartDefinition.getInstance(injector));
        set.add(AvatarVideoAttachmentSelectorPartDefinition.getInstance(injector));
        set.add(FileUploadAttachmentPartDefinition.getInstance(injector));
        set.add(QuestionAttachmentPartDefinition.getInstance(injector));
        set.add(PageVideoListAttachmentPartDefinition.getInstance(injector));
        set.add(VideoShareHighlightedAttachmentPartDefinition.getInstance(injector));
        return set;
    }
}
