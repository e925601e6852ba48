/*
 * Picks one promo for the thread list and shows it, either as a list header or as a dialog.
 * getInstance caches one manager per user scope, and the constructor merges the header and dialog
 * controllers into one set. attach must run first: it stores the fragment and list view, registers
 * this manager as each controller's callback, selects the highest-priority eligible controller,
 * refreshes the rest and shows the winner. refreshActiveController and onActivityResult then act
 * on the state that attach left behind.
 */
package com.facebook.orca.threadlist.promo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.orca.threadlist.ThreadListFragment;
import com.facebook.orca.threadlist.ThreadListFragment$MessagingButtonsListener;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Manages the different promos shown in the {@link ThreadListFragment}.
 */
@UserScoped
public class ThreadListPromoManager implements ThreadListPromoControllerCallback {
  // Key of this class's instance in the user scope's instance map
  private static volatile Object userScopeKey;

  private static final Class<?> logTag = ThreadListPromoManager.class;

  /**
   * Header controllers are added first, then dialog controllers. ImmutableSet keeps that insertion
   * order and drops a controller that appears in both sets, so every loop below visits controllers
   * in this order.
   */
  private final Set<ThreadListPromoController> controllers;

  private final FbErrorReporter errorReporter;

  /**
   * listView, threadListFragment and activeController stay null until attach runs.
   */
  private ListView listView;
  private ThreadListPromoController activeController;
  private ThreadListFragment$MessagingButtonsListener messagingButtonsListener;
  private ThreadListFragment threadListFragment;

  /**
   * Builds the manager from the multibound header and dialog sets and the error reporter, all
   * taken from the given injector, which getInstance supplies from inside the user scope.
   */
  private static ThreadListPromoManager createInstance(InjectorLike injector) {
    return new ThreadListPromoManager(
        STATICDI_MULTIBIND_PROVIDER$ThreadListPromoHeaderController.createControllers(injector),
        STATICDI_MULTIBIND_PROVIDER$ThreadListPromoDialogController.createControllers(injector),
        FbErrorReporterImpl.getInstance(injector));
  }

  /**
   * Returns the manager cached for the current user, creating it on first use. The key object is
   * made once under a class lock with a double check, so all threads share one key. A NULL_MARKER
   * entry means a null result was cached, so null is returned without building again. When two
   * threads build at once, putIfAbsent keeps whichever value was stored first and the other
   * thread's instance is dropped. scopeInfo is released on every path, including a throw.
   */
  public static ThreadListPromoManager getInstance(InjectorLike injectorLike) {
    if (userScopeKey == null) {
      synchronized (ThreadListPromoManager.class) {
        if (userScopeKey == null) {
          userScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injectorLike);
    Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
    // Without a context there is no user scope to look up, so provisioning fails.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap<Object, Object> instances = scopeInfo.getInstanceMap();
      Object instance = instances.get(userScopeKey);
      if (instance == UserScope.NULL_MARKER) {
        return null;
      }
      if (instance == null) {
        byte scopeState = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack injectorThreadStack = userScope.enterScope(scopeInfo);
          ThreadListPromoManager created;
          try {
            created = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(injectorThreadStack);
          }
          if (created == null) {
            instance = instances.putIfAbsent(userScopeKey, UserScope.NULL_MARKER);
          } else {
            instance = instances.putIfAbsent(userScopeKey, created);
          }
          // putIfAbsent returned null, meaning this thread's value was the one stored, so that
          // value is returned.
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(scopeState);
        }
      }
      return (ThreadListPromoManager) instance;
    } finally {
      scopeInfo.release();
    }
  }

  @Inject
  public ThreadListPromoManager(
      Set<ThreadListPromoHeaderController> headerControllers,
      Set<ThreadListPromoDialogController> dialogControllers,
      FbErrorReporter errorReporter) {
    this.controllers = new ImmutableSet.Builder<ThreadListPromoController>()
      .addAll(headerControllers)
      .addAll(dialogControllers)
      .build();
    this.errorReporter = errorReporter;
  }

  /**
   * Attaches controllers to the {@link ThreadListFragment} and initializes them.
   */
  public void attach(
      ThreadListFragment threadListFragment,
      ListView listView) {
    Preconditions.checkNotNull(threadListFragment, "threadListFragment must not be null");
    Preconditions.checkNotNull(listView, "listView must not be null");

    this.listView = listView;
    this.threadListFragment = threadListFragment;

    // With no controllers there is nothing to select. The fragment and list view are still stored
    // above, so onActivityResult has a fragment to pass.
    if (controllers.isEmpty()) {
      return;
    }

    // Set the promo callbacks, select the active controller and refresh the others
    for (ThreadListPromoController controller : controllers) {
      controller.setCallback(this);
    }
    // The filter ThreadListPromoController.class matches every controller, so this chooses among
    // all of them with suppressions honored.
    activeController = selectController(
        ImmutableSet.of(ThreadListPromoController.class),
        /* ignoreSuppressions */ false);
    // Only the controllers that did not win are refreshed here; the winner is shown below instead.
    for (ThreadListPromoController controller : controllers) {
      if (controller != activeController) {
        controller.refresh();
      }
    }

    // Display the active promo controller's UI
    if (activeController != null) {
      // A controller that implements both interfaces is shown as a header, because that check runs
      // first.
      if (activeController instanceof ThreadListPromoHeaderController) {
        showHeader((ThreadListPromoHeaderController) activeController);
      } else if (activeController instanceof ThreadListPromoDialogController) {
        showDialog((ThreadListPromoDialogController) activeController);
      }
    }
  }

  private void showHeader(ThreadListPromoHeaderController headerController) {
    BLog.debug(logTag, "Showing header controller: %s", headerController.getClass().getName());
    // The controller receives the predefined view found in the list by its header id, which is
    // null if the list has no such view, and returns the view to add.
    View headerView = headerController.createHeaderView(
        listView.findViewById(headerController.getHeaderViewId()));
    // A null result adds no header and is soft-reported rather than thrown.
    if (headerView != null) {
      listView.addHeaderView(headerView);
    } else {
      errorReporter.softReport(
          "thread_list_manager_null_header_view",
          "header view was unexpectedly null");
    }
  }

  private void showDialog(ThreadListPromoDialogController dialogController) {
    dialogController.showDialog(threadListFragment);
  }

  /**
   * Selects an active controller using priority hints and filters. Returns null if there is no
   * active controller.
   */
  private ThreadListPromoController selectController(
      ImmutableSet<Class> inclusiveTypeFilters,
    boolean ignoreSuppressions) {
    // Select the highest priority
    ThreadListPromoController activeController = null;
    // Because the comparison below is strict, a controller whose priority is exactly
    // Integer.MIN_VALUE can never be chosen.
    int highestPriority = Integer.MIN_VALUE;
    for (ThreadListPromoController controller : controllers) {
      boolean hasMatchingType = false;
      for (Class type : inclusiveTypeFilters) {
        if (type.isInstance(controller)) {
          hasMatchingType = true;
          break;
        }
      }
      if (hasMatchingType) {
        int priority = controller.getPriority();
        if (controller.isEligible(ignoreSuppressions)) {
          // The strict comparison keeps the first controller met on a tie, so iteration order
          // decides. For example, priorities 5 (eligible), 9 (not eligible) and 5 (eligible)
          // select the first 5. A header controller also beats a dialog controller of equal
          // priority.
          if (priority > highestPriority) {
            activeController = controller;
            highestPriority = priority;
          }
        }
      }
    }
    return activeController;
  }

  public void setMessagingButtonsListener(ThreadListFragment$MessagingButtonsListener messagingButtonsListener) {
    this.messagingButtonsListener = messagingButtonsListener;
  }

  /**
   * Does nothing before attach, or when attach found no eligible controller.
   */
  public void refreshActiveController() {
    if (activeController != null) {
      activeController.refresh();
    }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every controller receives the result, not only the active one. The fragment passed is null
    // if attach has not run.
    for (ThreadListPromoController controller : controllers) {
      controller.onActivityResult(threadListFragment, requestCode, resultCode, data);
    }
  }
}
