/*
 * Bridges the flyout event bus to the review event bus: two subscribers, added once, repost
 * comment and like events as review feedback updates. getInstance keeps one process-wide instance,
 * built inside the singleton scope by the first call that passes an injector; before that, a null
 * injector yields null. The subscriber manager made in the constructor is shared by subscribe and
 * unsubscribe, which only register it with the flyout bus and unregister it again.
 */
package com.facebook.reviews.event;

import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ufiservices.event.FlyoutEventBus;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Forwards flyout comment and like events to the review event bus as feedback updates.
 */
@Singleton
public class FlyoutEventHandler {
	private static FlyoutEventHandler instance;
	FbEventSubscriberListManager subscriberListManager;
	FlyoutEventBus flyoutEventBus;
	ReviewEventBus reviewEventBus;
	/**
	 * Stays true for the instance's lifetime, so later subscribe calls never add a second pair of
	 * subscribers.
	 */
	private boolean subscribersAdded;

	private static FlyoutEventHandler create(InjectorLike injector) {
		return new FlyoutEventHandler(FlyoutEventBus.getInstance(injector),
				ReviewEventBus.getInstance(injector));
	}

	@Inject
	public FlyoutEventHandler(FlyoutEventBus flyoutEventBus, ReviewEventBus eventBus) {
		this.flyoutEventBus = flyoutEventBus;
		this.reviewEventBus = eventBus;
		subscriberListManager = new FbEventSubscriberListManager();
	}

	public static FlyoutEventHandler getInstance(@Nullable InjectorLike injector) {
		// The class lock makes concurrent first calls build exactly one instance.
		synchronized (FlyoutEventHandler.class) {
			if (instance == null && injector != null) {
				ScopeSet scopeSet = ScopeSet.get();
				byte savedScope = scopeSet.getScope();
				SingletonScope singletonScope;
				try {
					singletonScope = injector.getInstance(SingletonScope.class);
					InjectorThreadStack stack = singletonScope.enterScope();
					try {
						instance = create(injector.getInjector());
					} finally {
						singletonScope.exitScope(stack);
					}
				} finally {
					// The thread's saved scope is restored in finally, even when creation throws.
					scopeSet.exitScope(savedScope);
				}
				return instance;
			} else {
				return instance;
			}
		}
	}

	public void subscribe() {
		// The first call adds both subscribers to the shared manager; every call then registers
		// the manager with the flyout bus.
		if (!subscribersAdded) {
			subscriberListManager.add(new FlyoutEventHandler$1(this));
			subscriberListManager.add(new FlyoutEventHandler$2(this));
			subscribersAdded = true;
		}
		subscriberListManager.register(flyoutEventBus);
	}

	public void unsubscribe() {
		// The subscribers stay in the manager, so the next subscribe only registers it again.
		subscriberListManager.unregister(flyoutEventBus);
	}
}
