/*
 * Maps a comment permalink URI, carrying a comment id and a feedback id, to the comment permalink
 * fragment hosted in FragmentChromeActivity, and reports that mapping as enabled only when the
 * threaded-comments experiment config says so. One instance is created lazily by getInstance under
 * the class lock, inside the singleton scopes, and the constructor does the registration.
 */
package com.facebook.feed.threadedcomments.uri;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.feed.threadedcomments.gating.ThreadedCommentsExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Register URI Handlers
 */
@Singleton
public class CommentUriIntentBuilder extends UriIntentBuilder {
  private final ThreadedCommentsExperimentController experimentController;

  /**
   * Set by getInstance under the class lock; stays null until a call passes a non-null injector.
   */
  private static CommentUriIntentBuilder instance;

  private static CommentUriIntentBuilder createInstance(InjectorLike injector) {
    return new CommentUriIntentBuilder(
        ThreadedCommentsExperimentController.getInstance(injector));
  }

  /**
   * With a null injector and no instance yet, this returns null. The nested finally blocks restore
   * the singleton scope and the scope set even if creation throws; instance then stays null and a
   * later call retries.
   */
  public static CommentUriIntentBuilder getInstance(@Nullable InjectorLike injector) {
    synchronized (CommentUriIntentBuilder.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte oldScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
    }
    return instance;
  }

  /**
   * The two %s slots in the link template are filled with comment_id and feedback_id, giving a
   * pattern with {comment_id} and {feedback_id} placeholders.
   */
  @Inject
  public CommentUriIntentBuilder(ThreadedCommentsExperimentController experimentController) {
    this.experimentController = experimentController;

    // Registers URI handling for singleton comment
    registerUri(
        StringLocaleUtil.format(
            FBLinks.build("comment/{%s}?feedback={%s}"),
            new Object[]{"comment_id", "feedback_id"}),
        FragmentChromeActivity.class,
        FragmentConstants.commentPermalinkFragmentType);
  }

  @Override
  protected boolean isEnabled() {
    // The config is fetched on every call, not cached here.
    ThreadedCommentsExperimentController experimentController = this.experimentController;

    // Only allow URI navigation if threaded comments is enabled
    return experimentController.getConfig().isEnabled();
  }
}
