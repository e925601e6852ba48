package com.facebook.fbui.widget.text.caps;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import com.facebook.inject.InjectorLike;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Shows a text in capitals, in the locale of the view's resources. The text itself is left as it
 * is; only what is drawn changes.
 */
public class AllCapsTransformationMethod implements TransformationMethod {

  @Inject
  public AllCapsTransformationMethod() {
  }

  public static AllCapsTransformationMethod getInstance(InjectorLike injector) {
    return new AllCapsTransformationMethod();
  }

  @Override
  public CharSequence getTransformation(CharSequence source, View view) {
    if (source == null) {
      return null;
    }
    Locale locale = view != null
        ? view.getResources().getConfiguration().locale
        : Locale.getDefault();
    return source.toString().toUpperCase(locale);
  }

  @Override
  public void onFocusChanged(
      View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
  }
}
