/*
 * Assembles the UriIntentBuilder binding set from 40 builder instances drawn from many feature
 * packages. createProvider is the only public entry point and returns a provider bound to the
 * scope-unaware injector; unlike the handler and listener providers above, there is no Lazy
 * wrapper here. Each get() runs through provideBuilders to buildBuilders, which makes a new
 * MultiBinderSet and asks each builder class for its instance in turn.
 */
package com.facebook.common.uri;

import com.facebook.adinterfaces.AdInterfacesUriIntentBuilder;
import com.facebook.commerce.storefront.intent.StorefrontUriIntentBuilder;
import com.facebook.crowdsourcing.suggestedits.intent.SuggestEditsUriIntentBuilder;
import com.facebook.dialtone.DialtoneIntentUriBuilder;
import com.facebook.events.dashboard.birthdays.BirthdaysUriIntentBuilder;
import com.facebook.events.uri.EventsPagesPermalinkUriIntentBuilder;
import com.facebook.events.uri.EventsPermalinkUriIntentBuilder;
import com.facebook.events.uri.EventsUriIntentBuilder;
import com.facebook.feed.NewsFeedIntentUriBuilder;
import com.facebook.feed.threadedcomments.uri.CommentUriIntentBuilder;
import com.facebook.groups.fb4a.addtogroups.FB4AAddToGroupsIntentUriBuilder;
import com.facebook.hashtag.uri.HashtagUriIntentBuilder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.languages.switcher.uri.LanguageSwitcherUriIntentBuilder;
import com.facebook.localcontent.menus.AddPhotoMenuUriIntentBuilder;
import com.facebook.localcontent.menus.PagePhotoMenuUriIntentBuilder;
import com.facebook.localcontent.photos.PhotosByCategoryUriIntentBuilder;
import com.facebook.localcontent.popular.PageProductsUriIntentBuilder;
import com.facebook.maps.GenericMapsFragmentAndUriBuilder;
import com.facebook.pages.app.uri.PagesManagerQuickPromotionUriIntentBuilder;
import com.facebook.pages.app.uri.PagesManagerUriIntentBuilder;
import com.facebook.pages.composer.ipc.PagesManagerComposerUriIntentBuilder;
import com.facebook.pages.identity.intent.uri.DefaultPageUriIntentBuilder;
import com.facebook.pages.identity.intent.uri.PageIdentityUriIntentBuilder;
import com.facebook.photos.mediagallery.MediaGalleryUriIntentBuilder;
import com.facebook.places.create.NewPlaceCreationUriIntentBuilder;
import com.facebook.places.create.PlaceCreationUriIntentBuilder;
import com.facebook.places.suggestions.PlaceSuggestionsUriIntentBuilder;
import com.facebook.profile.inforequest.InfoRequestUriIntentBuilder;
import com.facebook.quickpromotion.uri.QuickPromotionUriIntentBuilder;
import com.facebook.ratingsection.intent.RatingSectionUriIntentBuilder;
import com.facebook.reviews.intent.ReviewsUriIntentBuilder;
import com.facebook.search.uri.GraphSearchDeepLinkUriIntentBuilder;
import com.facebook.search.uri.GraphSearchUriIntentBuilder;
import com.facebook.search.uri.KeywordSearchUriIntentBuilder;
import com.facebook.search.uri.LiveFeedUriIntentBuilder;
import com.facebook.search.uri.TrendingSportsUriIntentBuilder;
import com.facebook.timeline.TimelineUriIntentBuilder;
import com.facebook.ui.browser.BrowserUriIntentBuilder;
import com.facebook.webview.event.FacewebEventUriIntentBuilder;
import com.facebook.zero.upsell.activity.ZeroUpsellUriIntentBuilder;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$UriIntentBuilder implements Provider<Set<UriIntentBuilder>> {
  /**
   * Holds the injector createProvider passed in, which is always the scope-unaware one; every
   * getInstance call in buildBuilders resolves through it.
   */
  private final InjectorLike injectorLike;

  /**
   * Nothing is cached at this level, so repeated get() calls rebuild the set and call each
   * getInstance again.
   */
  @Override
  public Set<UriIntentBuilder> get() {
    return provideBuilders();
  }

  /**
   * Private, so instances come only from createProvider, which is what keeps the stored injector
   * scope-unaware.
   */
  private STATICDI_MULTIBIND_PROVIDER$UriIntentBuilder(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
  }

  private Set<UriIntentBuilder> provideBuilders() {
    return buildBuilders(injectorLike);
  }

  public static Provider<Set<UriIntentBuilder>> createProvider(InjectorLike injectorLike) {
    // Only the caller's scope-unaware injector is kept, and no scope is entered or exited anywhere
    // in this class.
    return new STATICDI_MULTIBIND_PROVIDER$UriIntentBuilder(injectorLike.getInjector().getScopeUnawareInjector());
  }

  /**
   * Static and private; it depends only on its argument and is reached only through
   * provideBuilders.
   */
  private static Set<UriIntentBuilder> buildBuilders(InjectorLike injectorLike) {
    // The capacity hint of 40 equals the number of add calls below, one per line through
    // PagesManagerComposerUriIntentBuilder; keeping the two equal means adding or removing a
    // builder also changes this number.
    MultiBinderSet<UriIntentBuilder> result = new MultiBinderSet<UriIntentBuilder>(40);
    // Each getInstance call receives the same injectorLike, so all builders here resolve their own
    // dependencies through the scope-unaware injector.
    result.add(DialtoneIntentUriBuilder.getInstance(injectorLike));
    result.add(ZeroUpsellUriIntentBuilder.getInstance(injectorLike));
    result.add(GenericMapsFragmentAndUriBuilder.getInstance(injectorLike));
    result.add(FacewebEventUriIntentBuilder.getInstance(injectorLike));
    result.add(AdInterfacesUriIntentBuilder.getInstance(injectorLike));
    result.add(LanguageSwitcherUriIntentBuilder.getInstance(injectorLike));
    result.add(SuggestEditsUriIntentBuilder.getInstance(injectorLike));
    // This is the one entry whose getInstance takes no arguments, so injectorLike is not passed to
    // it.
    result.add(PlaceSuggestionsUriIntentBuilder.getInstance());
    result.add(HashtagUriIntentBuilder.getInstance(injectorLike));
    result.add(MediaGalleryUriIntentBuilder.getInstance(injectorLike));
    result.add(QuickPromotionUriIntentBuilder.getInstance(injectorLike));
    result.add(ReviewsUriIntentBuilder.getInstance(injectorLike));
    result.add(NewsFeedIntentUriBuilder.getInstance(injectorLike));
    result.add(CommentUriIntentBuilder.getInstance(injectorLike));
    result.add(GraphSearchUriIntentBuilder.getInstance(injectorLike));
    result.add(GraphSearchDeepLinkUriIntentBuilder.getInstance(injectorLike));
    result.add(KeywordSearchUriIntentBuilder.getInstance(injectorLike));
    result.add(LiveFeedUriIntentBuilder.getInstance(injectorLike));
    result.add(TrendingSportsUriIntentBuilder.getInstance(injectorLike));
    result.add(BrowserUriIntentBuilder.getInstance(injectorLike));
    result.add(PlaceCreationUriIntentBuilder.getInstance(injectorLike));
    result.add(NewPlaceCreationUriIntentBuilder.getInstance(injectorLike));
    result.add(EventsUriIntentBuilder.getInstance(injectorLike));
    result.add(EventsPermalinkUriIntentBuilder.getInstance(injectorLike));
    result.add(EventsPagesPermalinkUriIntentBuilder.getInstance(injectorLike));
    result.add(BirthdaysUriIntentBuilder.getInstance(injectorLike));
    result.add(AddPhotoMenuUriIntentBuilder.getInstance(injectorLike));
    result.add(PagePhotoMenuUriIntentBuilder.getInstance(injectorLike));
    result.add(PhotosByCategoryUriIntentBuilder.getInstance(injectorLike));
    result.add(PageProductsUriIntentBuilder.getInstance(injectorLike));
    result.add(StorefrontUriIntentBuilder.getInstance(injectorLike));
    result.add(FB4AAddToGroupsIntentUriBuilder.getInstance(injectorLike));
    result.add(InfoRequestUriIntentBuilder.getInstance(injectorLike));
    result.add(RatingSectionUriIntentBuilder.getInstance(injectorLike));
    result.add(TimelineUriIntentBuilder.getInstance(injectorLike));
    // The last five entries come from the pages packages; together with the 35 above, they make up
    // the 40 counted in the capacity hint.
    result.add(DefaultPageUriIntentBuilder.getInstance(injectorLike));
    result.add(PageIdentityUriIntentBuilder.getInstance(injectorLike));
    result.add(PagesManagerUriIntentBuilder.getInstance(injectorLike));
    result.add(PagesManagerQuickPromotionUriIntentBuilder.getInstance(injectorLike));
    result.add(PagesManagerComposerUriIntentBuilder.getInstance(injectorLike));
    // The set is returned as built, with no filtering; how a duplicate add would be treated is
    // left to MultiBinderSet.
    return result;
  }
}
