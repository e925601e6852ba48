/*
 * Shows a typeahead error as an image, an optional title, a message and a button whose contents
 * depend on the error type, and reports button taps to a listener along with the current type.
 * Three static maps supply the per-type resource ids. setErrorType refreshes the child views only
 * when the type actually changes, and the listener can be attached at any time because it is read
 * at click time.
 */
package com.facebook.search.suggestions;

import static com.facebook.search.suggestions.TypeaheadErrorView$TypeaheadErrorType.NETWORK_ERROR;
import static com.facebook.search.suggestions.TypeaheadErrorView$TypeaheadErrorType.TIMEOUT;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.resources.ui.FbButton;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

public class TypeaheadErrorView extends CustomLinearLayout {

    /**
     * These maps hold entries only for TIMEOUT and NETWORK_ERROR. Any type passed to setErrorType
     * needs an entry in all three maps, because updateViews unboxes the looked-up ids.
     */
    private static final ImmutableMap<TypeaheadErrorView$TypeaheadErrorType, Integer> messageResIds =
        ImmutableMap.of(
            TIMEOUT, R.string.typeahead_error_message_time_out,
            NETWORK_ERROR, R.string.typeahead_error_message_network_error
        );

    private static final ImmutableMap<TypeaheadErrorView$TypeaheadErrorType, Integer> imageResIds =
        ImmutableMap.of(
            TIMEOUT, R.drawable.typeahead_error_time_out_clock,
            NETWORK_ERROR, R.drawable.typeahead_error_network_error
        );

    private static final ImmutableMap<TypeaheadErrorView$TypeaheadErrorType, Integer> buttonTextResIds =
        ImmutableMap.of(
            TIMEOUT, R.string.generic_retry,
            NETWORK_ERROR, R.string.typeahead_error_view_settings
        );

    private ImageView imageView;
    private FbTextView titleView;
    private FbTextView messageView;
    private FbButton retryButton;
    /**
     * This is null until the first setErrorType call, so a click before then reports null to the
     * listener.
     */
    TypeaheadErrorView$TypeaheadErrorType errorType;

    TypeaheadErrorView$OnTypeaheadRetryClickListener retryClickListener;

    public TypeaheadErrorView(Context context) {
        super(context);
        initViews();
    }

    public TypeaheadErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    protected TypeaheadErrorView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void setOnTypeaheadRetryClickListener(TypeaheadErrorView$OnTypeaheadRetryClickListener s) {
        retryClickListener = s;
    }

    public void setErrorType(TypeaheadErrorView$TypeaheadErrorType errorType) {
        // The comparison is by identity, so setting the current type again skips the refresh.
        // Since the field starts as null, the first non-null type always triggers updateViews.
        if (this.errorType != errorType) {
            this.errorType = errorType;
            updateViews();
        }
    }

    private void initViews() {
        // The layout must be inflated before the getView lookups below can find the child views.
        setContentView(R.layout.typeahead_search_error_view);

        setOrientation(LinearLayout.VERTICAL);

        imageView = (ImageView) getView(R.id.error_image);
        titleView = (FbTextView) getView(R.id.error_title);
        messageView = (FbTextView) getView(R.id.error_message);
        retryButton = (FbButton) getView(R.id.error_retry_button);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so it may be set or replaced after
                // construction. The click does nothing while it is null.
                if (retryClickListener != null) {
                    retryClickListener.onRetryClick(errorType);
                }
            }
        });
    }

    private void updateViews() {

        // A timeout hides the title, while every other type shows it.
        if (errorType.equals(TIMEOUT)) {
            titleView.setVisibility(View.GONE);
        } else  {
            titleView.setVisibility(View.VISIBLE);
        }

        imageView.setImageResource(imageResIds.get(errorType));
        messageView.setText(messageResIds.get(errorType));
        retryButton.setText(buttonTextResIds.get(errorType));
    }
}
