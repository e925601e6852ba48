/*
 * Launches the review composer to edit the review carried by a feed story and handles the
 * composer's result. launchEditComposer validates the story's target page and its numeric id; when
 * either is missing or malformed, it reports to the error reporter and returns false. Otherwise it
 * hands the story's rating, text, privacy option and cache id to the general review launcher.
 * handleActivityResult shows a progress toast and then delegates the result to that same launcher.
 * getInstance keeps one instance per Android context, falling back to a single static instance for
 * contexts without a property bag.
 */
package com.facebook.reviews.util.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.facebook.R;
import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.base.Optional;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class StoryReviewComposerLauncherAndHandler {
  /**
   * Used only for contexts that have no property bag. It is read and written only while holding
   * the lock on injectionContext, so it needs no volatile.
   */
  private static StoryReviewComposerLauncherAndHandler instance;
  private static final String TAG = StoryReviewComposerLauncherAndHandler.class.getSimpleName();
  /**
   * This object's identity serves both as the key in each context's property bag and as the lock
   * guarding lookup and creation.
   */
  private static volatile Object injectionContext;
  private final FbErrorReporter errorReporter;
  /**
   * The general launcher is resolved on the first get() call here, not when this object is built.
   */
  private final Lazy<ReviewComposerLauncherAndHandler> lazyLauncher;
  private final Resources resources;
  private final Toaster toaster;

  @Inject
  public StoryReviewComposerLauncherAndHandler(Lazy<ReviewComposerLauncherAndHandler> lazyLauncher, FbErrorReporter errorReporter, Resources resources, Toaster toaster) {
    this.lazyLauncher = lazyLauncher;
    this.errorReporter = errorReporter;
    this.resources = resources;
    this.toaster = toaster;
  }

  /**
   * Returns false without launching if the target page is absent, has no id, or has an id that
   * does not parse as a long. For example, "12345" becomes 12345L, while "12345678901234567890"
   * overflows a long, throws NumberFormatException, and is reported.
   */
  public final boolean launchEditComposer(GraphQLStory story, Activity activity, ComposerSourceType sourceType, CurationSurface curationSurface, CurationMechanism curationMechanism) {
    GraphQLNode pageReviewTarget = story.getPageReviewTarget();
    if ((pageReviewTarget == null) || (pageReviewTarget.getId() == null)) {
      this.errorReporter.reportError(TAG, "Trying to edit review with no target page information.");
      return false;
    }
    long pageId;
    try {
      pageId = Long.parseLong(pageReviewTarget.getId());
    } catch (NumberFormatException e) {
      this.errorReporter.reportError(TAG, "Trying to edit review with invalid page id. Page id: " + pageReviewTarget.getId());
      return false;
    }
    // The curation surface and mechanism are passed as their toString forms, so both must be
    // non-null. The remaining values come straight from the story.
    this.lazyLauncher.get().launchComposer(1759, activity, sourceType, curationSurface.toString(), curationMechanism.toString(), story.getPageRating(), pageId, pageReviewTarget.getName(), story.getMessageText(), story.getSelectedPrivacyOption(), story.getCacheId());
    return true;
  }

  public final void handleActivityResult(int requestCode, Intent activityResult, AnalyticsTag analyticsTag, Optional<ReviewComposerLauncherAndHandler$PostReviewCallbackBase> optional) {

    // The toast is shown unconditionally, whatever the request code or result, before delegation.
    ToastBuilder toastBuilder = new ToastBuilder(this.resources.getString(R.string.review_post_progress));
    Toaster toaster = this.toaster;
    toaster.show(toastBuilder);

    this.lazyLauncher.get().handleActivityResult(requestCode, activityResult, analyticsTag, optional);
  }

  private static StoryReviewComposerLauncherAndHandler createInstance(InjectorLike injector) {
    // The launcher is passed as a Lazy, so creating this object does not build it.
    return new StoryReviewComposerLauncherAndHandler(ReviewComposerLauncherAndHandler.getLazy(injector), FbErrorReporterImpl.getInstance(injector), ResourcesMethodAutoProvider.getInstance(injector), Toaster.getInstance(injector));
  }

  public static Provider<StoryReviewComposerLauncherAndHandler> getProvider(InjectorLike injector) {
    return new Provider_StoryReviewComposerLauncherAndHandler__com_facebook_reviews_util_intent_StoryReviewComposerLauncherAndHandler__INJECTED_BY_TemplateInjector(injector);
  }

  public static StoryReviewComposerLauncherAndHandler getInstance(InjectorLike injector) {
    // The shared key and lock object is created once with double-checked locking. The field is
    // volatile so other threads see it after creation.
    if (injectionContext == null) {
      synchronized(StoryReviewComposerLauncherAndHandler.class) {
        if (injectionContext == null) {
          injectionContext = new Object();
        }
      }
    }

    ScopeSet scopeSet = ScopeSet.get();
    byte b = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getContext();
      // A context-scoped object cannot be provisioned without a context, so the method fails fast
      // here.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      } else {
        ContextScope contextScope = injector.getInstance(ContextScope.class);
        // one instance per context, kept in the context's property bag when it has one
        PropertyBag propertyBag = ContextScope.getPropertyBag(context);
        StoryReviewComposerLauncherAndHandler storyReviewComposerLauncherAndHandler;
        // Lookup and creation happen under one lock, so two threads in the same context cannot
        // both create an instance.
        synchronized (injectionContext) {
          if (propertyBag != null) {
            storyReviewComposerLauncherAndHandler = (StoryReviewComposerLauncherAndHandler)propertyBag.getProperty(injectionContext);
          } else {
            storyReviewComposerLauncherAndHandler = instance;
          }

          if (storyReviewComposerLauncherAndHandler == null) {
            InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
            // After the context scope is entered, the thread stack's current injector is the one
            // that supplies the new instance's dependencies.
            contextScope.enterScope(context, injectorThreadStack);

            try {
              InjectorLike injectorLike = injectorThreadStack.getCurrentInjector();
              storyReviewComposerLauncherAndHandler = createInstance(injectorLike);
            } finally {
              // Runs in finally so the thread stack stays balanced even if createInstance throws.
              ContextScope.exitScope(injectorThreadStack);
            }

            // The instance is stored only after creation succeeds, so a failed attempt leaves
            // nothing cached and the next call retries.
            if (propertyBag != null) {
              propertyBag.setProperty(injectionContext, storyReviewComposerLauncherAndHandler);
            } else {
              instance = storyReviewComposerLauncherAndHandler;
            }
          }
        }

        return storyReviewComposerLauncherAndHandler;
      }
    } finally {
      // Restores the scope that was active before this call, even when provisioning throws.
      scopeSet.exitScope(b);
    }
  }
}
