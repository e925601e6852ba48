/*
 * Supplies the feed attachment action button that sends or cancels a friend request for the
 * attachment's target. It shows a glyph that matches whether a request is already sent.
 * getInstance hands out one instance per context, and getView binds one shared click listener to a
 * recycled or new GenericActionButtonImageView. On click, the listener starts the friending call
 * and at once posts a story mutated with the request flag flipped, so the feed can update before
 * the server answers. If the call fails, it reports the error and reposts the unmodified story to
 * roll the change back.
 */
package com.facebook.feed.ui.attachments.angora.actionbutton;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.constants.FriendRequestCancelRef;
import com.facebook.friends.constants.FriendRequestHowFound;
import com.facebook.friends.controllers.FriendingExceptionHandler;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

@ContextScoped
public class AddFriendActionButton implements AngoraActionButton {
    /**
     * Fallback instance, used only when the context has no property bag; otherwise instances live
     * in the context's bag under scopeKey.
     */
    private static AddFriendActionButton instance;
    /**
     * Key under which the per-context instance is stored, and also the lock for lookup and
     * creation. It is volatile so the double-checked creation in getInstance publishes it to other
     * threads.
     */
    private static volatile Object scopeKey;
    private final Context context;
    /**
     * One listener is shared by every view this instance binds; it reads the attachment back from
     * the clicked view, so that view must be a GenericActionButtonImageView.
     */
    private final View.OnClickListener clickListener;
    private final FriendingClient friendingClient;

    final FeedEventBus eventBus;

    final FeedStoryMutator storyMutator;

    final AndroidThreadUtil threadUtil;

    final FriendingExceptionHandler exceptionHandler;

    private static AddFriendActionButton create(InjectorLike injector) {
        return new AddFriendActionButton(injector.getInstance(Context.class), FriendingClient.getInstance(injector), FriendingExceptionHandler.getInstance(injector), FeedEventBus.getInstance(injector), FeedStoryMutator.getInstance(injector), (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector));
    }

    public static AddFriendActionButton getInstance(InjectorLike injector) {
        // Double-checked creation of the key: the outer check skips the class lock once the key
        // exists, and the inner check stops two threads from each creating a key.
        if (scopeKey == null) {
            synchronized (AddFriendActionButton.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Enters the injector scope named by this byte and keeps the previous one, so the finally
        // block can restore it even if provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        AddFriendActionButton contextScopedClassInstance;
        try {
            Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            // One instance per context; without a property bag a single shared instance is used
            PropertyBag contextScopedStore = injector.getInstance(ContextScope.class).getPropertyBag(context);
            // Lookup and creation happen under one lock, so two callers in the same context can't
            // each create an instance.
            synchronized (scopeKey) {
                if (contextScopedStore != null) {
                    contextScopedClassInstance = (AddFriendActionButton) contextScopedStore.getProperty(scopeKey);
                } else {
                    contextScopedClassInstance = instance;
                }
                if (contextScopedClassInstance == null) {
                    contextScopedClassInstance = create(injector);
                    if (contextScopedStore != null) {
                        contextScopedStore.setProperty(scopeKey, contextScopedClassInstance);
                    } else {
                        instance = contextScopedClassInstance;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return contextScopedClassInstance;
    }

    @Inject
    public AddFriendActionButton(Context context, FriendingClient friendingClient, FriendingExceptionHandler exceptionHandler, FeedEventBus eventBus, FeedStoryMutator storyMutator, AndroidThreadUtil threadUtil) {
        this.context = context;
        this.friendingClient = friendingClient;
        this.exceptionHandler = exceptionHandler;
        this.eventBus = eventBus;
        this.storyMutator = storyMutator;
        this.threadUtil = threadUtil;
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because getView attaches this listener only to
                // GenericActionButtonImageView instances, which also carry the bound attachment.
                GraphQLStoryAttachment storyAttachment = ((GenericActionButtonImageView) v).getAttachment();
                final GraphQLStory originalStory = storyAttachment.getParentStory();
                // Without a parent story there is nothing to mutate or revert, so the click does
                // nothing.
                if (originalStory != null) {
                    // changeFriendship reads the flag before the mutation below, so it sends when
                    // no request is marked sent and cancels when one is.
                    ListenableFuture<Void> future = changeFriendship(storyAttachment);
                    // Optimistic update: the story is posted with the flag inverted before the
                    // request completes (false becomes true or true becomes false), so listeners
                    // of the event see the new state at once.
                    eventBus.post(new StoryEvents.FeedUnitMutatedEvent(storyMutator.setFriendRequestSent(originalStory, !storyAttachment.isFriendRequestSent())));
                    // The callback runs on the UI thread; success needs no work because the
                    // optimistic state has already been posted.
                    AddFriendActionButton.this.threadUtil.addUiThreadCallback(future, new AbstractDisposableFutureCallback<Void>() {
                        @Override
                        protected void onSuccessfulResult(Void ignored) {
                        }

                        @Override
                        protected void onNonCancellationFailure(Throwable throwable) {
                            // On any failure other than cancellation, the error is reported and
                            // the original, unmutated story is reposted, which rolls back the
                            // optimistic flip.
                            AddFriendActionButton.this.exceptionHandler.handleException(throwable);
                            AddFriendActionButton.this.eventBus.post(new StoryEvents.FeedUnitMutatedEvent(originalStory));
                        }
                    });
                }
            }
        };
    }

    /**
     * Returns the pending friending call: a cancel with the feed ref when a request is already
     * sent, otherwise a send with the news feed how-found value. The target id is parsed with
     * Long.valueOf, so it must be a decimal long string or a NumberFormatException is thrown.
     */
    final ListenableFuture<Void> changeFriendship(GraphQLStoryAttachment storyAttachment) {
        if (storyAttachment.isFriendRequestSent()) {
            return this.friendingClient.cancelFriendRequest(Long.valueOf(storyAttachment.getTarget().getId()).longValue(), FriendRequestCancelRef.FEED);
        }
        return this.friendingClient.sendFriendRequest(Long.valueOf(storyAttachment.getTarget().getId()).longValue(), FriendRequestHowFound.NEWSFEED, null, null);
    }

    @Override
    public boolean isAvailable(GraphQLStoryAttachment attachment) {
        // Every attachment routed to this button is treated as actionable.
        return true;
    }

    @Override
    public View getView(View existingView, GraphQLStoryAttachment attachment, ViewGroup parent) {
        GenericActionButtonImageView buttonView;
        // Reuses the recycled view when one is given; the container passes only a view whose class
        // is assignable to getViewClass, so the cast holds there.
        if (existingView != null) {
            buttonView = (GenericActionButtonImageView) existingView;
        } else {
            buttonView = new GenericActionButtonImageView(this.context);
        }
        // Listener and attachment are reset on each bind, because a recycled view may still hold
        // those of an earlier attachment.
        buttonView.setOnClickListener(this.clickListener);
        buttonView.setAttachment(attachment);
        // The glyph follows the attachment's current flag: the friends icon when a request is
        // sent, the add-friend icon otherwise.
        buttonView.setImageResource(attachment.isFriendRequestSent() ? R.drawable.friending_glyph_friends : R.drawable.friending_glyph_add_friend);
        return buttonView;
    }

    @Override
    public Class<? extends View> getViewClass() {
        return GenericActionButtonImageView.class;
    }

    @Override
    public boolean showsDivider(GraphQLStoryAttachment attachment) {
        return true;
    }
}
