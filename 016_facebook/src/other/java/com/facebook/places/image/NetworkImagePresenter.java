package com.facebook.places.image;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.places.future.SimpleExecutor;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.UrlImageFetchParams;
import com.facebook.ui.images.fetch.UrlImageFetcher;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

import javax.inject.Inject;

/**
 * A wrapper around loading images with UrlImageFetcher.
 * Has a simple version of cross fading between the placeholder and the loaded image.
 */
@Deprecated
public class NetworkImagePresenter {
    private UrlImageFetcher imageFetcher;
    private SimpleExecutor executor;
    /**
     * Views with a fetch in flight. A view leaves this set when its fetch succeeds or when
     * cancelPendingLoad cancels its stored future.
     */
    private Set<ImageView> loadingViews = Sets.newHashSet();

    boolean crossFadeEnabled = false;
    /**
     * Zero means a failed load shows the placeholder resource instead.
     */
    int errorResId = 0;
    int placeholderResId = 0;

    private static NetworkImagePresenter newInstance(InjectorLike injector) {
        return new NetworkImagePresenter(UrlImageFetcher.getInstance(injector), SimpleExecutor.getInstance(injector));
    }

    public static NetworkImagePresenter getInstance(InjectorLike injector) {
        return newInstance(injector);
    }

    @Inject
    public NetworkImagePresenter(
              UrlImageFetcher imageFetcher
            , SimpleExecutor executor) {
        this.imageFetcher = imageFetcher;
        this.executor = executor;
    }

    public void setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    public void setCrossFadeEnabled(boolean crossFadeEnabled) {
        this.crossFadeEnabled = crossFadeEnabled;
    }

    /**
     * A null url shows the placeholder, or no image when none is set. It also clears the stored
     * params, so the next non-null url always fetches.
     */
    public void loadUrl(ImageView view, String url) {
        if (url == null) {
            cancelPendingLoad(view);
            if (placeholderResId == 0) {
                view.setImageDrawable(null);
            } else {
                view.setImageResource(placeholderResId);
            }
            //Make sure that if we loaded an image before that it doesn't treat this null as the same
            // as the last image we used
            view.setTag(R.id.network_image_presenter_params_tag, null);
        } else {
            FetchImageParams params = FetchImageParams
                    .newBuilder(Uri.parse(url))
                    .setFlag(true)
                    .build();
            loadImage(view, params);
        }
    }

    /**
     * Cancels any earlier fetch for the view first, so the view's tag holds only the newest
     * request's future. The failure path relies on that tag.
     */
    public void loadImage(final ImageView view, final FetchImageParams params) {
        cancelPendingLoad(view);

        // Params of the last image that finished loading; only onSuccess stores them.
        FetchImageParams lastParams = (FetchImageParams) view.getTag(R.id.network_image_presenter_params_tag);

        //Don't load the same image twice
        if (lastParams != null && lastParams.matches(params)) {
            return;
        }

        //Clear out the old image
        view.setImageDrawable(getPlaceholderDrawable(view.getContext()));
        // Cleared before fetching, so a failed or cancelled load is never taken as already loaded.
        view.setTag(R.id.network_image_presenter_params_tag, null);

        final UrlImageFetchParams urlImageFetchParams = new UrlImageFetchParams(params);
        loadingViews.add(view);
        final ListenableFuture<Drawable> future =
                imageFetcher.fetchDrawable(urlImageFetchParams);

        // isStaleRequest compares against this tag to tell whether a newer request has replaced
        // this one.
        view.setTag(R.id.network_image_presenter_tag, future);
        final long startTime = SystemClock.uptimeMillis();
        executor.addCallback(future, new FutureCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable drawable) {
                long finishTime = SystemClock.uptimeMillis();
                if (isStaleRequest(view, future)) {
                    return;
                }
                loadingViews.remove(view);
                // A null drawable takes the failure path, so the error or placeholder image is
                // shown.
                if(drawable == null) {
                    onFailure(new RuntimeException("recevied null drawable from ImageFetcher"));
                } else {
                    // Cross-fades only when enabled and the fetch took more than 50 ms. A quicker
                    // result is set directly.
                    if (drawable != null && crossFadeEnabled && finishTime - startTime > 50) {
                        Drawable placeHolderDrawable = getPlaceholderDrawable(view.getContext());
                        Drawable[] layers = new Drawable[2];
                        layers[0] = placeHolderDrawable;
                        layers[1] = drawable;

                        TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
                        view.setImageDrawable(transitionDrawable);

                        // Fades from the placeholder layer to the loaded image over 200 ms.
                        transitionDrawable.startTransition(200);
                    } else {
                        view.setImageDrawable(drawable);
                    }
                    //Store a reference to what currently has been loaded so if we try to load it again it doesn't reload
                    view.setTag(R.id.network_image_presenter_params_tag, params);
                }
            }
            @Override
            public void onFailure(Throwable error) {
                // Only reset the image if this is still the outstanding request for this view.
                if (!isStaleRequest(view, future)) {
                    // Uses the placeholder resource when no error resource is set.
                    view.setImageResource(errorResId == 0 ? placeholderResId : errorResId);
                }
            }
        });
    }

    private Drawable getPlaceholderDrawable(Context context) {
        if (placeholderResId != 0) {
            return (Drawable) context.getResources().getDrawable(placeholderResId);
        } else {
            // A fully transparent color when no placeholder is set, so the transition's first
            // layer is never null.
            return new ColorDrawable(0);
        }
    }

    /**
     * Cancels each tracked view's pending load, then everything pending on the executor.
     */
    public void cancelAll() {
        for(ImageView v : Sets.newHashSet(loadingViews)) {
            cancelPendingLoad(v);
        }
        executor.cancelAll();
    }

    /**
     * Cancels without interrupting the fetch. A view with no stored future stays in loadingViews.
     */
    private void cancelPendingLoad(ImageView view) {
       if(loadingViews.contains(view)) {
           ListenableFuture<Drawable> future = (ListenableFuture<Drawable>) view.getTag(R.id.network_image_presenter_tag);
           if (future != null) {
               future.cancel(false);
               view.setTag(R.id.network_image_presenter_tag, null);
               loadingViews.remove(view);
           }

       }
    }

    /**
     * There's a small chance that the request is stale due to another request being made for
     * this view. If it is stale we should not reset the view state.
     */
    private boolean isStaleRequest(ImageView view, ListenableFuture<Drawable> future) {
        // Identity check: the tag holds only the future of the view's latest request.
        return view.getTag(R.id.network_image_presenter_tag) != future;
    }
}
