/*
 * Defines the feed's base row types and hands them to a ListItemRowController. Each row type is an
 * anonymous FeedRowType whose createView builds a new view from the parent's context.
 * registerRowTypes first maps model classes to the row type to use: GraphQLStory goes through a
 * per-story check that uses FeedStoryUtil, and four other unit classes map to fixed row types. It
 * then registers every row type field. getInstance lazily builds one shared instance inside the
 * injector's singleton scope, and the FeedStoryUtil it receives is the only state the story check
 * reads.
 */
package com.facebook.feed.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.common.build.BuildConstants;
import com.facebook.feed.ui.MobileZeroUpsellFeedUnitView;
import com.facebook.feed.ui.PremiumVideosFeedUnitView;
import com.facebook.feed.ui.StoryHeaderSection;
import com.facebook.feed.ui.UnknownFeedUnitView;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.GraphQLCelebrationsFeedUnit;
import com.facebook.graphql.model.GraphQLDigitalGoodsFeedUnit;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.MobileZeroUpsellFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.megaphone.ui.DefaultMegaphoneStoryView;
import com.facebook.megaphone.ui.DynamicLayoutMegaphoneView;
import com.facebook.megaphone.ui.IdentityGrowthMegaphoneStoryView;
import com.facebook.megaphone.ui.MegaphoneLegacyStoryView;
import com.facebook.megaphone.ui.QuickPromotionMegaphoneStoryView;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Every row type below is a final field, so the objects used in the class mappings are the same
 * ones passed to registerRowType.
 */
@Singleton
public class FeedBaseRowTypes implements FeedRowSupportDeclaration {
    /**
     * Cached result of getInstance; it stays null until a call supplies a non-null injector and
     * construction succeeds.
     */
    private static FeedBaseRowTypes instance;
    /**
     * Read only by the GraphQLStory chooser in registerRowTypes, to tell plain sponsored stories
     * from the others.
     */
    final FeedStoryUtil feedStoryUtil;
    /**
     * createView returns a new view on every call and the row type keeps no reference to it, so
     * one row type can create any number of rows.
     */
    public final FeedRowType feedUnitRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new FeedUnitView(viewGroup.getContext());
        }
    };
    public final FeedRowType secondaryFeedUnitRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new SecondaryFeedUnitView(viewGroup.getContext());
        }
    };
    public final FeedRowType thirdFeedUnitRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new ThirdFeedUnitView(viewGroup.getContext());
        }
    };
    public final FeedRowType fourthFeedUnitRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new FourthFeedUnitView(viewGroup.getContext());
        }
    };
    public final FeedRowType fifthFeedUnitRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new FifthFeedUnitView(viewGroup.getContext());
        }
    };
    public final FeedRowType sixthFeedUnitRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new SixthFeedUnitView(viewGroup.getContext());
        }
    };
    public final FeedRowType seventhFeedUnitRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new SeventhFeedUnitView(viewGroup.getContext());
        }
    };
    public final FeedRowType eighthFeedUnitRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new EighthFeedUnitView(viewGroup.getContext());
        }
    };
    public final FeedRowType storyRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new StoryView(viewGroup.getContext());
        }
    };
    public final FeedRowType sponsoredStoryRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new SponsoredStoryView(viewGroup.getContext());
        }
    };
    public final FeedRowType plainStoryRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new PlainStoryView(viewGroup.getContext());
        }
    };
    public final FeedRowType eleventhFeedUnitRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new EleventhFeedUnitView(viewGroup.getContext());
        }
    };
    public final FeedRowType twelfthFeedUnitRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new TwelfthFeedUnitView(viewGroup.getContext());
        }
    };
    public final FeedRowType storyHeaderRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new StoryHeaderSection(viewGroup.getContext());
        }
    };
    /**
     * Internal builds get a visible UnknownFeedUnitView so unrecognised units can be seen; other
     * builds get the one-pixel divider instead.
     */
    public final FeedRowType unknownFeedUnitRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            if (BuildConstants.isInternalBuild()) {
                return new UnknownFeedUnitView(viewGroup.getContext());
            }
            return FeedBaseRowTypes.createDividerView(viewGroup);
        }
    };
    public final FeedRowType premiumVideosRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new PremiumVideosFeedUnitView(viewGroup.getContext());
        }
    };
    /**
     * None of the six megaphone and upsell row types from here down is returned by a class mapping
     * in this class except mobileZeroUpsellRowType; the rest are only registered.
     */
    public final FeedRowType defaultMegaphoneRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new DefaultMegaphoneStoryView(viewGroup.getContext());
        }
    };
    public final FeedRowType quickPromotionMegaphoneRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new QuickPromotionMegaphoneStoryView(viewGroup.getContext());
        }
    };
    public final FeedRowType identityGrowthMegaphoneRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new IdentityGrowthMegaphoneStoryView(viewGroup.getContext());
        }
    };
    public final FeedRowType mobileZeroUpsellRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new MobileZeroUpsellFeedUnitView(viewGroup.getContext());
        }
    };
    public final FeedRowType megaphoneLegacyRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new MegaphoneLegacyStoryView(viewGroup.getContext());
        }
    };
    public final FeedRowType dynamicLayoutMegaphoneRowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new DynamicLayoutMegaphoneView(viewGroup.getContext());
        }
    };

    /**
     * Called only from getInstance, after both scopes have been entered, so the FeedStoryUtil
     * lookup happens inside the singleton scope.
     */
    private static FeedBaseRowTypes createInstance(InjectorLike injectorLike) {
        return new FeedBaseRowTypes(FeedStoryUtil.getInstance(injectorLike));
    }

    /**
     * With a null injector nothing is built and the current cache is returned, which may be null.
     * For example, a first call with null returns null, a later call with an injector builds the
     * instance, and every call after that, with or without an injector, returns that same object.
     */
    public static FeedBaseRowTypes getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (FeedBaseRowTypes.class) {
            if (instance == null && injectorLike != null) {
                // Build the singleton inside the singleton scope, restoring the previous scope state afterwards
                ScopeSet scopeSet = ScopeSet.get();
                // enterSingletonScope returns the prior state, which the outer finally restores
                // even if construction throws. The inner scope is exited first, so scopes unwind
                // in reverse order of entry.
                byte previousState = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack stack = singletonScope.enterScope();
                    try {
                        // If createInstance throws, instance stays null and the next call with an
                        // injector tries again.
                        instance = createInstance(injectorLike.getInjector());
                    } finally {
                        singletonScope.exitScope(stack);
                    }
                } finally {
                    scopeSet.exitScope(previousState);
                }
            }
        }
        return instance;
    }

    /**
     * Direct construction bypasses the cached instance and yields a separate set of row type
     * objects.
     */
    @Inject
    public FeedBaseRowTypes(FeedStoryUtil feedStoryUtil) {
        this.feedStoryUtil = feedStoryUtil;
    }

    /**
     * Returns a Lazy wrapper built by the generated provider rather than building the instance
     * now.
     */
    public static com.facebook.inject.Lazy<FeedBaseRowTypes> getLazy(InjectorLike injectorLike) {
        return new Provider_FeedBaseRowTypes__com_facebook_feed_model_FeedBaseRowTypes__INJECTED_BY_TemplateInjector(injectorLike, true);
    }

    // Full-width, one pixel high placeholder view
    private static View createDividerView(ViewGroup viewGroup) {
        View linearLayout = new LinearLayout(viewGroup.getContext());
        // -1 is the value of LayoutParams.MATCH_PARENT; the height argument is in pixels.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        return linearLayout;
    }

    @Override
    public final void registerRowTypes(ListItemRowController listItemRowController) {
        // Sub-stories are tested before sponsored data, so a sponsored sub-story is decided only
        // by hasStandardLayout. For a top-level story with sponsored data, FeedStoryUtil picks
        // plainStoryRowType or sponsoredStoryRowType. A top-level story without sponsored data
        // always gets storyRowType.
        listItemRowController.registerController(GraphQLStory.class, new ListItemRowController.ListItemController<GraphQLStory>() {
            @Override
            public final FeedRowType getRowType(GraphQLStory graphQLStory) {
                if (graphQLStory.isSubStory()) {
                    if (graphQLStory.hasStandardLayout()) {
                        return storyRowType;
                    }
                    return plainStoryRowType;
                } else if (graphQLStory.getSponsoredData() != null) {
                    if (feedStoryUtil.isPlainSponsoredStory(graphQLStory)) {
                        return plainStoryRowType;
                    }
                    return sponsoredStoryRowType;
                } else {
                    return storyRowType;
                }
            }
        });
        // Fixed mappings ignore the unit's contents. Celebrations and digital-goods units both map
        // to eighthFeedUnitRowType, so they share one row type and its views.
        listItemRowController.registerController(GraphQLPremiumVideosFeedUnit.class, ListItemRowController.forRowType(this.premiumVideosRowType));
        listItemRowController.registerController(GraphQLCelebrationsFeedUnit.class, ListItemRowController.forRowType(this.eighthFeedUnitRowType));
        listItemRowController.registerController(GraphQLDigitalGoodsFeedUnit.class, ListItemRowController.forRowType(this.eighthFeedUnitRowType));
        listItemRowController.registerController(MobileZeroUpsellFeedUnit.class, ListItemRowController.forRowType(this.mobileZeroUpsellRowType));
        // All 22 row type fields are registered here in their declaration order, including those
        // that no mapping above returns. A newly added row type field is not registered unless a
        // call is added to this list.
        listItemRowController.registerRowType(this.feedUnitRowType);
        listItemRowController.registerRowType(this.secondaryFeedUnitRowType);
        listItemRowController.registerRowType(this.thirdFeedUnitRowType);
        listItemRowController.registerRowType(this.fourthFeedUnitRowType);
        listItemRowController.registerRowType(this.fifthFeedUnitRowType);
        listItemRowController.registerRowType(this.sixthFeedUnitRowType);
        listItemRowController.registerRowType(this.seventhFeedUnitRowType);
        listItemRowController.registerRowType(this.eighthFeedUnitRowType);
        listItemRowController.registerRowType(this.storyRowType);
        listItemRowController.registerRowType(this.sponsoredStoryRowType);
        listItemRowController.registerRowType(this.plainStoryRowType);
        listItemRowController.registerRowType(this.eleventhFeedUnitRowType);
        listItemRowController.registerRowType(this.twelfthFeedUnitRowType);
        listItemRowController.registerRowType(this.storyHeaderRowType);
        listItemRowController.registerRowType(this.unknownFeedUnitRowType);
        listItemRowController.registerRowType(this.premiumVideosRowType);
        listItemRowController.registerRowType(this.defaultMegaphoneRowType);
        listItemRowController.registerRowType(this.quickPromotionMegaphoneRowType);
        listItemRowController.registerRowType(this.identityGrowthMegaphoneRowType);
        listItemRowController.registerRowType(this.mobileZeroUpsellRowType);
        listItemRowController.registerRowType(this.megaphoneLegacyRowType);
        listItemRowController.registerRowType(this.dynamicLayoutMegaphoneRowType);
    }
}
