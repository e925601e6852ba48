/*
 * Builds one centered footer text view when the controller is created and hands it out until it is
 * cleared. getInstance makes a fresh controller, and so a fresh view, on every call.
 */
package com.facebook.search.results.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

public class EndOfResultViewController {
    private BetterTextView footerView;
    private final Context context;

    @Inject
    public EndOfResultViewController(Context context) {
        this.context = context;

        this.footerView = new BetterTextView(this.context);
        this.footerView.setText(R.string.end_of_result_footer_text);
        this.footerView.setVisibility(View.VISIBLE);
        this.footerView.setGravity(Gravity.CENTER);
        this.footerView.setTextAppearance(context, R.style.TextAppearance_FBUi_Cell_Meta);
        // setPadding takes pixels, so the 40 above and below do not scale with screen density.
        this.footerView.setPadding(0, 40, 0, 40);
    }

    public static EndOfResultViewController getInstance(InjectorLike injector) {
        return new EndOfResultViewController(injector.getInstance(Context.class));
    }

    public final BetterTextView getFooterView() {
        return this.footerView;
    }

    public final void clearFooterView() {
        // After this, getFooterView returns null for the rest of this controller's life.
        this.footerView = null;
    }
}
