package com.facebook.common.uri;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.inject.FbInjector;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * Maps links to screens. A subclass registers URI templates, each with the activity that opens
 * it, and optionally the fragment type that activity shows and extras to add. In a template,
 * "{name}" matches one part of a link and becomes the string extra "name"; "{#name}" matches a
 * number and becomes the long extra "name". The target is an activity class, or a binding
 * annotation that qualifies the ComponentName of the activity (for example FragmentChromeActivity).
 */
public abstract class UriIntentBuilder {
  /** The extra that names the fragment type a fragment-hosting activity shows. */
  public static final String EXTRA_TARGET_FRAGMENT = "target_fragment";

  private static final Pattern PLACEHOLDER = Pattern.compile("\\{(#?)([^}]+)\\}");

  private final List<UriMapping> mMappings = new CopyOnWriteArrayList<UriMapping>();

  /**
   * False turns all of this builder's links off (for example behind a gatekeeper).
   */
  protected boolean isEnabled() {
    return true;
  }

  protected void registerUri(String template, Class<?> target) {
    registerUri(template, target, -1, null);
  }

  protected void registerUri(String template, Class<?> target, int fragmentType) {
    registerUri(template, target, fragmentType, null);
  }

  protected void registerUri(
      String template, Class<?> target, int fragmentType, @Nullable Bundle extras) {
    mMappings.add(new UriMapping(template, target, fragmentType, extras));
  }

  /**
   * The intent for the first registered template that the link matches, or null.
   */
  @Nullable
  public Intent getIntentForUri(Context context, String uri) {
    if (uri == null || !isEnabled()) {
      return null;
    }
    for (UriMapping mapping : mMappings) {
      Intent intent = mapping.toIntent(context, uri);
      if (intent != null) {
        return intent;
      }
    }
    return null;
  }

  private static final class UriMapping {
    private final Pattern mPattern;
    private final List<String> mNames = new ArrayList<String>();
    private final List<Boolean> mNumeric = new ArrayList<Boolean>();
    private final Class<?> mTarget;
    private final int mFragmentType;
    @Nullable private final Bundle mExtras;

    UriMapping(String template, Class<?> target, int fragmentType, @Nullable Bundle extras) {
      StringBuilder regex = new StringBuilder("^");
      Matcher matcher = PLACEHOLDER.matcher(template);
      int last = 0;
      while (matcher.find()) {
        regex.append(Pattern.quote(template.substring(last, matcher.start())));
        boolean numeric = matcher.group(1).length() > 0;
        regex.append(numeric ? "(-?[0-9]+)" : "([^/?&#]+)");
        mNames.add(matcher.group(2));
        mNumeric.add(numeric);
        last = matcher.end();
      }
      String rest = template.substring(last);
      boolean hasQuery = template.contains("?");
      // A link may leave out the template's trailing slash.
      regex.append(Pattern.quote(
          !hasQuery && rest.endsWith("/") ? rest.substring(0, rest.length() - 1) : rest));
      // A link may carry more query parameters than the template names.
      regex.append(hasQuery ? "(?:&.*)?$" : "/?(?:\\?.*)?$");
      this.mPattern = Pattern.compile(regex.toString());
      this.mTarget = target;
      this.mFragmentType = fragmentType;
      this.mExtras = extras;
    }

    @Nullable
    Intent toIntent(Context context, String uri) {
      Matcher matcher = mPattern.matcher(uri);
      if (!matcher.matches()) {
        return null;
      }
      Intent intent = new Intent();
      ComponentName component = resolveComponent(context);
      if (component == null) {
        return null;
      }
      intent.setComponent(component);
      if (mExtras != null) {
        intent.putExtras(mExtras);
      }
      for (int i = 0; i < mNames.size(); i++) {
        String value = decode(matcher.group(i + 1));
        if (mNumeric.get(i)) {
          try {
            intent.putExtra(mNames.get(i), Long.parseLong(value));
          } catch (NumberFormatException e) {
            return null;
          }
        } else {
          intent.putExtra(mNames.get(i), value);
        }
      }
      if (mFragmentType != -1) {
        intent.putExtra(EXTRA_TARGET_FRAGMENT, mFragmentType);
      }
      return intent;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private ComponentName resolveComponent(Context context) {
      if (mTarget.isAnnotation()) {
        return FbInjector.get(context)
            .getInstanceWithAnnotation(ComponentName.class, (Class<? extends Annotation>) mTarget);
      }
      return new ComponentName(context, mTarget);
    }

    private static String decode(String value) {
      return android.net.Uri.decode(value);
    }
  }
}
