/*
 * Renders Moments invite attachments inside a message thread. SimpleStyleRenderer first asks for a
 * view holder, which this class inflates from orca_message_item_moments_invite. It then asks to
 * bind an XMA to that holder, and binding hands the XMA to the MomentsInviteView held by the
 * holder. Instances come from the injector, directly or through a Lazy wrapper.
 */
package com.facebook.messaging.momentsinvite.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$XMA;
import com.facebook.messaging.xma.SimpleStyleRenderer;
import com.facebook.messaging.xma.SimpleStyleRenderer$ViewHolder;

import javax.inject.Inject;

public class MomentsInviteStyleRenderer extends SimpleStyleRenderer {


    public static MomentsInviteStyleRenderer fromInjector(InjectorLike injector) {
        return _UL_fromInjector(injector);
    }

    public static Lazy<MomentsInviteStyleRenderer> lazyFromInjector(InjectorLike injector) {
        return new Lazy_MomentsInviteStyleRenderer__com_facebook_messaging_momentsinvite_ui_MomentsInviteStyleRenderer__INJECTED_BY_TemplateInjector(injector);
    }

    private static MomentsInviteStyleRenderer _UL_fromInjector(InjectorLike injector) {
        return new MomentsInviteStyleRenderer(
                injector.getInstance(Context.class)
        );
    }

    /**
     * Used only to obtain a LayoutInflater; assigned once in the constructor.
     */
    private Context context;

    @Inject
    public MomentsInviteStyleRenderer(Context context) {
        this.context = context;
    }

    @Override
    protected final SimpleStyleRenderer$ViewHolder createViewHolder(ViewGroup parent) {
        return createMomentsInviteViewHolder(parent);
    }

    private MomentsInviteStyleRenderer.ViewHolder createMomentsInviteViewHolder(ViewGroup parent) {
        // With attachToRoot false, the view takes its layout params from parent but is returned
        // without being added to it.
        View root = LayoutInflater.from(context).inflate(
                R.layout.orca_message_item_moments_invite,
                parent,
                false
        );

        return new MomentsInviteStyleRenderer.ViewHolder(root);
    }

    @Override
    protected final void bindViewHolder(SimpleStyleRenderer$ViewHolder holder, ThreadQueriesInterfaces$XMA xma) {
        // The cast holds because createViewHolder only returns this class's ViewHolder. A holder built
        // elsewhere would throw ClassCastException.
        bindModel((MomentsInviteStyleRenderer.ViewHolder) holder, xma);
    }

    /**
     * Static because binding needs only the holder's view, not any renderer state.
     */
    private static void bindModel(MomentsInviteStyleRenderer.ViewHolder holder, ThreadQueriesInterfaces$XMA xma) {
        holder.messageView.setModelFromXMA(xma);
    }

    /**
     * Looks up the MomentsInviteView once per holder so that each bind skips the search. The
     * layout must contain message_moments_invite as a MomentsInviteView, or the cast throws.
     */
    public static class ViewHolder extends SimpleStyleRenderer$ViewHolder {
        public final MomentsInviteView messageView;

        public ViewHolder(View view) {
            super(view);
            messageView = (MomentsInviteView) getView(R.id.message_moments_invite);
        }
    }
}
