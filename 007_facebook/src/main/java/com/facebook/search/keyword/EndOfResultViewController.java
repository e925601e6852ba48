/*
 * Builds and holds the footer text view shown once keyword results run out. The constructor styles
 * a centered BetterTextView with the end-of-result string and the meta text appearance; callers
 * fetch it with getFooterView and drop the reference with clearFooterView.
 */
package com.facebook.search.keyword;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

public class EndOfResultViewController {
  private final Context context;
  /**
   * Not final because clearFooterView sets it to null; getFooterView returns null after that.
   */
  private BetterTextView footerView;

  private static EndOfResultViewController createInstance(InjectorLike injectorLike) {
    return new EndOfResultViewController(injectorLike.getInstance(Context.class));
  }

  @Inject
  public EndOfResultViewController(Context context) {
    this.context = context;
    this.footerView = new BetterTextView(this.context);
    this.footerView.setText(R.string.end_of_result_footer_text);
    // The padding is 40 raw pixels above and below.
    this.footerView.setVisibility(View.VISIBLE);
    this.footerView.setGravity(Gravity.CENTER);
    this.footerView.setTextAppearance(context, R.style.TextAppearance_FBUi_Cell_Meta);
    this.footerView.setPadding(0, 40, 0, 40);
  }

  /**
   * Each call builds a new controller with its own footer view; no instance is cached.
   */
  public static EndOfResultViewController getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  public final BetterTextView getFooterView() {
    return this.footerView;
  }

  public final void clearFooterView() {
    this.footerView = null;
  }
}
