/*
 * Assembles the app's set of URI intent builders by obtaining each builder from an injector, and
 * hands that set out through the javax.inject Provider interface. The static create method swaps
 * whatever injector it receives for that injector's application injector, then wraps it in a new
 * provider. Each get call then runs createUriIntentBuilders against that stored injector, so every
 * call fills a fresh MultiBinderSet instead of returning a cached one. Whether the builder objects
 * themselves are reused is up to each builder's own factory method.
 */
package com.facebook.common.uri;

import com.facebook.commerce.storefront.intent.StorefrontUriIntentBuilder;
import com.facebook.crowdsourcing.suggestedits.intent.SuggestEditsUriIntentBuilder;
import com.facebook.events.uri.EventsPagesPermalinkUriIntentBuilder;
import com.facebook.events.uri.EventsPermalinkUriIntentBuilder;
import com.facebook.events.uri.EventsUriIntentBuilder;
import com.facebook.feed.NewsFeedIntentUriBuilder;
import com.facebook.feed.threadedcomments.uri.CommentUriIntentBuilder;
import com.facebook.groups.fb4a.addtogroups.FB4AAddToGroupsIntentUriBuilder;
import com.facebook.hashtag.uri.HashtagUriIntentBuilder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.localcontent.menus.PagePhotoMenuUriIntentBuilder;
import com.facebook.localcontent.popular.PageProductsUriIntentBuilder;
import com.facebook.pages.app.uri.PagesManagerUriIntentBuilder;
import com.facebook.pages.composer.ipc.PagesManagerComposerUriIntentBuilder;
import com.facebook.pages.identity.intent.uri.DefaultPageUriIntentBuilder;
import com.facebook.pages.identity.intent.uri.PageIdentityUriIntentBuilder;
import com.facebook.photos.consumptiongallery.intent.ConsumptionPhotoUriIntentBuilder;
import com.facebook.photos.mediagallery.launcher.MediaGalleryUriIntentBuilder;
import com.facebook.places.create.NewPlaceCreationUriIntentBuilder;
import com.facebook.places.create.PlaceCreationUriIntentBuilder;
import com.facebook.places.suggestions.PlaceSuggestionsUriIntentBuilder;
import com.facebook.profile.inforequest.InfoRequestUriIntentBuilder;
import com.facebook.quickpromotion.uri.QuickPromotionUriIntentBuilder;
import com.facebook.ratingsection.intent.RatingSectionUriIntentBuilder;
import com.facebook.reviews.intent.ReviewsUriIntentBuilder;
import com.facebook.search.liveconversations.LiveConversationsUriIntentBuilder;
import com.facebook.timeline.TimelineUriIntentBuilder;
import com.facebook.ui.browser.BrowserUriIntentBuilder;
import com.facebook.webview.event.FacewebEventUriIntentBuilder;
import com.facebook.zero.upsell.activity.ZeroUpsellUriIntentBuilder;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$UriIntentBuilder implements Provider<Set<UriIntentBuilder>>{

    /**
     * Injector that every builder lookup goes through; when the provider comes from create, this
     * is the application injector.
     */
    private final InjectorLike injector;

    @Override
    public Set<UriIntentBuilder> get() {
        // Delegates to getUriIntentBuilders, so each get builds and returns a new set.
        return getUriIntentBuilders();
    }

    public STATICDI_MULTIBIND_PROVIDER$UriIntentBuilder(InjectorLike injector) {
        this.injector = injector;
    }


    public Set<UriIntentBuilder> getUriIntentBuilders() {
        return createUriIntentBuilders(injector);
    }

    /**
     * Resolves the application injector first, so builders are looked up there and not in the
     * injector passed in.
     */
    public static Provider<Set<UriIntentBuilder>> create(InjectorLike injector) {
        return new STATICDI_MULTIBIND_PROVIDER$UriIntentBuilder(injector.getInjector().getApplicationInjector());
    }


    /**
     * Static, so the set can be built from any injector without a provider instance. Builders come
     * from each class's own static factory, named createInstance, getInstance or get depending on
     * the class, and one comes straight from the injector by class.
     */
    public static Set<UriIntentBuilder> createUriIntentBuilders(InjectorLike injector) {
        // The 29 equals the number of add calls below. Keep the two in step when adding or
        // removing a builder.
        MultiBinderSet result = new MultiBinderSet(29);
        result.add(ZeroUpsellUriIntentBuilder.createInstance(injector));
        result.add(SuggestEditsUriIntentBuilder.getInstance(injector));
        // This builder's factory takes no injector, so nothing here resolves its dependencies.
        result.add(PlaceSuggestionsUriIntentBuilder.getInstance());
        result.add(PlaceCreationUriIntentBuilder.createInstance(injector));
        result.add(NewPlaceCreationUriIntentBuilder.createInstance(injector));
        result.add(QuickPromotionUriIntentBuilder.createInstance(injector));
        result.add(HashtagUriIntentBuilder.get(injector));
        result.add(MediaGalleryUriIntentBuilder.createInstance(injector));
        result.add(ConsumptionPhotoUriIntentBuilder.getInstance(injector));
        result.add(ReviewsUriIntentBuilder.createInstance(injector));
        // Looked up directly by class on the injector, not through a static factory on the
        // builder.
        result.add(injector.getInstance(NewsFeedIntentUriBuilder.class));
        result.add(CommentUriIntentBuilder.getInstance(injector));
        result.add(InfoRequestUriIntentBuilder.createInstance(injector));
        result.add(RatingSectionUriIntentBuilder.createInstance(injector));
        result.add(TimelineUriIntentBuilder.createInstance(injector));
        result.add(EventsUriIntentBuilder.createInstance(injector));
        result.add(EventsPermalinkUriIntentBuilder.createInstance(injector));
        result.add(EventsPagesPermalinkUriIntentBuilder.createInstance(injector));
        result.add(FacewebEventUriIntentBuilder.createInstance(injector));
        result.add(DefaultPageUriIntentBuilder.createInstance(injector));
        result.add(PageIdentityUriIntentBuilder.createInstance(injector));
        result.add(BrowserUriIntentBuilder.createInstance(injector));
        result.add(PagesManagerUriIntentBuilder.createInstance(injector));
        result.add(PagesManagerComposerUriIntentBuilder.createInstance(injector));
        result.add(FB4AAddToGroupsIntentUriBuilder.getInstance(injector));
        result.add(StorefrontUriIntentBuilder.getInstance(injector));
        result.add(PagePhotoMenuUriIntentBuilder.getInstance(injector));
        result.add(PageProductsUriIntentBuilder.getInstance(injector));
        result.add(LiveConversationsUriIntentBuilder.createInstance(injector));
        // The MultiBinderSet is returned directly as the Set.
        return result;
    }
}
