/*
 * Runs on the loader's background executor and turns a FetchRankedThreadsResult into a Results. It
 * chooses between the fetched ranked threads and a fallback list of top contacts. The chosen data
 * pack is written to rankedThreadsCache before the Results, tagged with its source, is returned
 * for RankedThreadsLoader$3 to deliver on the UI executor.
 */
package com.facebook.orca.contacts.data;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.cache.RankedThreadsDataPack;
import com.facebook.orca.service.model.FetchRankedThreadsResult;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class RankedThreadsLoader$2 implements Callable {
    final RankedThreadsLoader loader;
    final FetchRankedThreadsResult result;

    RankedThreadsLoader$2(RankedThreadsLoader loader, FetchRankedThreadsResult fetchRankedThreadsResult) {
        this.loader = loader;
        this.result = fetchRankedThreadsResult;
    }

    @Override
    public Object call() {
        return buildResults();
    }

    private RankedThreadsLoader$Results buildResults() {
        boolean hasRankedThreads;
        // Both conditions must hold. For example, a result with hasData but zero thread keys, or
        // with keys but no data, yields TOP_CONTACTS.
        if (this.result.disposition.hasData && !this.result.threadKeys.isEmpty()) {
            hasRankedThreads = true;
        } else {
            hasRankedThreads = false;
        }
        List<ThreadKey> oneToOneKeys = Lists.newArrayList();
        Iterator keyIterator = this.result.threadKeys.iterator();
        while (keyIterator.hasNext()) {
            ThreadKey threadKey = (ThreadKey) keyIterator.next();
            if (threadKey.getType() == ThreadKey.Type.ONE_TO_ONE) {
                oneToOneKeys.add(threadKey);
            }
        }
        RankedThreadsDataPack rankedThreadsDataPack;
        if (hasRankedThreads) {
            // Summaries come from the result as they are. The user map merges result.users with
            // one-to-one contacts looked up locally by resolveContactData.
            rankedThreadsDataPack = new RankedThreadsDataPack(this.result.threadKeys, this.result.threadSummaries, this.loader.resolveContactData(this.result.threadKeys, this.result.users));
        } else {
            // Fall back to the top contacts when there are no ranked threads
            rankedThreadsDataPack = this.loader.loadTopContacts();
        }
        // The cache is updated on the worker thread for both sources, before the UI callback sees
        // the result.
        this.loader.rankedThreadsCache.update(rankedThreadsDataPack);
        return new RankedThreadsLoader$Results(hasRankedThreads ? RankedThreadsLoader$DataSource.RANKED_THREAD : RankedThreadsLoader$DataSource.TOP_CONTACTS, rankedThreadsDataPack);
    }
}
