/*
 * An EditText that, when built with XML attributes, gets an AnalyticsTextWatcher from the
 * context's FbInjector and attaches it as a text listener. It then sets the hint again from the
 * android:hint string resource. Injection has to run before addTextChangedListener, because the
 * watcher field stays null until then.
 */
package com.facebook.resources.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.facebook.R;
import com.facebook.analytics.AnalyticsTextWatcher;
import com.facebook.inject.FbInjector;

import javax.inject.Inject;

public class FbEditText extends EditText {

  @Inject
  AnalyticsTextWatcher interactionListenerDispatcher;

  /**
   * This constructor skips init, so no analytics watcher is attached and the hint handling below
   * never runs.
   */
  public FbEditText(Context context) {
    super(context);
  }
  
  public FbEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public FbEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }
  
  private void init(Context context, AttributeSet attrs) {
    injectDependencies(this);
    addTextChangedListener(interactionListenerDispatcher);
    
    TypedArray typedArray =
      context.obtainStyledAttributes(attrs, R.styleable.FbEditText);
    // A result of 0 means the hint attribute is absent or is not a resource reference, so the hint
    // EditText already set stays in place.
    int resId = typedArray.getResourceId(R.styleable.FbEditText_android_hint, 0);
    typedArray.recycle();

    if (resId != 0) {
      CharSequence text = context.getText(resId);
      setHint(text);
    }
  }
  
  private static <T extends View> void injectDependencies(T view) {
    injectMembers(view, view.getContext());
  }

  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    // The cast holds because init, the only caller of injectDependencies, always passes this
    // FbEditText.
    FbEditText typedInstance = ((FbEditText) instance);
    typedInstance.interactionListenerDispatcher = injector.getInstance(AnalyticsTextWatcher.class);
  }
}
