/*
 * Blurs and recolours a decoded cover photo into a small preview drawable.
 * generatePreviewWithParams decodes the file asynchronously through the preview generator. On the
 * UI executor it stores the blur and colour parameters on this shared instance, blurs the bitmap,
 * and draws it through a saturation, scale and offset colour filter into a new bitmap at least a
 * tenth of the screen wide, then recycles the source. In debug builds, values saved in shared
 * preferences replace the per-request parameters just before processing. The single instance is
 * created lazily by getInstance using double-checked locking.
 */
package com.facebook.timeline.header.coverphoto;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.common.build.BuildConstants;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.debug.tracer.Tracer;
import com.facebook.device.ScreenUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.timeline.datafetcher.MiniPreviewGenerator;
import com.facebook.timeline.header.util.TimelineHeaderViewHelper;
import com.facebook.timeline.prefs.TimelinePreferencesKeys;
import com.facebook.ui.images.effects.Blur;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MiniPreviewCoverPhotoProcessor {
    /**
     * Volatile so that the unsynchronized first null check in getInstance sees a fully constructed
     * instance.
     */
    private static volatile MiniPreviewCoverPhotoProcessor instance;
    /**
     * blurRadius, offset, saturation and scale hold the current request's parameters. Each
     * transform and loadSavedParams overwrite them, and processBitmap and createScaledDrawable
     * read them.
     */
    private int blurRadius;
    private float offset;
    private final MiniPreviewGenerator previewGenerator;
    private final Lazy<FbSharedPreferences> prefsLazy;
    private float saturation;
    private float scale;
    private final ScreenUtil screenUtil;
    private final Executor uiExecutor;

    /**
     * Builds the instance from the application injector; getInstance calls it only while the
     * singleton scope is entered.
     */
    private static MiniPreviewCoverPhotoProcessor createInstance(InjectorLike injector) {
        return new MiniPreviewCoverPhotoProcessor(ScreenUtil.getInstance(injector), MiniPreviewGenerator.getInstance(injector), ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector), (Lazy) FbSharedPreferencesImpl.getLazy(injector));
    }

    /**
     * Once an instance exists it is returned without touching the injector, so a null injector
     * yields null only while none has been created. The second check inside the lock stops two
     * threads from both building one.
     */
    public static MiniPreviewCoverPhotoProcessor getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (MiniPreviewCoverPhotoProcessor.class) {
                if (instance == null && injector != null) {
                    // The previous scope byte is restored in the outer finally and the singleton
                    // scope stack is exited in the inner finally, so both unwind in reverse order
                    // even if construction throws.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousState = scopeSet.getScope();
                    try {
                        InjectorThreadStack scopeStack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
                        try {
                            instance = createInstance(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(scopeStack);
                        }
                    } finally {
                        scopeSet.exitScope(previousState);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public MiniPreviewCoverPhotoProcessor(ScreenUtil screenUtil, MiniPreviewGenerator previewGenerator, @ForUiThread Executor uiExecutor, Lazy<FbSharedPreferences> prefsLazy) {
        this.screenUtil = screenUtil;
        this.previewGenerator = previewGenerator;
        this.prefsLazy = prefsLazy;
        this.uiExecutor = uiExecutor;
    }

    public static Provider<MiniPreviewCoverPhotoProcessor> getProvider(final InjectorLike injector) {
        return new Provider_MiniPreviewCoverPhotoProcessor__com_facebook_timeline_header_coverphoto_MiniPreviewCoverPhotoProcessor__INJECTED_BY_TemplateInjector(injector);
    }

    /**
     * Defaults are blur radius 5, saturation 1.1, colour scale 1.1 and offset 0.1.
     */
    public final ListenableFuture<Drawable> generatePreview(String path) {
        return generatePreviewWithParams(path, 5, 1.1f, 1.1f, 0.1f);
    }

    public final ListenableFuture<Drawable> generatePreviewWithParams(String path, final int blurRadius, final float saturation, final float scale, final float offset) {
        // The parameters are stored on the shared instance only when the decoded bitmap is
        // processed, so each request uses its own values.
        // The transform runs on the UI-thread executor, so blurring and drawing both happen there.
        return Futures.transform(this.previewGenerator.decodeAsync(path), new Function<Bitmap, Drawable>() {
            @Override
            public Drawable apply(Bitmap bitmap) {
                MiniPreviewCoverPhotoProcessor.this.blurRadius = blurRadius;
                MiniPreviewCoverPhotoProcessor.this.saturation = saturation;
                MiniPreviewCoverPhotoProcessor.this.scale = scale;
                MiniPreviewCoverPhotoProcessor.this.offset = offset;
                return processBitmap(bitmap);
            }
        }, this.uiExecutor);
    }

    /**
     * The return value of Blur.blur is not used, so the blur takes effect on bm itself. The
     * blurred source is drawn into a new bitmap before it is recycled, so the returned drawable
     * stays usable, but the decoded bitmap must not be used afterwards.
     */
    private Drawable processBitmap(Bitmap bm) {
        // This runs after the transform has stored the request's values, so saved preferences take
        // precedence in debug builds.
        if (BuildConstants.isDebugBuild()) {
            loadSavedParams();
        }
        Tracer.start("blur");
        Blur.blur(bm, this.blurRadius);
        Tracer.stop();
        Tracer.start("scale_saturate");
        Drawable result = createScaledDrawable(bm);
        Tracer.stop();
        bm.recycle();
        return result;
    }

    /**
     * Enlarges small bitmaps. The desired width is at least a tenth of the screen width, and the
     * desired height is at least what scaleByAspectRatio gives for that width in the current
     * orientation. Both ratios are at least 1, and the smaller is used so the aspect ratio is
     * kept. For example, a 40x20 bitmap on a 1080-wide screen gives a desired width of 108; if the
     * height came out as 40, the ratios are 2.7 and 2.0, so downScale is 2.0 and the target is
     * 80x40. Adding 0.5 before the int cast rounds to nearest.
     */
    private Drawable createScaledDrawable(Bitmap bm) {
        Resources res = Resources.getSystem();
        int desiredWidth = Math.max(bm.getWidth(), this.screenUtil.getScreenWidth() / 10);
        int desiredHeight = Math.max(bm.getHeight(), TimelineHeaderViewHelper.scaleByAspectRatio(desiredWidth, res.getConfiguration().orientation));
        int targetWidth = bm.getWidth();
        int targetHeight = bm.getHeight();
        float downScale = 1.0f;
        if (desiredWidth > bm.getWidth() || desiredHeight > bm.getHeight()) {
            float widthDown = (((float) desiredWidth) * 1.0f) / ((float) bm.getWidth());
            float heightDown = (((float) desiredHeight) * 1.0f) / ((float) bm.getHeight());
            downScale = Math.min(widthDown, heightDown);
            targetWidth = (int) ((((float) bm.getWidth()) * downScale) + 0.5f);
            targetHeight = (int) ((((float) bm.getHeight()) * downScale) + 0.5f);
        }
        Tracer.start("createBitmap");
        Bitmap saturatedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Tracer.stop();
        Canvas canvas = new Canvas(saturatedBitmap);
        // The canvas is scaled by the same factor used to size the target, so drawing the source
        // at the origin fills the new bitmap.
        canvas.scale(downScale, downScale);
        canvas.drawBitmap(bm, 0.0f, 0.0f, createPaint(this.saturation, this.scale, this.offset));
        return new BitmapDrawable(res, saturatedBitmap);
    }

    /**
     * Expects "radius,saturation,scale,offset" in the colour-params preference, and an empty
     * string keeps the request values. Fields are assigned in order and a bad number stops
     * parsing, so "8,abc,1,0" changes only the blur radius.
     */
    private void loadSavedParams() {
        String colorParams = ((FbSharedPreferences) this.prefsLazy.get()).getString(TimelinePreferencesKeys.COLOR_PARAMS_KEY, "");
        if (!colorParams.isEmpty()) {
            String[] parts = colorParams.split(",");
            try {
                this.blurRadius = Integer.parseInt(parts[0]);
                this.saturation = Float.parseFloat(parts[1]);
                this.scale = Float.parseFloat(parts[2]);
                this.offset = Float.parseFloat(parts[3]);
            } catch (NumberFormatException e) {
            }
        }
    }

    /**
     * ColorMatrix is a 4x5 row-major array. Entries 0 to 14 are the red, green and blue rows and
     * are multiplied by scale; entries 4, 9 and 14 are those rows' constant terms and also get
     * offset added. The alpha row is left unchanged. With saturation 1, scale 1.1 and offset 0.1,
     * red becomes 1.1*R + 0.1.
     */
    private static ColorMatrixColorFilter createColorFilter(float saturation, float scale, float offset) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        float[] colorTransform = colorMatrix.getArray();
        float[] newColorTransform = new float[20];
        System.arraycopy(colorTransform, 0, newColorTransform, 0, colorTransform.length);
        for (int i = 0; i < 15; i++) {
            newColorTransform[i] = newColorTransform[i] * scale;
        }
        newColorTransform[4] = newColorTransform[4] + offset;
        newColorTransform[9] = newColorTransform[9] + offset;
        newColorTransform[14] = newColorTransform[14] + offset;
        colorMatrix.set(newColorTransform);
        return new ColorMatrixColorFilter(colorMatrix);
    }

    private static Paint createPaint(float saturation, float scale, float offset) {
        // Flag 3 is ANTI_ALIAS_FLAG combined with FILTER_BITMAP_FLAG, so the enlarged bitmap is
        // drawn with filtering.
        Paint p = new Paint(3);
        p.setColorFilter(createColorFilter(saturation, scale, offset));
        return p;
    }
}
