/*
 * Resolves uberbar search text against locally stored contacts that are pages and produces one
 * page result per match. It plugs into the base resolver's flow: query runs on the search
 * executor, filters by the page link type returned here, and feeds the iterator to the mapper
 * built here. One instance is cached in a static field and is built under the singleton scope on
 * the first request.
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
import com.facebook.ipc.data.uberbar.UberbarResult;
import com.facebook.uberbar.core.UberbarResultsCreator;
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

  /**
   * Immutable page-only filter shared by every query this resolver runs.
   */
  private final static ImmutableList<ContactLinkType> linkTypes =
      ImmutableList.of(ContactLinkType.PAGE);

  final UberbarResultsCreator resultsCreator;

  final UserNameUtil userNameUtil;

  private static PagesLocalUberbarResultResolver create(
      InjectorLike $ui) {
    return new PagesLocalUberbarResultResolver(
        ContactIterators.getInstance($ui),
        ListeningExecutorService_SearchRequestExecutorMethodAutoProvider.getInstance($ui),
        UberbarResultsCreator.getInstance($ui),
        UserNameUtil.getInstance($ui)
        );
  }

  @Nullable
  private static PagesLocalUberbarResultResolver instance;

  /**
   * Lazily creates the shared instance under the class lock. A null injector before the first
   * creation returns null, and later calls return the cached instance whatever injector they pass.
   */
  public static PagesLocalUberbarResultResolver getInstance(@Nullable InjectorLike $ui) {
    synchronized (PagesLocalUberbarResultResolver.class) {
      if (instance == null && $ui != null) {
        // Build the singleton inside the singleton scope, restoring the scope state afterwards.
        ScopeSet scopeSet = ScopeSet.get();
        byte state = scopeSet.getScope();
        try {
          SingletonScope scope = $ui.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            // Builds through the scope-aware injector while the singleton scope is entered. The
            // finally blocks restore the scope stack and the saved scope state even when
            // construction fails.
            instance = create($ui.getScopeAwareInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(state);
        }
      }
    }

    return instance;
  }

  @Inject
  public PagesLocalUberbarResultResolver(
      ContactIterators contactIterators,
      @SearchRequestExecutor ListeningExecutorService executor,
      UberbarResultsCreator resultsCreator,
      UserNameUtil userNameUtil) {
    super(contactIterators, executor);
    this.resultsCreator = resultsCreator;
    this.userNameUtil = userNameUtil;
  }

  @Override
  protected Function<ContactIterator, List<UberbarResult>> createResultMapper() {
    // A new mapper is returned per query. It consumes the whole iterator and leaves closing it to
    // the base query.
    return new Function<ContactIterator, List<UberbarResult>>() {
      @Override
      public List<UberbarResult> apply(ContactIterator input) {
        ImmutableList.Builder<UberbarResult> results = ImmutableList.builder();
        while (input.hasNext()) {
          Contact contact = input.next();
          // The display name combines the name and the alternate name through the name utility,
          // unlike the friends resolver, which uses the name's own display name. No phone list is
          // passed for pages.
          String displayName =
              userNameUtil.buildDisplayName(contact.getName(), contact.getAlternateName());
          results.add(
              resultsCreator.createPageResult(
                  contact.getContactId(),
                  displayName,
                  Long.valueOf(contact.getProfileFbid())));
        }
        // The results keep the iterator's sort_name_key order, one entry per contact.
        return results.build();
      }
    };
  }

  @Override
  protected ImmutableList<ContactLinkType> getLinkTypes() {
    return linkTypes;
  }
}
