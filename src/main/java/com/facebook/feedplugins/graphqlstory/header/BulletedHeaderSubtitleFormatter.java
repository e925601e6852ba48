package com.facebook.feedplugins.graphqlstory.header;

import android.content.Context;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Joins the parts of a story's info line with bullets: the time, the app it was posted with
 * ("via ...") and the place it was posted near ("near ..."), leaving out the parts the story hides
 * or lacks. The full subtitle is cached on the story; clear it with setCachedSubtitle(null) to
 * format it again, for example once a relative time has aged. The fallback is the time alone.
 */
@Singleton
public class BulletedHeaderSubtitleFormatter implements HeaderSubtitleFormatter {
  private static BulletedHeaderSubtitleFormatter instance;

  private final Context context;

  @Inject
  public BulletedHeaderSubtitleFormatter(Context context) {
    this.context = context;
  }

  @Override
  public CharSequence formatSubtitle(GraphQLStory story, String timestamp) {
    CharSequence cached = story.getCachedSubtitle();
    if (cached != null) {
      return cached;
    }
    String via = null;
    if (story.getApplication() != null && !story.shouldHideVia()
        && !Strings.isNullOrEmpty(story.getApplication().name)) {
      via = context.getString(R.string.feed_story_info_via, story.getApplication().name);
    }
    String near = null;
    if (story.getImplicitPlace() != null && !story.hidesImplicitPlace()
        && !Strings.isNullOrEmpty(story.getImplicitPlace().getName())) {
      near = context.getString(R.string.feed_story_info_near, story.getImplicitPlace().getName());
    }
    String subtitle = Joiner.on(context.getString(R.string.feed_subtitle_bullet_with_spaces))
        .skipNulls()
        .join(Strings.emptyToNull(timestamp), via, near);
    story.setCachedSubtitle(subtitle);
    return subtitle;
  }

  @Override
  public CharSequence formatFallbackSubtitle(GraphQLStory story, String timestamp) {
    return Strings.nullToEmpty(timestamp);
  }

  private static BulletedHeaderSubtitleFormatter createInstance(InjectorLike injector) {
    return new BulletedHeaderSubtitleFormatter(injector.getInstance(Context.class));
  }

  public static BulletedHeaderSubtitleFormatter getInstance(@Nullable InjectorLike injector) {
    synchronized (BulletedHeaderSubtitleFormatter.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            SingletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }
    return instance;
  }
}
