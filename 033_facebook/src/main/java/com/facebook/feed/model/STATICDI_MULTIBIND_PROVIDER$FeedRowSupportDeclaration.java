/*
 * Gathers eight feed row support declarations, FeedBaseRowTypes among them, into one set. The set
 * is available through the Provider bound to an injector or through the static
 * getRowSupportDeclarations. Each declaration comes from the same injector through its own
 * getInstance or factory method, and a new set is built on each call.
 */
package com.facebook.feed.model;

import com.facebook.events.permalink.pinnedpost.EventsFeedRowSupportDeclaration;
import com.facebook.feed.rows.sections.MultipleRowsDeclaration;
import com.facebook.feedplugins.findpages.FindPagesDeclaration;
import com.facebook.feedplugins.findpages.FindPagesOldDeclaration;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.search.keyword.rows.KeywordRowsDeclaration;
import com.facebook.search.liveconversations.rows.LiveConversationsRowsDeclaration;
import com.facebook.timeline.feed.TimelineFeedPlugInDeclarations;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$FeedRowSupportDeclaration implements Provider<Set<FeedRowSupportDeclaration>> {
  private final InjectorLike injectorLike;

  public STATICDI_MULTIBIND_PROVIDER$FeedRowSupportDeclaration(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
  }

  @Override
  public Set<FeedRowSupportDeclaration> get() {
    // Delegates with the injector captured at construction, so each get builds a new set.
    return getRowSupportDeclarations(injectorLike);
  }

  public static Set<FeedRowSupportDeclaration> getRowSupportDeclarations(InjectorLike injector) {
    // Capacity 8 matches the eight declarations added below.
    MultiBinderSet<FeedRowSupportDeclaration> multiBinderSet = new MultiBinderSet(8);

    // bind base row types
    multiBinderSet.add(FeedBaseRowTypes.getInstance(injector));

    multiBinderSet.add(MultipleRowsDeclaration.getInstance(injector));
    multiBinderSet.add(FindPagesDeclaration.getInstance(injector));
    multiBinderSet.add(
        FindPagesOldDeclaration.getInstance(injector));
    multiBinderSet.add(
        EventsFeedRowSupportDeclaration.getInstance(injector));
    multiBinderSet.add(KeywordRowsDeclaration.getInstance(injector));
    multiBinderSet.add(LiveConversationsRowsDeclaration.getInstance(injector));
    // The timeline declarations come from fromInjector rather than getInstance, but they join the
    // same set.
    multiBinderSet.add(TimelineFeedPlugInDeclarations.fromInjector(injector));

    return multiBinderSet;
  }
}
