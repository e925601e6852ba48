/*
 * Header view showing the like button and the likers sentence for one feedback object. It stays
 * hidden until it is bound with non-null feedback. Each bind refreshes the button's enabled and
 * selected state, pops the like icon when the viewer has just liked, and rebuilds the likers text
 * from the sentence that fits the viewer's like state. linkifyUtil is filled in from the context's
 * injector during construction, before the layout is inflated.
 */
package com.facebook.feedback.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.ui.animation.LikeIconPopAnimationHelper;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.FbInjector;
import com.facebook.resources.TextViewUtils;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.facebook.widget.CustomLinearLayout;

import javax.inject.Inject;

public class FeedbackHeaderView extends CustomLinearLayout implements Bindable {
    /**
     * Last bound non-null feedback, kept so the next bind can compare like state against it.
     */
    GraphQLFeedback feedback;
    @Inject
    LinkifyUtil linkifyUtil;
    FeedbackHeaderView$Listener listener;
    private ImageButton likeButton;
    private TextView likersText;
    private View.OnClickListener likeClickListener;
    private View.OnClickListener likersClickListener;

    public FeedbackHeaderView(Context context) {
        this(context, null);
    }

    public FeedbackHeaderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FeedbackHeaderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        FeedbackHeaderView.injectMe(this);
        setContentView(R.layout.feedback_header_layout);
        this.likeButton = (ImageButton) getView(R.id.feedback_header_like_button);
        this.likersText = (TextView) getView(R.id.feedback_header_likers_text);
        this.likeClickListener = new FeedbackHeaderView$1(this);
        this.likersClickListener = new FeedbackHeaderView$2(this);
        // Hidden until a bind supplies non-null feedback.
        setVisibility(View.GONE);
    }

    public void setListener(FeedbackHeaderView$Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void bind(Object value) {
        setFeedback((GraphQLFeedback) value);
    }

    private void setFeedback(GraphQLFeedback graphQLFeedback) {
        // Null only hides the view. The previous feedback stays stored, so a later bind still
        // compares against it.
        if (graphQLFeedback == null) {
            setVisibility(View.GONE);
            return;
        }
        // Must run before the field is overwritten, since it compares against the previously bound
        // feedback.
        animateLikeIfNeeded(graphQLFeedback, this.feedback);
        this.feedback = graphQLFeedback;
        this.likeButton.setEnabled(this.feedback.getCanViewerLike());
        this.likeButton.setSelected(this.feedback.getDoesViewerLike());
        // The like listener is attached only when liking is allowed; otherwise the button is also
        // disabled.
        if (this.feedback.getCanViewerLike()) {
            this.likeButton.setOnClickListener(this.likeClickListener);
        }
        updateLikersText();
        setVisibility(View.VISIBLE);
    }

    // Pops the like icon when the feedback has just become liked.
    private void animateLikeIfNeeded(GraphQLFeedback newFeedback, GraphQLFeedback oldFeedback) {
        Object shouldAnimate = 1;
        // Example: old liked false and new liked true gives a pop. The first bind (old null), an
        // unlike, or a rebind that was already liked gives none.
        if (oldFeedback == null || !newFeedback.getDoesViewerLike() || oldFeedback.getDoesViewerLike()) {
            shouldAnimate = null;
        }
        if (shouldAnimate != null) {
            LikeIconPopAnimationHelper.playPopAnimation(this.likeButton);
        }
    }

    private void updateLikersText() {
        GraphQLTextWithEntities viewerLikesSentence;
        // If liked, this uses the viewer-likes sentence, or else the general like sentence. If not
        // liked, it uses the viewer-does-not-like sentence. When the chosen sentence is missing,
        // the first-to-like string is shown with no background.
        if (this.feedback.getDoesViewerLike() && this.feedback.getViewerLikesSentence() != null) {
            viewerLikesSentence = this.feedback.getViewerLikesSentence();
        } else if (this.feedback.getDoesViewerLike() || this.feedback.getViewerDoesNotLikeSentence() == null) {
            if (!this.feedback.getDoesViewerLike() || this.feedback.getLikeSentence() == null) {
                this.likersText.setText(getResources().getString(R.string.ufiservices_first_to_like));
                // Resource 0 removes any background previously set on the text.
                this.likersText.setBackgroundResource(0);
                return;
            }
            viewerLikesSentence = this.feedback.getLikeSentence();
        } else {
            viewerLikesSentence = this.feedback.getViewerDoesNotLikeSentence();
        }
        if (viewerLikesSentence != null) {
            Spannable spannable = this.linkifyUtil.linkifyEntitiesDefault(viewerLikesSentence, null);
            // With no aggregated ranges, the text's own links handle taps. With ranges, the whole
            // header becomes one clickable target with a pressed background and a trailing arrow.
            if (viewerLikesSentence.getAggregatedRanges() == null || viewerLikesSentence.getAggregatedRanges().size() == 0) {
                this.likersText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                setOnClickListener(this.likersClickListener);
                setBackgroundResource(R.drawable.ufiservices_generic_press_state_background_rounded);
                addArrowDrawable();
            }
            this.likersText.setText(spannable);
        }
    }

    private void addArrowDrawable() {
        Drawable drawable = getResources().getDrawable(R.drawable.arrow_right);
        // setAutoMirrored exists only from API 19, so older devices get the arrow unmirrored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            drawable.setAutoMirrored(true);
        }
        TextViewUtils.setCompoundDrawablesRelative(this.likersText, null, drawable);
    }

    /**
     * Fills linkifyUtil from the injector for the view's own context; init calls this before
     * setContentView.
     */
    private static <T extends View> void injectMe(T t) {
        FeedbackHeaderView.inject((Object) t, t.getContext());
    }

    private static void inject(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((FeedbackHeaderView) instance).linkifyUtil = LinkifyUtil.getInstance(injector);
    }
}
