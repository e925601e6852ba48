/*
 * Supplies the injected Set of UriIntentBuilder objects gathered from many feature areas: feed,
 * search, events, pages, places, photos and others. create binds the provider to the application
 * injector. Each get call then builds a new set by asking every builder class for its instance
 * from that injector. New builders join the set only by being added in buildUriIntentBuilders.
 */
package com.facebook.common.uri;

import com.facebook.common.shortcuts.CreateShortcutUriIntentBuilder;
import com.facebook.crowdsourcing.suggestedits.intent.SuggestEditsUriIntentBuilder;
import com.facebook.dialtone.DialtoneIntentUriBuilder;
import com.facebook.events.uri.EventsPagesPermalinkUriIntentBuilder;
import com.facebook.events.uri.EventsPermalinkUriIntentBuilder;
import com.facebook.events.uri.EventsUriIntentBuilder;
import com.facebook.feed.NewsFeedIntentUriBuilder;
import com.facebook.feed.threadedcomments.uri.CommentUriIntentBuilder;
import com.facebook.hashtag.uri.HashtagUriIntentBuilder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.languages.switcher.uri.LanguageSwitcherUriIntentBuilder;
import com.facebook.localinfo.photos.PhotosByCategoryUriIntentBuilder;
import com.facebook.notificationsfriending.NotificationsFriendingUriIntentBuilder;
import com.facebook.pages.app.uri.PagesManagerUriIntentBuilder;
import com.facebook.pages.composer.ipc.PagesManagerComposerUriIntentBuilder;
import com.facebook.pages.identity.intent.uri.DefaultPageUriIntentBuilder;
import com.facebook.pages.identity.intent.uri.PageIdentityUriIntentBuilder;
import com.facebook.photos.consumptiongallery.intent.ConsumptionPhotoUriIntentBuilder;
import com.facebook.photos.mediagallery.MediaGalleryUriIntentBuilder;
import com.facebook.places.create.NewPlaceCreationUriIntentBuilder;
import com.facebook.places.create.PlaceCreationUriIntentBuilder;
import com.facebook.places.suggestions.PlaceSuggestionsUriIntentBuilder;
import com.facebook.profile.inforequest.InfoRequestUriIntentBuilder;
import com.facebook.quickpromotion.uri.QuickPromotionUriIntentBuilder;
import com.facebook.ratingsection.intent.RatingSectionUriIntentBuilder;
import com.facebook.reviews.intent.ReviewsUriIntentBuilder;
import com.facebook.search.liveconversations.uri.LiveConversationsUriIntentBuilder;
import com.facebook.search.uri.GraphSearchDeepLinkUriIntentBuilder;
import com.facebook.search.uri.GraphSearchUriIntentBuilder;
import com.facebook.search.uri.KeywordSearchUriIntentBuilder;
import com.facebook.search.uri.TrendingSportsIntentBuilder;
import com.facebook.timeline.TimelineUriIntentBuilder;
import com.facebook.ui.browser.BrowserUriIntentBuilder;
import com.facebook.webview.event.FacewebEventUriIntentBuilder;
import com.facebook.zero.upsell.activity.ZeroUpsellUriIntentBuilder;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$UriIntentBuilder implements Provider<Set<UriIntentBuilder>> {
    /**
     * The application-level injector captured by create; every builder is resolved from it.
     */
    private final InjectorLike injector;

    @Override
    public final Set<UriIntentBuilder> get() {
        // Nothing is cached here: every call builds a new set, though the builders' own get
        // methods decide whether instances are shared.
        return getUriIntentBuilders();
    }

    /**
     * Private, so instances are made only through create, which fixes the injector to application
     * scope.
     */
    private STATICDI_MULTIBIND_PROVIDER$UriIntentBuilder(InjectorLike injector) {
        this.injector = injector;
    }

    private Set<UriIntentBuilder> getUriIntentBuilders() {
        return buildUriIntentBuilders(this.injector);
    }

    public static Provider<Set<UriIntentBuilder>> create(InjectorLike injector) {
        // The application injector is taken from the scope-aware injector, so builders resolve at
        // application scope whatever scope the caller is in.
        return new STATICDI_MULTIBIND_PROVIDER$UriIntentBuilder(injector.getScopeAwareInjector().getApplicationInjector());
    }

    private static Set<UriIntentBuilder> buildUriIntentBuilders(InjectorLike injector) {
        // Initial capacity 34 matches the 34 add calls below; adding or removing a builder should
        // keep the two in step.
        MultiBinderSet multiBinderSet = new MultiBinderSet(34);
        // Each builder comes from its own static get with the same injector; the set is returned
        // as built, with no filtering.
        multiBinderSet.add(DialtoneIntentUriBuilder.get(injector));
        multiBinderSet.add(CreateShortcutUriIntentBuilder.get(injector));
        multiBinderSet.add(ZeroUpsellUriIntentBuilder.get(injector));
        multiBinderSet.add(LanguageSwitcherUriIntentBuilder.get(injector));
        multiBinderSet.add(HashtagUriIntentBuilder.get(injector));
        multiBinderSet.add(MediaGalleryUriIntentBuilder.get(injector));
        multiBinderSet.add(ConsumptionPhotoUriIntentBuilder.get(injector));
        multiBinderSet.add(NotificationsFriendingUriIntentBuilder.get(injector));
        multiBinderSet.add(ReviewsUriIntentBuilder.get(injector));
        multiBinderSet.add(NewsFeedIntentUriBuilder.get(injector));
        multiBinderSet.add(CommentUriIntentBuilder.get(injector));
        multiBinderSet.add(PhotosByCategoryUriIntentBuilder.get(injector));
        multiBinderSet.add(GraphSearchUriIntentBuilder.get(injector));
        multiBinderSet.add(GraphSearchDeepLinkUriIntentBuilder.get(injector));
        multiBinderSet.add(KeywordSearchUriIntentBuilder.get(injector));
        multiBinderSet.add(LiveConversationsUriIntentBuilder.get(injector));
        multiBinderSet.add(TrendingSportsIntentBuilder.get(injector));
        multiBinderSet.add(FacewebEventUriIntentBuilder.get(injector));
        multiBinderSet.add(BrowserUriIntentBuilder.get(injector));
        multiBinderSet.add(PlaceCreationUriIntentBuilder.get(injector));
        multiBinderSet.add(NewPlaceCreationUriIntentBuilder.get(injector));
        multiBinderSet.add(SuggestEditsUriIntentBuilder.get(injector));
        multiBinderSet.add(PlaceSuggestionsUriIntentBuilder.get(injector));
        multiBinderSet.add(EventsUriIntentBuilder.get(injector));
        multiBinderSet.add(EventsPermalinkUriIntentBuilder.get(injector));
        multiBinderSet.add(EventsPagesPermalinkUriIntentBuilder.get(injector));
        multiBinderSet.add(QuickPromotionUriIntentBuilder.get(injector));
        multiBinderSet.add(InfoRequestUriIntentBuilder.get(injector));
        multiBinderSet.add(RatingSectionUriIntentBuilder.get(injector));
        multiBinderSet.add(TimelineUriIntentBuilder.get(injector));
        multiBinderSet.add(DefaultPageUriIntentBuilder.get(injector));
        multiBinderSet.add(PageIdentityUriIntentBuilder.get(injector));
        multiBinderSet.add(PagesManagerUriIntentBuilder.get(injector));
        multiBinderSet.add(PagesManagerComposerUriIntentBuilder.get(injector));
        // The MultiBinderSet is itself returned as the Set handed to consumers.
        return multiBinderSet;
    }
}
