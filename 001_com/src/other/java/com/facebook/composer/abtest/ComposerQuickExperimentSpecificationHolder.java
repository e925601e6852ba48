/*
 * Registers the composer's quick experiments by pairing each experiment name with the class that
 * turns its parameters into a Config, and exposes that fixed set through getSpecifications. The
 * set is built once per holder, when the holder is constructed. The holder itself is one shared
 * instance, created lazily by getInstance under a class-wide lock and inside the singleton scopes,
 * which are left in reverse order even if construction throws. Nothing here changes after
 * construction.
 */
package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ComposerQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private static ComposerQuickExperimentSpecificationHolder instance;
    /**
     * Twenty-one specifications, each built the same way: set a name, set an experiment class,
     * build. Guava's ImmutableSet.of takes the first six as separate arguments and the rest as the
     * trailing array, keeps insertion order and drops any element equal to one already added.
     * Shown classes registered here include ReviewComposerTextQE, MultiPhotoShareQuickExperiment,
     * FlashPostsQuickExperiment, InlinePrivacyEditQuickExperiment,
     * ComposerTargetMenuQuickExperiment and CreativeEditingQuickExperiment. To add an experiment,
     * append another built specification to the array.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("fb4a_composer_large_thumbnail").setExperimentClass(ComposerLargeThumbnailQE.class).build(), QuickExperimentSpecification.newBuilder().setName("review_composer_hint_text").setExperimentClass(ReviewComposerTextQE.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_underwood").setExperimentClass(UnderwoodQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_audience_alignment").setExperimentClass(AAATuxQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_audience_alignment_roadblock").setExperimentClass(AAARoadblockQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_default_privacy_transition").setExperimentClass(DefaultPrivacyTransitionQuickExperiment.class).build(), new QuickExperimentSpecification[]{QuickExperimentSpecification.newBuilder().setName("composer_fb4a_multi_photo_share_07_31").setExperimentClass(MultiPhotoShareQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_share_composer_taggers").setExperimentClass(ShareComposerTaggingQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_composer_better_cancel_message_09_11").setExperimentClass(BetterCancelMessageQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_sticky_guardrail").setExperimentClass(StickyGuardrailQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("composer_fb4a_edit_tags").setExperimentClass(ComposerEditTagsQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_composer_video_in_publisher_7_31").setExperimentClass(AddVideoToPublisherQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("composer_flash_posts").setExperimentClass(FlashPostsQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("composer_fb4a_inline_edit_privacy_10_23").setExperimentClass(InlinePrivacyEditQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("composer_fb4a_target_menu_11_06").setExperimentClass(ComposerTargetMenuQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("timeline_wall_post_privacy_experiment_10_23").setExperimentClass(TimelineWallPostPrivacyExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_composer_hint_japan_scoped").setExperimentClass(ComposerHintJapanQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_composer_quick_cam_10_23").setExperimentClass(ComposerQuickCamExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_underwood_precache_perf").setExperimentClass(UnderwoodCacheQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("composer_fb4a_share_title_11_06").setExperimentClass(ShareTitleQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_creative_editing").setExperimentClass(CreativeEditingQuickExperiment.class).build()});

    /**
     * Package-private, so code outside this package cannot call it directly.
     */
    @Inject
    ComposerQuickExperimentSpecificationHolder() {
    }

    /**
     * With a null injector only the current instance is returned, possibly null. Otherwise the
     * first call builds the holder, and with it the specification set, while the lock keeps it to
     * one instance.
     */
    public static ComposerQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {
        synchronized (ComposerQuickExperimentSpecificationHolder.class) {
            if (instance == null && injector != null) {
                // Create the singleton inside the singleton scope, then restore the previous scope state.
                ScopeSet scopeSet = ScopeSet.get();
                // The byte token records the prior scope state and is handed back to exitScope in
                // the outer finally.
                byte enterScopes = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
                    InjectorThreadStack enter = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(enter);
                    }
                } finally {
                    scopeSet.exitScope(enterScopes);
                }
            }
        }
        return instance;
    }

    private static ComposerQuickExperimentSpecificationHolder createInstance(InjectorLike injector) {
        return new ComposerQuickExperimentSpecificationHolder();
    }

    /**
     * Returns the same immutable set on every call; adding or removing through it throws
     * UnsupportedOperationException.
     */
    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
