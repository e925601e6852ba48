/*
 * Renders commerce attachments in a message thread as a CommerceBubbleView. The base renderer asks
 * createViewHolder for a holder wrapping a new view, then calls bindViewHolder for each
 * attachment. Binding turns the attachment's target into commerce data and passes its model to the
 * view. The holder passed to binding must be the subclass built here, because binding casts to it.
 * Every view is created with the Context stored at construction.
 */
package com.facebook.messaging.commerceui.views.xma;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.commerce.model.retail.CommerceData;
import com.facebook.messaging.commerceui.views.CommerceBubbleView;
import com.facebook.messaging.graphql.threads.StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel;
import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$XMA;
import com.facebook.messaging.xma.SimpleStyleRenderer;
import com.facebook.messaging.xma.SimpleStyleRenderer$ViewHolder;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class CommerceBubbleStyleRenderer extends SimpleStyleRenderer<SimpleStyleRenderer$ViewHolder> {
    /**
     * Passed to every CommerceBubbleView that newViewHolder creates.
     */
    private Context context;

    /**
     * Keeps the view already typed as CommerceBubbleView, so binding can call setModel directly.
     */
    public static class ViewHolder extends SimpleStyleRenderer$ViewHolder {
        public CommerceBubbleView view;

        ViewHolder(View view) {
            super(view);
            // Only newViewHolder calls this constructor, always with a CommerceBubbleView, so this
            // cast holds for holders made here.
            this.view = (CommerceBubbleView) view;
        }
    }

    @Inject
    public CommerceBubbleStyleRenderer(Context context) {
        this.context = context;
    }

    @Override
    protected final void bindViewHolder(SimpleStyleRenderer$ViewHolder viewHolder, ThreadQueriesInterfaces$XMA xma) {
        // checkNotNull throws NullPointerException at the first null link, so a missing
        // attachment, story or target fails here before the view is touched.
        Preconditions.checkNotNull(xma);
        Preconditions.checkNotNull(xma.getStoryAttachment());
        // Both casts below assume the holder came from createViewHolder and the target is the concrete
        // fragment model. Otherwise they throw ClassCastException.
        Preconditions.checkNotNull(xma.getStoryAttachment().getTarget());
        ((ViewHolder) viewHolder).view.setModel(CommerceData.of((StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) xma.getStoryAttachment().getTarget()).getModel());
    }

    @Override
    protected final SimpleStyleRenderer$ViewHolder createViewHolder(ViewGroup parent) {
        // The parent is not used. The view is built from the stored Context rather than inflated
        // into the parent.
        return newViewHolder();
    }

    private ViewHolder newViewHolder() {
        return new ViewHolder(new CommerceBubbleView(this.context));
    }

    private static CommerceBubbleStyleRenderer createInstance(InjectorLike injectorLike) {
        // Each getInstance call builds a new renderer with the injector's Context.
        return new CommerceBubbleStyleRenderer((Context) injectorLike.getInstance(Context.class));
    }

    public static CommerceBubbleStyleRenderer getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Lazy<CommerceBubbleStyleRenderer> getLazy(InjectorLike injectorLike) {
        // The wrapper creates the renderer only on its first get().
        return new Lazy_CommerceBubbleStyleRenderer__com_facebook_messaging_commerceui_views_xma_CommerceBubbleStyleRenderer__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
