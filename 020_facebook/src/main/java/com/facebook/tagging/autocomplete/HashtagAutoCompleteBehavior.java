/*
 * Hashtag autocomplete: each query sends the typed word to HashtagsFetcher and at once returns one
 * shared ArrayAdapter, which the fetch callback later clears and refills with the suggested
 * hashtags. Choosing a suggestion first goes through convertResultToString, which remembers the
 * chosen model. Then replaceText swaps the typed token for the suggestion text and logs the
 * selection with that model. Query start, query end and selection are reported to the analytics
 * helper, with the query prefix kept including the '#'.
 */
package com.facebook.tagging.autocomplete;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.tagging.graphql.protocol.FetchHashtagsGraphQLModels$FetchHashtagsQueryModel;
import com.facebook.tagging.graphql.protocol.FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel;
import com.facebook.tagging.graphql.utils.MentionsSpannableStringBuilder;
import com.facebook.tagging.logging.MentionsTypeaheadAnalyticHelper;
import com.facebook.tagging.ui.utils.MentionsTokenUtils;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;

public class HashtagAutoCompleteBehavior implements AutoCompleteBehavior {
    /**
     * Shared across queries; its items are HashTagModel instances, which the adapter shows through
     * toString as the hashtag name.
     */
    final ArrayAdapter<HashTagModel> adapter;
    private String currentPrefix;
    private final HashtagsFetcher hashtagsFetcher;
    private final MentionsTypeaheadAnalyticHelper analyticHelper;
    private final MentionsTokenUtils mentionsTokenUtils;
    /**
     * Set by convertResultToString and read by logSelection; null until the first suggestion is
     * converted.
     */
    private HashTagModel selectedModel;
    static final Class<?> TAG = HashtagAutoCompleteBehavior.class;

    @Override
    public int getThreshold() {
        return 1;
    }

    @Immutable
    @VisibleForTesting
    public static class HashTagModel {
        private final FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel node;

        public HashTagModel(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel node) {
            this.node = node;
        }

        public String getHashtagText() {
            return this.node.getName();
        }

        public String getHashtagId() {
            return this.node.getId();
        }

        @Override
        public String toString() {
            return this.node.getName();
        }
    }

    @Inject
    public HashtagAutoCompleteBehavior(Context context, MentionsTokenUtils mentionsTokenUtils, HashtagsFetcher hashtagsFetcher, MentionsTypeaheadAnalyticHelper analyticHelper) {
        this.mentionsTokenUtils = mentionsTokenUtils;
        this.hashtagsFetcher = hashtagsFetcher;
        this.analyticHelper = analyticHelper;
        this.adapter = new ArrayAdapter<>(context, R.layout.hashtag_typeahead_view);
    }

    @Override
    public ArrayAdapter startQuery(MentionsSpannableStringBuilder stringBuilder, int cursorWordEnd, CharSequence currentWord) {
        // Stored with the '#' for logging while the fetch gets the bare word; e.g. word "cat"
        // fetches "cat" and logs "#cat".
        this.currentPrefix = "#" + currentWord.toString();
        this.hashtagsFetcher.fetchHashtags(currentWord.toString(), createFetchCallback());
        // Returned before the fetch completes, so the adapter still holds the previous suggestions
        // until the callback refills it.
        return this.adapter;
    }

    @Override
    public CharSequence convertResultToString(Object suggestion) {
        this.selectedModel = (HashTagModel) suggestion;
        return this.selectedModel.getHashtagText();
    }

    @Override
    public void replaceText(MentionsSpannableStringBuilder stringBuilder, int cursorWordEnd, CharSequence suggestionText) {
        // The range from the token start to cursorWordEnd is replaced only when canReplaceToken
        // allows it, and only then is the selection logged.
        int wordStart = MentionsTokenUtils.getTokenStart(stringBuilder, cursorWordEnd);
        if (this.mentionsTokenUtils.canReplaceToken(stringBuilder, cursorWordEnd, wordStart, suggestionText)) {
            stringBuilder.replace(wordStart, cursorWordEnd, suggestionText);
            logSelection();
        }
    }

    @Override
    public void cancelQuery() {
        // Same effect as cancelPendingFetches; both cancel the fetcher's single task.
        this.hashtagsFetcher.cancelFetches();
    }

    public void cancelPendingFetches() {
        this.hashtagsFetcher.cancelFetches();
    }

    @Override
    public ArrayAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void logQueryStarted() {
        this.analyticHelper.logQueryStarted(this.currentPrefix);
    }

    @Override
    public void logQueryEnded() {
        this.analyticHelper.logQueryEnded("");
    }

    private void logSelection() {
        // Needs selectedModel set by convertResultToString, or it throws NullPointerException.
        // getPosition finds the model by equals, which HashTagModel does not override, so it
        // returns -1 if a newer fetch has replaced the adapter's items since the choice.
        this.analyticHelper.logSuggestionSelected(this.selectedModel.getHashtagText(), this.selectedModel.getHashtagId(), this.adapter.getPosition(this.selectedModel), this.currentPrefix);
    }

    private AbstractDisposableFutureCallback<GraphQLResult<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel>> createFetchCallback() {
        return new AbstractDisposableFutureCallback<GraphQLResult<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel>>() {
            protected void onSuccessfulResult(GraphQLResult<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel> result) {
                FetchHashtagsGraphQLModels$FetchHashtagsQueryModel queryResult = result.getData();
                // A successful result without data throws here instead of clearing the adapter.
                Preconditions.checkNotNull(queryResult);
                // Clearing before adding means each response replaces the list rather than
                // extending it.
                HashtagAutoCompleteBehavior.this.adapter.clear();
                for (FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel node : queryResult.getSuggestedHashtags().getNodes()) {
                    HashtagAutoCompleteBehavior.this.adapter.add(new HashTagModel(node));
                }
                HashtagAutoCompleteBehavior.this.adapter.notifyDataSetChanged();
            }

            protected void onNonCancellationFailure(Throwable t) {
                // Failures are only logged; the adapter keeps its previous items.
                BLog.error(HashtagAutoCompleteBehavior.TAG, "Fetch suggested hashtags failed", t);
            }
        };
    }

    private static HashtagAutoCompleteBehavior createDefault(InjectorLike injector) {
        return new HashtagAutoCompleteBehavior(injector.getInstance(Context.class), MentionsTokenUtils.getInstance(injector), HashtagsFetcher.getInstance(injector), MentionsTypeaheadAnalyticHelper.getInstance(injector));
    }

    public static HashtagAutoCompleteBehavior getInstance(InjectorLike injector) {
        return createDefault(injector);
    }
}
