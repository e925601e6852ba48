/*
 * Runs the thread view's message list on a ListView inflated from a stub. An injected flag, read
 * once, chooses between a direct adapter and an animating adapter fed by an updater. Both adapters
 * wrap the shared MessageListAdapter, which also supplies the managers handed out here.
 * setupListView must run before the row, scroll, listening and header calls, since they use the
 * adapter and list it creates. Adapter changes, scrolls and draws reach the single listener field
 * through small observer and listener objects; data changes arrive only between setListening(true)
 * and setListening(false).
 */
package com.facebook.orca.threadview.messagelist;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.auth.annotations.IsPartialAccount;
import com.facebook.auth.module.Boolean_IsPartialAccountMethodAutoProvider;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.debug.tracer.Tracer;
import com.facebook.inject.AlsoProvides;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.customthreads.ThreadViewCustomization;
import com.facebook.orca.threadview.Boolean_IsDirectListAdapterEnabledGatekeeperAutoProvider;
import com.facebook.orca.threadview.DirectListAdapter;
import com.facebook.orca.threadview.InterRowItemAnimationFactory;
import com.facebook.orca.threadview.MessageDetailViewManager;
import com.facebook.orca.threadview.MessageListAdapter;
import com.facebook.orca.threadview.MessageListAdapter$Listener;
import com.facebook.orca.threadview.MessageStateAnimationManager;
import com.facebook.orca.threadview.MessagesListViewScrollDeltaHelper;
import com.facebook.orca.threadview.PaymentsAnimationManager;
import com.facebook.orca.threadview.RowItem;
import com.facebook.orca.threadview.ThreadViewMessagesAdapterUpdater;
import com.facebook.orca.threadview.ThreadViewMessagesAdapterUpdaterProvider;
import com.facebook.orca.threadview.ThreadViewMessagesListView;
import com.facebook.orca.threadview.annotations.IsDirectListAdapterEnabled;
import com.facebook.orca.threadview.hotlikes.HotLikesAnimationManager;
import com.facebook.orca.threadview.seenheads.SeenHeadsDecoration;
import com.facebook.orca.users.MessengerUserCheckHelper;
import com.facebook.widget.animatablelistview.AnimatingListAdapter;
import com.facebook.widget.animatablelistview.AnimatingListTransactionBuilder;
import com.facebook.widget.listview.ScrollState;
import com.facebook.widget.listview.ScrollState$ScrollPosition;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

@AlsoProvides(type = MessageListHelper.class)
public class MessageListHelperForListView implements MessageListHelper {
    /**
     * Shared by all instances and given to each animating adapter built in setupListView.
     */
    private static final Interpolator interpolator = new DecelerateInterpolator(1.2F);
    /**
     * Registered on the adapter only while listening; it turns adapter changes into
     * listener.onDataChanged calls.
     */
    private DataSetObserver dataSetObserver = new MessageListHelperForListView$1(this);
    private final AnalyticsTagger analyticsTagger;
    /**
     * Either a DirectListAdapter or an AnimatingListAdapter, fixed by isDirectListAdapterEnabled;
     * other methods cast it by that same flag, so the two must stay in step.
     */
    private BaseAdapter adapter;
    /**
     * Created only in animating mode and null in direct mode, so each use is guarded by the flag.
     */
    private ThreadViewMessagesAdapterUpdater adapterUpdater;
    private final ThreadViewMessagesAdapterUpdaterProvider adapterUpdaterProvider;
    private final Context context;
    private final FbErrorReporter errorReporter;
    /**
     * Read once in the constructor, so a later change in the provided value does not affect this
     * instance.
     */
    private final boolean isDirectListAdapterEnabled;
    private final Provider<Boolean> isPartialAccountProvider;
    @Nullable
    MessageListHelper$Listener listener;
    @Nullable
    ThreadViewMessagesListView listView;
    private FrameLayout parentLayout;
    /**
     * Built around the list in setupListView and used only by the scroll listener.
     */
    MessagesListViewScrollDeltaHelper scrollDeltaHelper;
    private final MessageListAdapter messageListAdapter;
    private final MessengerUserCheckHelper userCheckHelper;
    /**
     * Created on the constructing thread, so the delayed scroll runnable runs on that thread's
     * looper.
     */
    private final Handler handler;

    private static MessageListHelperForListView createInstance(InjectorLike injectorLike) {
        return new MessageListHelperForListView(AnalyticsTagger.getInstance(injectorLike), injectorLike.getInstance(Context.class), (FbErrorReporter) FbErrorReporterImpl.getInstance(injectorLike), MessageListAdapter.getInstance(injectorLike), MessengerUserCheckHelper.getInstance(injectorLike), injectorLike.getOnDemandAssistedProviderForStaticDi(ThreadViewMessagesAdapterUpdaterProvider.class), Boolean_IsPartialAccountMethodAutoProvider.getProvider(injectorLike), Boolean_IsDirectListAdapterEnabledGatekeeperAutoProvider.getProvider(injectorLike));
    }

    /**
     * Creates a new helper on each call, with no caching, so each caller gets its own list and
     * adapters.
     */
    public static MessageListHelperForListView getInstance(InjectorLike injectorLike) {
        return MessageListHelperForListView.createInstance(injectorLike);
    }

    /**
     * Only stores dependencies and reads the direct-adapter flag; no views or adapters exist until
     * setupListView.
     */
    @Inject
    public MessageListHelperForListView(AnalyticsTagger analyticsTagger, Context context, FbErrorReporter errorReporter, MessageListAdapter messageListAdapter, MessengerUserCheckHelper messengerUserCheckHelper, ThreadViewMessagesAdapterUpdaterProvider threadViewMessagesAdapterUpdaterProvider, @IsPartialAccount Provider<Boolean> isPartialAccount, @IsDirectListAdapterEnabled Provider<Boolean> isDirectListAdapterEnabled) {
        this.analyticsTagger = analyticsTagger;
        this.context = context;
        this.errorReporter = errorReporter;
        this.messageListAdapter = messageListAdapter;
        this.userCheckHelper = messengerUserCheckHelper;
        this.adapterUpdaterProvider = threadViewMessagesAdapterUpdaterProvider;
        this.isPartialAccountProvider = isPartialAccount;
        this.isDirectListAdapterEnabled = isDirectListAdapterEnabled.get();
        this.handler = new Handler();
    }

    @Override
    public final void setupListView(FrameLayout parentLayout, ViewStub listViewStub) {
        this.parentLayout = parentLayout;
        // The stub's layout is set before inflation, and the inflated view is cast, so that
        // layout's root must be a ThreadViewMessagesListView.
        listViewStub.setLayoutResource(R.layout.message_list_list_view);
        this.listView = (ThreadViewMessagesListView) listViewStub.inflate();
        this.scrollDeltaHelper = new MessagesListViewScrollDeltaHelper(this.listView);
        // Direct mode wraps the shared adapter without animation; otherwise the animating adapter
        // is initialised and given the interpolator before the list receives it.
        if (this.isDirectListAdapterEnabled) {
            this.adapter = new DirectListAdapter(this.context, this.messageListAdapter);
        } else {
            AnimatingListAdapter animatingListAdapter = new AnimatingListAdapter(this.context, this.listView, this.messageListAdapter, this.errorReporter, this.analyticsTagger);
            animatingListAdapter.init();
            animatingListAdapter.setInterpolator(interpolator);
            this.adapter = animatingListAdapter;
        }
        this.listView.setAdapter(this.adapter);
        // Stacking from the bottom with normal transcript mode keeps the newest rows at the bottom
        // and follows new rows when the last row is already visible.
        this.listView.setStackFromBottom(true);
        this.listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        this.listView.setItemsCanFocus(true);
        this.listView.setBroadcastInteractionChanges(true);
        // Both listeners read the listener field on each event, so setListener works whether it is
        // called before or after setup.
        this.listView.setOnScrollListener(new MessageListHelperForListView$2(this));
        this.listView.addOnDrawListener(new MessageListHelperForListView$3(this));
        // The animation factory is built in both modes but used only by the updater, which exists
        // only in animating mode.
        InterRowItemAnimationFactory interRowItemAnimationFactory = new InterRowItemAnimationFactory(this.context, this.userCheckHelper, this.listView, this.parentLayout, LayoutInflater.from(this.context), this.isPartialAccountProvider);
        if (!this.isDirectListAdapterEnabled) {
            this.adapterUpdater = this.adapterUpdaterProvider.createUpdater((AnimatingListAdapter) this.adapter, interRowItemAnimationFactory);
        }
    }

    @Override
    public final void setListener(MessageListHelper$Listener listener) {
        this.listener = listener;
    }

    @Override
    @Nullable
    public final ViewGroup getListView() {
        return this.listView;
    }

    @Override
    public final RowItem getFirstRow() {
        // Assumes a non-empty adapter; row 0 may be one of the top header rows that
        // updateHeaderRow places there.
        return (RowItem) this.adapter.getItem(0);
    }

    @Override
    public final void resetView() {
        if (this.listView != null) {
            this.listView.reset();
        }
    }

    @Override
    public final boolean isEmpty() {
        // Header rows count, so a list holding only a top row is not empty.
        return this.adapter.isEmpty();
    }

    @Override
    public final int getFirstVisiblePosition() {
        return this.listView.getFirstVisiblePosition();
    }

    @Override
    public final int getLastVisiblePosition() {
        return this.listView.getLastVisiblePosition();
    }

    @Override
    public final void addSeenHeadsDecoration(SeenHeadsDecoration seenHeadsDecoration) {
        this.listView.addSeenHeadsDecoration(seenHeadsDecoration);
    }

    @Override
    public final void removeSeenHeadsDecoration(SeenHeadsDecoration seenHeadsDecoration) {
        this.listView.removeSeenHeadsDecoration(seenHeadsDecoration);
    }

    @Override
    public final void setListening(boolean listening) {
        // The shared adapter, the updater when present and the data observer are switched
        // together.
        this.messageListAdapter.setListening(listening);
        if (!this.isDirectListAdapterEnabled) {
            this.adapterUpdater.setListening(listening);
        }
        if (listening) {
            // Android's data-set observable rejects a second registration and an unregister
            // without one, so calls must alternate between true and false.
            this.adapter.registerDataSetObserver(this.dataSetObserver);
        } else {
            this.adapter.unregisterDataSetObserver(this.dataSetObserver);
        }
    }

    @Override
    public final void setCustomization(ThreadViewCustomization threadViewCustomization) {
        this.messageListAdapter.setCustomization(threadViewCustomization);
    }

    @Override
    public final void scrollToLatest() {
        if (this.listView != null) {
            int count = this.listView.getCount();
            // Example: 50 rows, last visible 20, 10 children: 50 - 20 = 30 > 10, so it jumps to
            // row 49; with last visible 45, 5 ≤ 10 and it scrolls smoothly.
            if (count > 0 && !isBusy()) {
                // Far from the end: jump directly; close to it: scroll smoothly. The last row is pinned again afterwards.
                if (count - this.listView.getLastVisiblePosition() > this.listView.getChildCount()) {
                    this.listView.setSelection(count - 1);
                } else {
                    this.listView.smoothScrollToPosition(count - 1);
                }
                // 200 ms later the runnable selects the last row by the count at that moment, so
                // rows added in the meantime are included.
                this.handler.postDelayed(new MessageListHelperForListView$4(this), 200);
            }
        }
    }

    @Override
    public final boolean isBusy() {
        return this.listView != null && this.listView.isBusy();
    }

    @Override
    public final void updateHeaderRow(@Nullable RowItem rowItem) {
        // Found before either branch, so both modes remove the same old header.
        RowItem findHeaderItem = getHeaderRow();
        // Direct mode edits the adapter at once; animating mode groups the removal and the
        // insertion in one transaction committed by build().
        if (this.isDirectListAdapterEnabled) {
            if (findHeaderItem == MessageListAdapter.FIRST_TOP_ROW || findHeaderItem == MessageListAdapter.SECOND_TOP_ROW || findHeaderItem == MessageListAdapter.THIRD_TOP_ROW) {
                ((DirectListAdapter) this.adapter).removeFirstRow();
            }
            if (rowItem != null) {
                ((DirectListAdapter) this.adapter).addRow(rowItem);
                return;
            }
            return;
        }
        AnimatingListAdapter animatingListAdapter = (AnimatingListAdapter) this.adapter;
        AnimatingListTransactionBuilder transactionBuilder = animatingListAdapter.beginTransaction();
        if (findHeaderItem == MessageListAdapter.FIRST_TOP_ROW || findHeaderItem == MessageListAdapter.SECOND_TOP_ROW || findHeaderItem == MessageListAdapter.THIRD_TOP_ROW) {
            // The removal comes first, so the new header also goes to index 0 rather than after
            // the old one.
            transactionBuilder.removeItem(0);
        }
        // With null, an existing header is only removed: a top row at 0 plus null leaves the list
        // one row shorter.
        if (rowItem != null) {
            transactionBuilder.addItem(0, rowItem);
        }
        transactionBuilder.build();
    }

    /**
     * Returns row 0 only if it is one of the three top-row constants, compared by identity;
     * otherwise, and for an empty adapter, returns null.
     */
    private RowItem getHeaderRow() {
        if (this.adapter.isEmpty()) {
            return null;
        }
        RowItem rowItem = (RowItem) this.adapter.getItem(0);
        if (rowItem == MessageListAdapter.FIRST_TOP_ROW || rowItem == MessageListAdapter.SECOND_TOP_ROW || rowItem == MessageListAdapter.THIRD_TOP_ROW) {
            return rowItem;
        }
        return null;
    }

    @Override
    public final void cancelPendingUpdates() {
        if (this.listView != null) {
            this.listView.cancelPendingUpdates();
        }
    }

    @Override
    public final void updateRows(List<RowItem> list) {
        // The trace is stopped in finally, so an exception from either branch still closes it.
        Tracer.start("MessageListHelperForListView.updateAdapter");
        try {
            // Direct mode hands the whole list to the adapter; animating mode passes it to the
            // updater, which exists only in that mode.
            if (this.isDirectListAdapterEnabled) {
                ((DirectListAdapter) this.adapter).setRows(list);
            } else {
                this.adapterUpdater.updateRows(list);
            }
        } finally {
            Tracer.stop();
        }
    }

    @Override
    public final ImmutableList<RowItem> getRows() {
        return this.isDirectListAdapterEnabled ? ((DirectListAdapter) this.adapter).getRows() : ((AnimatingListAdapter) this.adapter).getItems();
    }

    @Override
    public final ImmutableList<RowItem> getPendingRows() {
        // Direct mode keeps no pending rows, so both getters return the adapter's current rows
        // there.
        return this.isDirectListAdapterEnabled ? ((DirectListAdapter) this.adapter).getRows() : ((AnimatingListAdapter) this.adapter).getPendingItems();
    }

    @Override
    @Nullable
    public final ScrollState getScrollState() {
        // Null before setup; restoreScrollState does nothing when no list exists.
        return this.listView == null ? null : this.listView.getScrollState();
    }

    @Override
    public final void restoreScrollState(ScrollState scrollState) {
        if (this.listView != null) {
            // A bottom position is restored by selecting the last row, ignoring any stored
            // offsets.
            if (scrollState.getPosition() == ScrollState$ScrollPosition.BOTTOM) {
                this.listView.setSelection(this.listView.getCount() - 1);
                return;
            }
            // Scans from index 1, skipping row 0, and puts the first row whose id has a saved
            // offset that many pixels from the top. Example: offsets {42: 15} with row 3 of id 42
            // sets row 3 at 15 px. With no match the position is unchanged.
            for (int i = 1; i < this.adapter.getCount(); i++) {
                long itemId = this.adapter.getItemId(i);
                Integer num = scrollState.getItemOffsets().get(itemId);
                if (num != null) {
                    Integer valueOf = Integer.valueOf(i);
                    this.listView.setSelectionFromTop(i, num.intValue());
                    return;
                }
            }
        }
    }

    @Override
    public final void flushAnimations() {
        // Only the animating adapter has animations to flush; before setup the adapter is null and
        // nothing happens.
        if (this.adapter != null && !this.isDirectListAdapterEnabled) {
            ((AnimatingListAdapter) this.adapter).flushAnimations();
        }
    }

    @Override
    public final void setFragmentManager(FragmentManager fragmentManager) {
        // This and the calls below go straight to the shared MessageListAdapter, so they work
        // before setupListView and behave the same in both modes.
        this.messageListAdapter.setFragmentManager(fragmentManager);
    }

    @Override
    public final MessageStateAnimationManager getMessageStateAnimationManager() {
        return this.messageListAdapter.getMessageStateAnimationManager();
    }

    @Override
    public final MessageDetailViewManager getMessageDetailViewManager() {
        return this.messageListAdapter.getMessageDetailViewManager();
    }

    @Override
    public final HotLikesAnimationManager getHotLikesAnimationManager() {
        return this.messageListAdapter.getHotLikesAnimationManager();
    }

    @Override
    public final PaymentsAnimationManager getPaymentsAnimationManager() {
        return this.messageListAdapter.getPaymentsAnimationManager();
    }

    @Override
    public final void setAdapterListener(MessageListAdapter$Listener listener) {
        // Sets the shared adapter's own listener, separate from the listener field that receives
        // list events.
        this.messageListAdapter.setListener(listener);
    }
}
