/*
 * Shortens strings with a trailing ellipsis so they fit a width of 250 dp. getInstance builds one
 * shared instance lazily inside the singleton scope, or the injected constructor builds one
 * directly. truncate turns the width into pixels for the held context and passes it to ellipsize.
 */
package com.facebook.orca.notify;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;

import com.facebook.common.util.SizeUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationTruncator {
  /**
   * Volatile, so the unlocked first check in getInstance sees a fully built instance.
   */
  private static volatile NotificationTruncator sInstance;

  private final Context context;
  private final TextPaint textPaint;

  private static NotificationTruncator createInstance(InjectorLike injector) {
    return new NotificationTruncator(injector.getInstance(Context.class));
  }

  @Inject
  public NotificationTruncator(Context context) {
    this.context = context;
    this.textPaint = new TextPaint();
  }

  public static NotificationTruncator getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (NotificationTruncator.class) {
        // Checked again under the lock so that racing threads build only one instance. With a null
        // injector nothing is built, and the current value, which may still be null, is returned.
        if (sInstance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.getScope();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              sInstance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return sInstance;
  }

  public final String truncate(String string) {
    int maxWidth = SizeUtil.dpToPx(context, 250.0F);
    return ellipsize(string, maxWidth);
  }

  private String ellipsize(String string, int maxWidth) {
    // Null is returned unchanged. Otherwise the text is measured with the default-constructed
    // textPaint, and anything past maxWidth is cut off and replaced by an ellipsis.
    return string != null ?
        TextUtils.ellipsize(string, textPaint, maxWidth, TextUtils.TruncateAt.END).toString() :
        string;
  }
}
