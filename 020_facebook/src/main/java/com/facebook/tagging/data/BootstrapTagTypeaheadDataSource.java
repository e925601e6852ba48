/*
 * Typeahead source that answers '@' mention queries from locally held bootstrap entities. Each
 * query first initializes the bootstrap coordinator, then searches the in-memory index if it is
 * ready, or the database if only that is ready. Matches are converted to tagging profiles labelled
 * with the store they came from. In-memory results are delivered to the listener at once; database
 * results arrive through a future callback.
 */
package com.facebook.tagging.data;

import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.common.BootstrapCoordinator;
import com.facebook.search.bootstrap.db.resolvers.EntityResolver;
import com.facebook.search.bootstrap.memory.BootstrapEntitiesIndex;
import com.facebook.tagging.abtest.TaggingFeatureConfig;
import com.facebook.tagging.model.TaggingProfiles;
import com.google.common.util.concurrent.Futures;

import javax.inject.Inject;

import com.google.common.util.concurrent.MoreExecutors;
public class BootstrapTagTypeaheadDataSource extends TagTypeaheadDataSource {
    private final BootstrapEntitiesIndex entitiesIndex;
    private final EntityResolver entityResolver;
    private final BootstrapCoordinator bootstrapCoordinator;
    final TaggingProfiles taggingProfiles;
    /**
     * Read once from the feature config, and only applied to database lookups; the in-memory
     * search takes no limit here.
     */
    private final int resultLimit;

    private static BootstrapTagTypeaheadDataSource createInstance(InjectorLike injectorLike) {
        return new BootstrapTagTypeaheadDataSource(BootstrapEntitiesIndex.getInstance(injectorLike), EntityResolver.getInstance(injectorLike), BootstrapCoordinator.getInstance(injectorLike), TaggingProfiles.getInstance(injectorLike), injectorLike.getInstance(TaggingFeatureConfig.class));
    }

    /**
     * Creates a new instance on every call, so callers do not share one source.
     */
    public static BootstrapTagTypeaheadDataSource getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public BootstrapTagTypeaheadDataSource(BootstrapEntitiesIndex bootstrapEntitiesIndex, EntityResolver entityResolver, BootstrapCoordinator bootstrapCoordinator, TaggingProfiles taggingProfiles, TaggingFeatureConfig taggingFeatureConfig) {
        this.entitiesIndex = bootstrapEntitiesIndex;
        this.entityResolver = entityResolver;
        this.bootstrapCoordinator = bootstrapCoordinator;
        this.taggingProfiles = taggingProfiles;
        this.resultLimit = taggingFeatureConfig.getMaxResults();
    }

    @Override // com.facebook.tagging.data.TagTypeaheadDataSource
    public boolean isAsync() {
        return true;
    }

    @Override // com.facebook.tagging.data.TagTypeaheadDataSource
    public String getSourceName() {
        return "bootstrap";
    }

    @Override // com.facebook.tagging.data.TagTypeaheadDataSource
    public void getResultsAsync(CharSequence charSequence, String queryWithTrigger, boolean includeSelf, boolean includeUsers, boolean includePages, boolean includeGroups, boolean includeOthers, TagTypeaheadDataSource$SourceResultsListener sourceResultsListener) {
        // A null query or a null trigger text ends the call without invoking the listener.
        if (charSequence == null || queryWithTrigger == null) {
            return;
        }
        // Queries not starting with '@' are ignored, so the listener is never called for them.
        if (queryWithTrigger.startsWith("@")) {
            // Called on every '@' query, before the readiness checks that follow.
            this.bootstrapCoordinator.initialize();
            // prefer the in-memory index, fall back to the database
            if (this.bootstrapCoordinator.isMemoryIndexReady()) {
                // Runs on the calling thread and reports results before getResultsAsync returns.
                searchInMemory(charSequence, sourceResultsListener);
            } else if (this.bootstrapCoordinator.isDbReady()) {
                // When neither store is ready, nothing is reported for this query.
                searchDatabase(charSequence, sourceResultsListener);
            }
        }
    }

    private void searchInMemory(CharSequence charSequence, TagTypeaheadDataSource$SourceResultsListener sourceResultsListener) {
        sourceResultsListener.onResults(charSequence, this.taggingProfiles.fromBootstrapEntities(this.entitiesIndex.search(charSequence.toString()), "in_memory_bootstrap", false));
    }

    private void searchDatabase(CharSequence charSequence, TagTypeaheadDataSource$SourceResultsListener sourceResultsListener) {
        // With the direct executor the callback runs on whichever thread completes the resolver's
        // future.
        Futures.addCallback(this.entityResolver.resolveByQuery(charSequence.toString(), this.resultLimit), new BootstrapTagTypeaheadDataSource$1(this, sourceResultsListener, charSequence), MoreExecutors.directExecutor());
    }
}
