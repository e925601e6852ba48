/*
 * Gives each context one shared controller that holds a zoomable-image listener for gallery
 * components. getInstance resolves the current context from the injector and looks up the
 * controller in that context's property bag under a static key. When the context has no bag, it
 * uses a static field instead, and it creates the controller on first lookup.
 * setZoomableImageViewListener must run before getZoomableImageViewListener, because both methods
 * reject null.
 */
package com.facebook.photos.mediagallery.widget;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.widget.images.zoomableimageview.ZoomableImageViewListener;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;

@ContextScoped
public class MediaGalleryChromeController {
    /**
     * Created lazily and used both as the property-bag key and as the lock for lookup and
     * creation; volatile lets the double-checked creation publish it to other threads.
     */
    private static volatile Object scopeKey;
    private static MediaGalleryChromeController instance;

    private ZoomableImageViewListener zoomableImageViewListener;

    public void setZoomableImageViewListener(ZoomableImageViewListener zoomableImageViewListener) {
        // checkNotNull throws on null, so a null argument fails rather than clearing the listener.
        this.zoomableImageViewListener = Preconditions.checkNotNull(zoomableImageViewListener);
    }

    @Inject
    public MediaGalleryChromeController() {
    }

    @Nullable
    public ZoomableImageViewListener getZoomableImageViewListener() {
        // Throws NullPointerException if called before a listener has been set.
        return Preconditions.checkNotNull(this.zoomableImageViewListener);
    }

    /**
     * Returns the controller bound to the current context, creating it on first use.
     * Outside a property bag the controller is kept in a static field.
     */
    public static MediaGalleryChromeController getInstance(InjectorLike injector) {
        if (scopeKey == null) {
            synchronized (MediaGalleryChromeController.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is kept so that the finally block restores it even when provisioning
        // throws.
        byte oldScope = scopeSet.enterScope((byte) 8);
        try {
            Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            PropertyBag propertyBag = injector.getInstance(ContextScope.class).getPropertyBag(context);
            // Holding the key's lock makes the check and the creation one step, so concurrent
            // callers in the same context get the same controller.
            synchronized (scopeKey) {
                MediaGalleryChromeController mediaGalleryChromeController;
                if (propertyBag != null) {
                    mediaGalleryChromeController = (MediaGalleryChromeController) propertyBag.getProperty(scopeKey);
                } else {
                    mediaGalleryChromeController = instance;
                }
                if (mediaGalleryChromeController == null) {
                    mediaGalleryChromeController = createController(injector);
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, mediaGalleryChromeController);
                    } else {
                        instance = mediaGalleryChromeController;
                    }
                }
                return mediaGalleryChromeController;
            }
        } finally {
            scopeSet.exitScope(oldScope);
        }
    }

    private static MediaGalleryChromeController createController(InjectorLike injector) {
        return new MediaGalleryChromeController();
    }
}
