/*
 * Holds header and dialog promo controllers in one immutable set. When attached to a thread list,
 * it picks the controller with the highest priority among those whose shouldShow is true. A chosen
 * header controller's view is added as a list header view, and a null view is sent to the error
 * reporter instead. There is one instance per user scope: getInstance caches it in the scope's
 * object map under a key object created lazily. attachToList must run before showHeader, which
 * needs the list view it stores.
 */
package com.facebook.orca.threadlist.promo;

import android.content.Context;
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
 * Manages the promo that will be shown in the thread list.
 */
@UserScoped
public class ThreadListPromoManager {

  /**
   * Identity key into each user scope's object map. It is created once under the class lock and
   * shared by all scopes.
   */
  private static volatile Object instanceKey;
  private static final Class<?> logTag = ThreadListPromoManager.class;

  private final Set<ThreadListPromoController> controllers;
  private final FbErrorReporter errorReporter;
  private ListView listView;
  private ThreadListFragment threadListFragment;
  private ThreadListFragment$MessagingButtonsListener messagingButtonsListener;
  private ThreadListPromoController activeController;

  @Inject
  public ThreadListPromoManager(
      final Set<ThreadListPromoHeaderController> headerControllers,
      final Set<ThreadListPromoDialogController> dialogControllers,
      final FbErrorReporter errorReporter) {
    final ImmutableSet.Builder builder = new ImmutableSet.Builder();
    // Header controllers are added before dialog controllers, and the set drops duplicates.
    this.controllers = builder.addAll(headerControllers).addAll(dialogControllers).build();
    this.errorReporter = errorReporter;
  }

  public final void attachToList(final ThreadListFragment threadListFragment, final ListView listView) {
    // Throws NullPointerException with this message when the argument is null.
    Preconditions.checkNotNull(threadListFragment, (Object) "threadListFragment must not be null");
    Preconditions.checkNotNull(listView, (Object) "listView must not be null");
    this.listView = listView;
    this.threadListFragment = threadListFragment;
    // With no controllers, selection is skipped and activeController keeps any earlier value.
    if (!this.controllers.isEmpty()) {
      for (final Object controller : this.controllers)
	{
	}
      // The filter holds only ThreadListPromoController, so every controller in the set passes the
      // class check.
      this.activeController = this.selectController(ImmutableSet.of(ThreadListPromoController.class));
      for (final Object controller : this.controllers)
	{
	}
      if (this.activeController != null)
	{
	  // Header is tested first, so a controller of both kinds is shown as a header.
	  if (this.activeController instanceof ThreadListPromoHeaderController) {
	    final ThreadListPromoHeaderController headerController =
	      (ThreadListPromoHeaderController) this.activeController;
	    this.showHeader(headerController);
	  } else if (this.activeController instanceof ThreadListPromoDialogController) {
	    final ThreadListPromoDialogController dialogController =
	      (ThreadListPromoDialogController) this.activeController;
	    this.showDialogPromo();
	  }
	}
    }
  }

  private void showHeader(final ThreadListPromoHeaderController headerController) {
    BLog.debug(ThreadListPromoManager.logTag, "Showing header controller: %s",
        headerController.getClass().getName());
    final View boundPromoView = this.listView.findViewById(headerController.getPromoViewId());
    final View promoView = headerController.getPromoView();
    if (promoView != null) {
      this.listView.addHeaderView(promoView);
    } else {
      this.errorReporter.report("thread_list_manager_null_header_view",
			   "header view was unexpectedly null");
    }
  }

  private void showDialogPromo() {
    final ThreadListFragment fragment = this.threadListFragment;
  }

  /**
   * Keeps the first controller with the strictly highest priority among those that pass the filter
   * and report shouldShow. With priorities 3, 5 and 5, the first 5 wins. Because the start value
   * is Integer.MIN_VALUE, a controller with exactly that priority is never chosen. Returns null
   * when none qualify.
   */
  private ThreadListPromoController selectController(
						     final ImmutableSet<Class> visibleManagedComponents) {
    ThreadListPromoController bestController = (ThreadListPromoController) null;
    int bestPriority = Integer.MIN_VALUE;
    for (final ThreadListPromoController controller : this.controllers)
      {
	boolean requirementsSatisfied = false;
	for (final Class m : visibleManagedComponents)
	  {
	    if (m.isInstance(controller))
	      {
		requirementsSatisfied = true;
		break;
	      }
	  }
	if (requirementsSatisfied) {
	  final int priority = controller.getPriority();
	  if (controller.shouldShow() && priority > bestPriority) {
	    bestPriority = priority;
	    bestController = controller;
	  }
	}
      }
    return bestController;
  }

  public final void setMessagingButtonsListener(
						final ThreadListFragment$MessagingButtonsListener messagingButtonsListener) {
    this.messagingButtonsListener = messagingButtonsListener;
  }

  public final void refreshActiveController() {
    if (this.activeController != null) {
    }
  }

  public final void notifyControllers() {
    for (final Object controller : this.controllers) {
    }
  }

  private static ThreadListPromoManager createInstance(
						       final InjectorLike injector) {
    // Both controller sets come from static multibind providers; only the error reporter comes
    // from the injector.
    return new ThreadListPromoManager(
				      STATICDI_MULTIBIND_PROVIDER$ThreadListPromoHeaderController.getSet(),
				      STATICDI_MULTIBIND_PROVIDER$ThreadListPromoDialogController.getSet(),
				      (FbErrorReporter) FbErrorReporterImpl.getInstance(injector));
  }

  public static ThreadListPromoManager getInstance(
						   final InjectorLike injector) {
    if (ThreadListPromoManager.instanceKey == null) {
      synchronized (ThreadListPromoManager.class) {
	if (ThreadListPromoManager.instanceKey == null) {
	  ThreadListPromoManager.instanceKey = new Object();
	}
      }
    }
    final ScopeSet nullValues = ScopeSet.get();
    final UserScope scope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
    final Context scopeAwareContext =
      (Context) injector.getInjector().getScopeAwareInjector().getContext();
    // Throws ProvisioningException when no scope-aware context is available.
    if (scopeAwareContext == null) {
      throw new ProvisioningException(
				      "Called user scoped provider outside of context scope");
    }
    final UserScopeInfo info = scope.getScopeInfo(scopeAwareContext);
    try {
      final ConcurrentMap userScopedObjects = info.getScopedObjects();
      final Object obj = userScopedObjects.get(ThreadListPromoManager.instanceKey);
      // A sentinel stored in the scope map means a null instance is cached for this user, so null
      // is returned.
      if (obj == UserScope.NULL_INSTANCE) {
	return null;
      }
      if (obj != null) {
	return (ThreadListPromoManager) obj;
      }
      // The scope entered here is restored in the finally block below, whether creation succeeds
      // or throws.
      final byte scopeNonce =
	nullValues.enterScope((byte) 4);
      try {
	final InjectorThreadStack threadStack = scope.enterScope(info);
	final ThreadListPromoManager newInstance;
	try {
	  newInstance = createInstance(threadStack.getCurrentInjector());
	}
	finally {
	  UserScope.exitScope(threadStack);
	}
	// If another thread stored an instance first, that one is returned and the new one is dropped.
	final ThreadListPromoManager cachedInstance =
	  (ThreadListPromoManager) userScopedObjects.putIfAbsent(
								 ThreadListPromoManager.instanceKey,
								 newInstance);
	return (cachedInstance != null) ? cachedInstance : newInstance;
      }
      finally {
	nullValues.exitScope(scopeNonce);
      }
    }
    finally {
      // Runs on every path, including both early returns above.
      info.release();
    }
  }
}
