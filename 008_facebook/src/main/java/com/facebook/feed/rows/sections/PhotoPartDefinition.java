/*
 * Turns photo props into a Drawee controller and manages it on a DraweeView over the row
 * lifecycle. prepare builds the controller from the injected builder. It sets the caller context
 * and an image request that FeedImageLoader derives from the media and image type. bind sets that
 * controller on the view, and unbind sets the view's controller to null. The only state is the
 * injected builder and loader, which every call on this instance shares.
 */
package com.facebook.feed.rows.sections;

import android.view.View;

import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.inject.InjectorLike;
import com.facebook.multirow.api.AnyEnvironment;
import com.facebook.multirow.api.FlatPartDefinition;

import javax.inject.Inject;

public class PhotoPartDefinition<E extends AnyEnvironment> extends FlatPartDefinition {
    private final FeedImageLoader feedImageLoader;
    private final FbDraweeControllerBuilder controllerBuilder;

    private static PhotoPartDefinition createInstance(InjectorLike injectorLike) {
        return new PhotoPartDefinition(FbDraweeControllerBuilder.getInstance(injectorLike), FeedImageLoader.getInstance(injectorLike));
    }

    /**
     * The controller built here comes back to bind as state, so bind only attaches it and builds no
     * image request.
     */
    public final Object prepare(Object props, AnyEnvironment anyEnvironment) {
        // Props must be a PhotoPartDefinition$PhotoProps; any other type throws ClassCastException
        // here.
        PhotoPartDefinition$PhotoProps photoProps = (PhotoPartDefinition$PhotoProps) props;
        return buildController(photoProps);
    }

    public final void unbind(Object props, View view) {
        // Setting the controller to null detaches the one attached in bind, so the view holds none
        // until it is bound again.
        clearController((DraweeView) view);
    }

    public final void bind(Object props, Object state, View view) {
        // State must be the DraweeController returned by prepare and the view a DraweeView, or the
        // casts throw ClassCastException.
        attachController((DraweeController) state, (DraweeView) view);
    }

    /**
     * Creates a new instance on every call; nothing is cached here, unlike the context-scoped
     * getInstance of SeeTranslationPartDefinition.
     */
    public static PhotoPartDefinition getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public PhotoPartDefinition(FbDraweeControllerBuilder fbDraweeControllerBuilder, FeedImageLoader feedImageLoader) {
        this.feedImageLoader = feedImageLoader;
        this.controllerBuilder = fbDraweeControllerBuilder;
    }

    private DraweeController buildController(PhotoPartDefinition$PhotoProps photoProps) {
        // Both the caller context and the image request are set on the builder before build, so
        // the controller carries the values of this one props object.
        return this.controllerBuilder.setCallerContext(photoProps.callerContext).setImageRequest(this.feedImageLoader.getImageParams(photoProps.media, photoProps.imageType)).build();
    }

    private static void attachController(DraweeController draweeController, DraweeView draweeView) {
        draweeView.setController(draweeController);
    }

    private static void clearController(DraweeView draweeView) {
        draweeView.setController(null);
    }
}
