/*
 * Runs a local contact search off the calling thread and maps the matches through a function
 * chosen by the subclass. search submits a task to the executor. That task builds a contact query
 * from the text, the subclass's link types and the fixed sort key "sort_name_key", passes the
 * iterator to a fresh mapper from createResultMapper, and then closes the iterator. The returned
 * future completes with the mapped list, or with whatever the query or the mapper threw.
 */
package com.facebook.uberbar.resolvers;

import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.ContactIterator;
import com.facebook.contacts.iterator.ContactIterators;
import com.facebook.search.api.SearchTypeaheadResult;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.Callable;

public abstract class LocalUberbarResultResolver {

  final ContactIterators contactIterators;
  private final ListeningExecutorService executorService;
  
  public LocalUberbarResultResolver(
      ContactIterators contactIterators,
      ListeningExecutorService executorService) {
    this.contactIterators = contactIterators;
    this.executorService = executorService;
  }

  public final ListenableFuture<List<SearchTypeaheadResult>> search(final String query) {
    return executorService.submit(new Callable<List<SearchTypeaheadResult>>() {
      public List<SearchTypeaheadResult> call() {
        return queryContacts();
      }
      private List<SearchTypeaheadResult> queryContacts() {
        ContactIterator contacts = contactIterators.newIterator(
            ContactCursorsQuery.newQuery()
            .withSearchText(query)
            .withLinkTypes(LocalUberbarResultResolver.this.getLinkTypes())
            .withSortKey("sort_name_key"));

        // The iterator is closed whether the mapping returns or throws, so a failed mapping never
        // leaves it open.
        try {
          return LocalUberbarResultResolver.this.createResultMapper().apply(contacts);
        } finally {
          contacts.close();
        }
      }
    });
  }

  protected abstract ImmutableList<ContactLinkType> getLinkTypes();

  protected abstract Function<ContactIterator, List<SearchTypeaheadResult>> createResultMapper();
}
