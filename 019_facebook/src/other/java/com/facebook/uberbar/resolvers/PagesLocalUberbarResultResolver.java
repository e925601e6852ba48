/*
 * Finds page contacts for local uberbar search by giving LocalUberbarResultResolver the PAGE link
 * type and a mapper made for pages. This mapper differs from the friends one in two ways: it
 * builds each display name from both the contact's name and its phonetic name through
 * UserNameUtil, and it creates results without phone numbers. getInstance hands out one shared
 * instance, created lazily under double-checked locking inside singleton scope.
 */
package com.facebook.uberbar.resolvers;

import com.facebook.common.executors.ListeningExecutorService_SearchRequestExecutorMethodAutoProvider;
import com.facebook.common.executors.SearchRequestExecutor;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactIterator;
import com.facebook.contacts.iterator.ContactIterators;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.api.SearchTypeaheadResult;
import com.facebook.search.api.SearchTypeaheadResultsCreator;
import com.facebook.user.module.UserNameUtil;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PagesLocalUberbarResultResolver extends LocalUberbarResultResolver {

  final UserNameUtil userNameUtil;
  final SearchTypeaheadResultsCreator resultsCreator;
  /**
   * The single PAGE entry is what keeps this resolver's queries to page contacts only.
   */
  private static final ImmutableList<ContactLinkType> contactLinkTypes =
      ImmutableList.of(ContactLinkType.PAGE);

  @Inject
  public PagesLocalUberbarResultResolver(
      ContactIterators contactIterators,
      @SearchRequestExecutor ListeningExecutorService executorService,
      SearchTypeaheadResultsCreator resultsCreator,
      UserNameUtil userNameUtil) {
    super(contactIterators, executorService);
    this.resultsCreator = resultsCreator;
    this.userNameUtil = userNameUtil;
  }

  @Override
  protected final Function<ContactIterator, List<SearchTypeaheadResult>> createResultMapper() {
    return new Function<ContactIterator, List<SearchTypeaheadResult>>() {
      public List<SearchTypeaheadResult> apply(ContactIterator contacts) {
        // The builder collects results in iterator order, and an empty iterator gives an empty
        // immutable list.
        final ImmutableList.Builder<SearchTypeaheadResult> mappedResults = ImmutableList.builder();
        while (contacts.hasNext()) {
          Contact contact = contacts.next();

          // The name and the phonetic name both go to UserNameUtil, rather than using the name's
          // display form directly as the friends resolver does.
          String displayName =
              userNameUtil.buildDisplayName(contact.getName(), contact.getPhoneticName());

          // This uses the three-argument createResult, so page results carry no phone list. An
          // exception raised here escapes apply, and the base class still closes the iterator.
          mappedResults.add(resultsCreator.createResult(
              contact.getPictureUrl(),
              displayName,
              Long.valueOf(contact.getProfileId())));
        }
        return mappedResults.build();
      }
    };
  }

  @Override
  protected final ImmutableList<ContactLinkType> getLinkTypes() {
    return contactLinkTypes;
  }

  /**
   * Marked volatile so that the unlocked null check in getInstance never sees a partly constructed
   * resolver.
   */
  private static volatile PagesLocalUberbarResultResolver instance;

  public static PagesLocalUberbarResultResolver getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PagesLocalUberbarResultResolver.class) {
        // Checking again inside the lock means only one thread creates the instance. A null
        // injector leaves the instance unset, so the method returns null.
        if (instance == null && injector != null) {
          // Build the singleton inside the singleton scope and restore the previous scope afterwards.
          ScopeSet scopeSet = ScopeSet.get();
          // Each scope is exited in its own finally block, innermost first, so the thread's scope
          // state is restored even if construction fails.
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack injectorThreadStack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              instance = createInstance(injector.getInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  private static PagesLocalUberbarResultResolver createInstance(InjectorLike injector) {
    return new PagesLocalUberbarResultResolver(
        ContactIterators.getInstance(injector),
        ListeningExecutorService_SearchRequestExecutorMethodAutoProvider.getInstance(injector),
        SearchTypeaheadResultsCreator.getInstance(),
        UserNameUtil.getInstance(injector));
  }
}
