/*
 * Chooses at most one promo controller for the thread list and displays it, with one manager per
 * user scope. The constructor merges the header and dialog controller sets into one immutable set.
 * attach then registers the manager as each controller's callback, picks a winner with
 * selectController, hides all the others, and shows the winner either as a list header or through
 * the fragment. hidePromo and onActivityResult read the fragment and the chosen controller that
 * attach stores, so before attach runs they see null.
 */
package com.facebook.orca.threadlist.promo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.orca.threadlist.ThreadListFragment;
import com.facebook.orca.threadlist.ThreadListFragment.MessagingButtonsListener;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class ThreadListPromoManager implements ThreadListPromoControllerCallback {
    /**
     * Identity key for this class's entry in each user scope's instance map; it is volatile so
     * other threads see the finished object.
     */
    private static volatile Object scopeKey;
    private static final Class<?> TAG = ThreadListPromoManager.class;
    /**
     * Header controllers come first, then dialog controllers; the set is fixed after construction.
     */
    private final Set<ThreadListPromoController> controllers;
    private final FbErrorReporter errorReporter;
    private ThreadListFragment threadListFragment;
    private ListView listView;
    private MessagingButtonsListener messagingButtonsListener;
    private ThreadListPromoController currentController;

    private static ThreadListPromoManager createInstance(InjectorLike injectorLike) {
        return new ThreadListPromoManager(STATICDI_MULTIBIND_PROVIDER$ThreadListPromoHeaderController.createSet(injectorLike), STATICDI_MULTIBIND_PROVIDER$ThreadListPromoDialogController.createSet(injectorLike), (FbErrorReporter) injectorLike.getInstance(FbErrorReporter.class));
    }

    // One instance per user, kept in the user scope; the scope's null marker stands for a null instance.
    public static ThreadListPromoManager getInstance(InjectorLike injectorLike) {
        // Double-checked creation: the volatile read skips the lock once the key exists, and the
        // second check inside the lock stops racing threads from making two keys.
        if (scopeKey == null) {
            synchronized (ThreadListPromoManager.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) injectorLike.getInstance(UserScope.class);
        // The user scope is resolved per context, so without a context no user can be found and
        // provisioning fails.
        Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap instances = scopeInfo.getScopedInstances();
            Object instance = instances.get(scopeKey);
            if (instance == UserScope.NULL_MARKER) {
                return null;
            }
            if (instance == null) {
                // Both the scope set and the user scope are exited in finally blocks, even when
                // createInstance throws.
                byte previous = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack stack = userScope.enterScope(scopeInfo);
                    ThreadListPromoManager created;
                    try {
                        created = createInstance(injectorLike);
                    } finally {
                        userScope.exitScope(stack);
                    }
                    // A ConcurrentMap cannot hold null values, so a null result is stored as
                    // NULL_MARKER.
                    if (created == null) {
                        instance = instances.putIfAbsent(scopeKey, UserScope.NULL_MARKER);
                    } else {
                        instance = instances.putIfAbsent(scopeKey, created);
                    }
                    // putIfAbsent returns the value another thread stored first; only a null
                    // return means this thread's object won, so all callers share one instance.
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previous);
                }
            }
            return (ThreadListPromoManager) instance;
        } finally {
            // Runs on every path, including the early null return.
            scopeInfo.release();
        }
    }

    @Inject
    public ThreadListPromoManager(Set<ThreadListPromoHeaderController> set, Set<ThreadListPromoDialogController> set2, FbErrorReporter fbErrorReporter) {
        // Set semantics drop a controller present in both sets. The iteration order, headers
        // first, decides priority ties in selectController.
        this.controllers = new ImmutableSet.Builder<ThreadListPromoController>().addAll(set).addAll(set2).build();
        this.errorReporter = fbErrorReporter;
    }

    public void attach(ThreadListFragment threadListFragment, ListView listView) {
        Preconditions.checkNotNull(threadListFragment, "threadListFragment must not be null");
        Preconditions.checkNotNull(listView, "listView must not be null");
        this.listView = listView;
        this.threadListFragment = threadListFragment;
        // With no controllers, attach stores the views and returns without touching
        // currentController.
        if (!this.controllers.isEmpty()) {
            for (ThreadListPromoController controller : this.controllers) {
                controller.setCallback(this);
            }
            // Passing only the base interface makes every controller a candidate; shouldShow
            // receives false.
            this.currentController = selectController(ImmutableSet.<Class>of(ThreadListPromoController.class), false);
            // When nothing qualifies the winner is null, so every controller is hidden.
            for (ThreadListPromoController threadListPromoController : this.controllers) {
                if (threadListPromoController != this.currentController) {
                    threadListPromoController.hide();
                }
            }
            if (this.currentController == null) {
                return;
            }
            // A controller implementing both subinterfaces is shown as a header, because this
            // check comes first.
            if (this.currentController instanceof ThreadListPromoHeaderController) {
                showHeader((ThreadListPromoHeaderController) this.currentController);
            } else if (this.currentController instanceof ThreadListPromoDialogController) {
                showDialog((ThreadListPromoDialogController) this.currentController);
            }
        }
    }

    private void showHeader(ThreadListPromoHeaderController threadListPromoHeaderController) {
        BLog.debug(TAG, "Showing header controller: %s", new Object[]{threadListPromoHeaderController.getClass().getName()});
        // findViewById returns null when no child has that id; the controller gets whatever is
        // found.
        View headerView = threadListPromoHeaderController.createHeaderView(this.listView.findViewById(threadListPromoHeaderController.getHeaderViewId()));
        if (headerView != null) {
            this.listView.addHeaderView(headerView);
        } else {
            // With a null view, the error is reported and the list gets no header.
            this.errorReporter.report("thread_list_manager_null_header_view", "header view was unexpectedly null");
        }
    }

    private void showDialog(ThreadListPromoDialogController threadListPromoDialogController) {
        threadListPromoDialogController.show(this.threadListFragment);
    }

    // Picks the highest-priority controller of the given types that wants to be shown.
    private ThreadListPromoController selectController(ImmutableSet<Class> immutableSet, boolean flag) {
        int highestPriority = Integer.MIN_VALUE;
        ThreadListPromoController threadListPromoController = null;
        // Example: priorities 3 (shouldShow true), 7 (false) and 5 (true) give 5. Between two true
        // candidates at 5, the first one iterated keeps the slot because the test is strictly
        // greater.
        for (ThreadListPromoController candidate : this.controllers) {
            boolean matches = false;
            for (Class type : immutableSet) {
                if (type.isInstance(candidate)) {
                    matches = true;
                    break;
                }
            }
            if (matches) {
                int priority = candidate.getPriority();
                // shouldShow is called for each matching candidate. A priority of
                // Integer.MIN_VALUE never beats the starting value.
                if (candidate.shouldShow(flag) && priority > highestPriority) {
                    threadListPromoController = candidate;
                    highestPriority = priority;
                }
            }
        }
        return threadListPromoController;
    }

    public void setMessagingButtonsListener(MessagingButtonsListener messagingButtonsListener) {
        this.messagingButtonsListener = messagingButtonsListener;
    }

    public void hidePromo() {
        // Only the winner is hidden here; attach already hid the others.
        if (this.currentController != null) {
            this.currentController.hide();
        }
    }

    public void onActivityResult(int i, int i2, Intent intent) {
        // Each controller gets the result, not only the current one, together with the fragment
        // from the last attach.
        for (ThreadListPromoController controller : this.controllers) {
            controller.onActivityResult(this.threadListFragment, i, i2, intent);
        }
    }
}
