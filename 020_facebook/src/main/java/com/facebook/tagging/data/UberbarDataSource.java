/*
 * Typeahead source for '@' mentions that combines local bootstrap results with a network uberbar
 * search. A query is first sent to the bootstrap source, through a listener that passes its
 * results on to the caller. If fewer than 5 bootstrap results came back, a network fetch for users
 * and pages is submitted to the search typeahead executor, and its results reach the same caller
 * listener in a second call. Callers should therefore expect zero, one or two result calls per
 * query.
 */
package com.facebook.tagging.data;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.executors.QueueingListeningExecutorService;
import com.facebook.common.executors.QueueingListeningExecutorService_SearchTypeaheadNetworkExecutorMethodAutoProvider;
import com.facebook.common.executors.SearchTypeaheadNetworkExecutor;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.data.uberbar.UberbarResult;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.tagging.model.TaggingProfiles;
import com.facebook.uberbar.api.FetchUberbarResultMethod;
import com.facebook.uberbar.api.FetchUberbarResultParams;
import com.facebook.uberbar.api.FetchUberbarResultParams$Builder;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import com.google.common.util.concurrent.MoreExecutors;
public class UberbarDataSource extends TagTypeaheadDataSource {
    private final Resources resources;
    private final QueueingListeningExecutorService executorService;
    final FetchUberbarResultMethod fetchUberbarResultMethod;
    final SingleMethodRunner methodRunner;
    final TaggingProfiles taggingProfiles;
    /**
     * Queried before any network fetch; its result count decides whether the network is asked at
     * all.
     */
    private final BootstrapTagTypeaheadDataSource bootstrapDataSource;

    private static UberbarDataSource createInstance(InjectorLike injectorLike) {
        return new UberbarDataSource(ResourcesMethodAutoProvider.getInstance(injectorLike), QueueingListeningExecutorService_SearchTypeaheadNetworkExecutorMethodAutoProvider.getInstance(injectorLike), FetchUberbarResultMethod.getInstance(injectorLike), (SingleMethodRunner) SingleMethodRunnerImpl.getInstance(injectorLike), TaggingProfiles.getInstance(injectorLike), BootstrapTagTypeaheadDataSource.getInstance(injectorLike));
    }

    public static UberbarDataSource getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    /**
     * The provider is created unscoped, so each get builds a fresh instance without entering a
     * scope.
     */
    public static Provider<UberbarDataSource> getProvider(InjectorLike injectorLike) {
        return new Provider_UberbarDataSource__com_facebook_tagging_data_UberbarDataSource__INJECTED_BY_TemplateInjector(injectorLike, false);
    }

    @Inject
    public UberbarDataSource(Resources resources, @SearchTypeaheadNetworkExecutor QueueingListeningExecutorService queueingListeningExecutorService, FetchUberbarResultMethod fetchUberbarResultMethod, SingleMethodRunner singleMethodRunner, TaggingProfiles taggingProfiles, BootstrapTagTypeaheadDataSource bootstrapTagTypeaheadDataSource) {
        this.resources = resources;
        this.executorService = queueingListeningExecutorService;
        this.fetchUberbarResultMethod = fetchUberbarResultMethod;
        this.methodRunner = singleMethodRunner;
        this.taggingProfiles = taggingProfiles;
        this.bootstrapDataSource = bootstrapTagTypeaheadDataSource;
    }

    @Override // com.facebook.tagging.data.TagTypeaheadDataSource
    public boolean isAsync() {
        return true;
    }

    @Override // com.facebook.tagging.data.TagTypeaheadDataSource
    public String getSourceName() {
        return "uberbar";
    }

    @Override // com.facebook.tagging.data.TagTypeaheadDataSource
    public void getResultsAsync(CharSequence charSequence, String queryWithTrigger, boolean includeSelf, boolean includeUsers, boolean includePages, boolean includeGroups, boolean includeOthers, TagTypeaheadDataSource$SourceResultsListener sourceResultsListener) {
        // Unlike the bootstrap source, an empty query is also rejected here, and no listener call
        // follows.
        if (charSequence == null || charSequence.toString().isEmpty() || Strings.isNullOrEmpty(queryWithTrigger)) {
            return;
        }
        if (queryWithTrigger.startsWith("@")) {
            ImmutableList<UberbarResult.Type> types = getResultTypes(includeSelf, includeUsers, includePages, includeGroups, includeOthers);
            // For example, with includeUsers and includePages both false the list is empty and
            // nothing is searched, even when other include flags are true.
            if (types.isEmpty()) {
                return;
            }
            // bootstrap results come first; the network is only asked when they are too few
            this.bootstrapDataSource.getResultsAsync(charSequence, queryWithTrigger, includeSelf, includeUsers, includePages, includeGroups, includeOthers, new UberbarDataSource$3(this, types, sourceResultsListener));
        }
    }

    @VisibleForTesting
    public void onBootstrapResults(CharSequence charSequence, ImmutableList<UberbarResult.Type> immutableList, List<TaggingProfile> list, TagTypeaheadDataSource$SourceResultsListener sourceResultsListener) {
        // Bootstrap results are forwarded first, even when the list is empty.
        sourceResultsListener.onResults(charSequence, list);
        // For example, 3 bootstrap results trigger a network fetch, while 5 or more do not.
        if (list.size() < 5) {
            fetchUberbarResults(charSequence, sourceResultsListener, immutableList);
        }
    }

    private void fetchUberbarResults(CharSequence charSequence, TagTypeaheadDataSource$SourceResultsListener sourceResultsListener, List<UberbarResult.Type> list) {
        // Guards a direct call from a test, because types are already checked non-empty in
        // getResultsAsync.
        if (charSequence == null || list.isEmpty()) {
            return;
        }
        // Asks for at most 5 results and requests photos sized from the thumbnail dimension
        // resource.
        FetchUberbarResultParams params = new FetchUberbarResultParams$Builder().setQuery(charSequence.toString()).setLimit(5).setTypes(list).setPhotoSize(this.resources.getDimensionPixelSize(R.dimen.fbui_content_view_tw2l_expandable_thumbnail_width_height)).build();
        // The task runs on the typeahead executor; with the direct executor the result callback
        // runs on the thread that completes the future, not on the caller's thread.
        Futures.addCallback(this.executorService.submit(new UberbarDataSource$1(this, params)), new UberbarDataSource$2(this, sourceResultsListener, charSequence), MoreExecutors.directExecutor());
    }

    /**
     * Only includeUsers and includePages add types, in that order; includeSelf, includeGroups and
     * includeOthers add nothing.
     */
    private static ImmutableList<UberbarResult.Type> getResultTypes(boolean includeSelf, boolean includeUsers, boolean includePages, boolean includeGroups, boolean includeOthers) {
        ImmutableList.Builder builder = new ImmutableList.Builder();
        Lists.newArrayList();
        if (includeUsers) {
            builder.add(UberbarResult.Type.USER);
        }
        if (includePages) {
            builder.add(UberbarResult.Type.PAGE);
        }
        return builder.build();
    }
}
