/*
 * Base for resolvers that search local contacts asynchronously. query submits work to the
 * executor, and that work opens a contact iterator filtered by the search text and the subclass's
 * link types and sorted by sort_name_key. The iterator is then passed to the subclass's mapper.
 */
package com.facebook.uberbar.resolvers;

import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.ContactIterator;
import com.facebook.contacts.iterator.ContactIterators;
import com.facebook.ipc.data.uberbar.UberbarResult;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.Callable;

public abstract class LocalUberbarResultResolver {

  private final ListeningExecutorService executor;

  final ContactIterators contactIterators;

  public LocalUberbarResultResolver(
      ContactIterators contactIterators,
      ListeningExecutorService executor) {
    this.contactIterators = contactIterators;
    this.executor = executor;
  }

  protected abstract ImmutableList<ContactLinkType> getLinkTypes();

  protected abstract Function<ContactIterator, List<UberbarResult>> createResultMapper();

  /**
   * Returns a future at once, while the lookup and mapping run on an executor thread. An exception
   * from either step fails the future.
   */
  public ListenableFuture<List<UberbarResult>> query(final String searchText) {
    return executor.submit(new Callable<List<UberbarResult>>() {
      @Override
      public List<UberbarResult> call() {
        ContactIterator input =
            contactIterators.query(ContactCursorsQuery.create()
              .setSearchText(searchText)
              .setLinkTypes(getLinkTypes())
              .setSortKey("sort_name_key"));

        // The finally block closes the iterator whether mapping succeeds or throws, so the cursor
        // is released in both cases.
        try {
          return createResultMapper().apply(input);
        } finally {
          input.close();
        }
      }
    });
  }
}
