/*
 * Renders the text block of an aggregated hashtag story onto a ContentTextView. It wraps
 * ContentTextPartDefinition as a child part and adds, per story, a binder that composes two steps.
 * A text binder shows the story's message text, or hides the view when there is none. A hashtag
 * binder, for a valid hashtag, sets the formatted hashtag as the text, makes the view visible and
 * attaches linkify and flyout handling. One instance lives per context, obtained through
 * getInstance.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;
import android.view.View;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.CompoundSinglePartDefinition;
import com.facebook.feed.rows.views.ContentTextView;
import com.facebook.feed.ui.FeedStoryMessageFlyoutClickChecker;
import com.facebook.feedplugins.hashtag.fragment.HashtagAggregatedStory;
import com.facebook.feedplugins.hashtag.fragment.PopoverAnimationHandler;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.google.common.base.Function;

import javax.inject.Inject;

@ContextScoped
public class AggregatedHashtagContentTextPartDefinition extends CompoundSinglePartDefinition<GraphQLStory, ContentTextView> {
    private static AggregatedHashtagContentTextPartDefinition instance;
    private static volatile Object lock;
    static final Class ownerClass = AggregatedHashtagContentTextPartDefinition.class;
    /**
     * Supplies the text size used by the text binder and is handed to LinkBinder in the hashtag
     * binder.
     */
    final LinkifyUtil linkifyUtil;
    final PopoverAnimationHandler popoverAnimationHandler;
    /**
     * Attached to the view as its link flyout click checker when a valid hashtag is bound.
     */
    final FeedStoryMessageFlyoutClickChecker flyoutClickChecker;

    private static AggregatedHashtagContentTextPartDefinition newInstance(InjectorLike injector) {
        // Dependencies are fetched with the injector taken from the thread stack after entering
        // the context scope; the flyout click checker's getInstance takes no injector.
        return new AggregatedHashtagContentTextPartDefinition((LinkifyUtil) LinkifyUtil.getInstance(injector), (PopoverAnimationHandler) PopoverAnimationHandler.getInstance(injector), (ContentTextPartDefinition) ContentTextPartDefinition.getInstance(injector), (FeedStoryMessageFlyoutClickChecker) FeedStoryMessageFlyoutClickChecker.getInstance());
    }

    // Returns the instance held by the current context scope, creating it on first use.
    public static AggregatedHashtagContentTextPartDefinition getInstance(InjectorLike injector) {
        if (lock == null) {
            synchronized (AggregatedHashtagContentTextPartDefinition.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet $ss_key = ScopeSet.get();
        byte $ss_snapshot = $ss_key.enterScope((byte) 8);
        try {
            AggregatedHashtagContentTextPartDefinition aggregatedHashtagContentTextPartDefinition;
            Context $ss_context = injector.getInjector().getScopeAwareInjector().getContext();
            if ($ss_context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            PropertyBag $ss_propertyBag = ContextScope.getPropertyBag($ss_context);
            synchronized (lock) {
                AggregatedHashtagContentTextPartDefinition cachedDefinition;
                if ($ss_propertyBag != null) {
                    cachedDefinition = (AggregatedHashtagContentTextPartDefinition) $ss_propertyBag.getProperty(lock);
                } else {
                    cachedDefinition = instance;
                }
                // Construction runs between enterScope and exitScope so dependencies are resolved
                // for this context; exitScope is in finally, and a failed construction leaves
                // nothing cached.
                if (cachedDefinition == null) {
                    InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
                    contextScope.enterScope($ss_context, threadStack);
                    try {
                        aggregatedHashtagContentTextPartDefinition = newInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if ($ss_propertyBag != null) {
                        $ss_propertyBag.setProperty(lock, aggregatedHashtagContentTextPartDefinition);
                    } else {
                        instance = aggregatedHashtagContentTextPartDefinition;
                    }
                } else {
                    aggregatedHashtagContentTextPartDefinition = cachedDefinition;
                }
            }
            return aggregatedHashtagContentTextPartDefinition;
        } finally {
            $ss_key.exitScope($ss_snapshot);
        }
    }

    @Inject
    public AggregatedHashtagContentTextPartDefinition(LinkifyUtil linkifyUtil, PopoverAnimationHandler popoverAnimationHandler, ContentTextPartDefinition contentTextPartDefinition, FeedStoryMessageFlyoutClickChecker flyoutClickChecker) {
        this.linkifyUtil = linkifyUtil;
        this.popoverAnimationHandler = popoverAnimationHandler;
        this.flyoutClickChecker = flyoutClickChecker;
        addPartDefinition(contentTextPartDefinition);
        // The binder function is called with each story and returns a fresh composed binder for
        // it.
        addBinderFunction(new Function<GraphQLStory, Binder<ContentTextView>>() {
            @Override
            public Binder<ContentTextView> apply(GraphQLStory input) {
                return createBinder(input);
            }

            private Binder<ContentTextView> createBinder(GraphQLStory story) {
                // Both composed binders set the text and text color of the same view, so the
                // effective result depends on the order in which compose applies them.
                return Binders.compose(AggregatedHashtagContentTextPartDefinition.this.createTextBinder(story), AggregatedHashtagContentTextPartDefinition.this.createHashtagBinder(story));
            }
        });
    }

    private Binder<ContentTextView> createTextBinder(final GraphQLStory story) {
        return new Binder<ContentTextView>() {
            public final void bind(ContentTextView textView) {
                // The story is captured by the binder, and its message text is read again on each
                // bind.
                String textContent = HashtagAggregatedStory.getMessageText(story);
                // Color and size are applied before the null check, so they are set even when the
                // view is then hidden.
                textView.setTextColor(textView.getResources().getColor(2131361796));
                textView.setTextSize((float) AggregatedHashtagContentTextPartDefinition.this.linkifyUtil.getTextAppearance().getTextSize());
                // With no message text the view is hidden, passing this class to hideTextView, and
                // binding stops; otherwise the view is shown and given the text.
                if (textContent == null) {
                    textView.hideTextView(AggregatedHashtagContentTextPartDefinition.class);
                    return;
                }
                textView.showTextView();
                textView.setText(textContent);
            }
        };
    }

    private Binder<ContentTextView> createHashtagBinder(GraphQLStory story) {
        // Unlike the message text, the hashtag is read once when the binder is created and reused
        // on every bind.
        final String hashtag = HashtagAggregatedStory.getHashtag(story);
        return new Binder<ContentTextView>() {
            public final void bind(ContentTextView textView) {
                // Example: an invalid hashtag skips all link setup and hides the view, passing
                // this class to hideTextView.
                if (HashtagUtil.isValidHashtag(hashtag)) {
                    textView.setText(HashtagUtil.formatHashtag(hashtag));
                    textView.setVisibility(View.VISIBLE);
                    // A new LinkBinder is made on every bind with the shared linkify and popover
                    // helpers.
                    new LinkBinder(AggregatedHashtagContentTextPartDefinition.this.linkifyUtil, AggregatedHashtagContentTextPartDefinition.this.popoverAnimationHandler).bind(textView, HashtagUtil.isValidHashtag(hashtag));
                    textView.setLinkFlyoutClickChecker(AggregatedHashtagContentTextPartDefinition.this.flyoutClickChecker);
                    // The hashtag color replaces the one set by the text binder when both run on
                    // the view.
                    textView.setTextColor(textView.getResources().getColor(2131361785));
                    return;
                }
                textView.hideTextView(AggregatedHashtagContentTextPartDefinition.class);
            }
        };
    }
}
