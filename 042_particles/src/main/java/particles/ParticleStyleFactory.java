/*
 * Turns Android resources into cached lists of drawable-backed particle styles. The constructor
 * takes the config provider and Resources from the injection context. getDrawableArray expands a
 * typed-array resource into drawables, and the two style getters wrap each drawable in a
 * DrawableParticleStyle built from dimension resources. Both style lists and the size range are
 * built on the first call, stored, and returned unchanged on later calls.
 */
package particles;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.facebook.particles.ParticleStyle;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public class ParticleStyleFactory {
    private ImmutableList<ParticleStyle> primaryStyleCache;
    private ImmutableList<ParticleStyle> secondaryStyleCache;
    public final ConfigProvider configProvider;
    public List<Drawable> drawables;
    public ImmutableList<ParticleStyle> primaryStyles;
    public ImmutableList<ParticleStyle> secondaryStyles;
    private RangeValue sizeRange;
    public DrawableParticleStyle baseStyle;
    public DrawableParticleStyle glowStyle;
    public DrawableParticleStyle trailStyle;
    public final ParticleStyleMap<String, ParticleStyle> styleMap = new ParticleStyleMap<>();
    public final Resources resources;

    public ParticleStyleFactory(InjectionScopeContext injectionScopeContext) {
        this.configProvider = ProviderFactory.getConfigProvider(injectionScopeContext);
        this.resources = ContextResources.getResources(injectionScopeContext);
    }

    public static final ParticleStyleFactory create(InjectionScopeContext injectionScopeContext) {
        return new ParticleStyleFactory(injectionScopeContext);
    }

    /**
     * Static helper that takes the factory explicitly, so it resolves the drawable through that
     * instance's Resources.
     */
    public static Drawable getDrawable(ParticleStyleFactory particleStyleFactory, int i) {
        // The theme-aware overload exists from API 22 on
        if (Build.VERSION.SDK_INT >= 22) {
            return particleStyleFactory.resources.getDrawable(i, null);
        }
        return particleStyleFactory.resources.getDrawable(i);
    }

    /**
     * Returns one drawable per array index, in resource order; an empty typed array gives an empty
     * list.
     */
    public static List getDrawableArray(ParticleStyleFactory particleStyleFactory, int i) {
        List arrayList = new ArrayList();
        TypedArray obtainTypedArray = particleStyleFactory.resources.obtainTypedArray(i);
        int i2 = 0;
        while (true) {
            int length = obtainTypedArray.length();
            if (i2 >= length) {
                break;
            }
            arrayList.add(obtainTypedArray.getDrawable(i2));
            i2++;
        }
        // Recycling returns the TypedArray to the framework's pool, so it must come after the last
        // getDrawable read and the array is not touched again.
        obtainTypedArray.recycle();
        return arrayList;
    }

    /**
     * Lazily builds a FloatRange from two dimension resources, passed as first and second
     * argument, and reuses it on later calls.
     */
    public final RangeValue getSizeRange() {
        if (this.sizeRange == null) {
            this.sizeRange = new FloatRange(this.resources.getDimension(2131174765), this.resources.getDimension(2131174764));
        }
        return this.sizeRange;
    }

    public final ImmutableList<ParticleStyle> getPrimaryStyles() {
        ImmutableList<ParticleStyle> styles;
        if (this.primaryStyleCache == null) {
            float dimension = this.resources.getDimension(2131174750);
            float dimension2 = this.resources.getDimension(2131174748);
            float dimension3 = this.resources.getDimension(2131174746);
            // Size and alpha are ranges read from dimension pairs, while speed is one fixed
            // dimension wrapped as a single value.
            FloatRange size = new FloatRange(this.resources.getDimension(2131174749), this.resources.getDimension(2131174747));
            FloatRange alpha = new FloatRange(dimension, dimension2);
            FloatValue speed = new FloatValue(dimension3);
            ParticleStyleFactory particleStyleFactory = this;
            FloatRange scale = new FloatRange(0.3f, 0.75f);
            // Angles run from -20 to 0 here, unlike the default angle range the secondary set
            // uses.
            FloatRange angle = new FloatRange((float) -20.0f, (float) 0.0f);
            ImmutableList.Builder listBuilder = new ImmutableList.Builder();
            // The size, speed, angle, alpha and scale objects are created once and shared by every
            // primary style, so changing one of them affects all.
            for (Drawable drawable : (List<Drawable>) getDrawableArray(particleStyleFactory, 2130903111)) {
                DrawableParticleStyle style = new DrawableParticleStyle(drawable);
                style.sizeRange = size;
                style.useRotation = true;
                style.speedRange = speed;
                style.angleRange = angle;
                style.alphaRange = alpha;
                style.setScale(scale);
                // Only primary styles set a count, fixing 50 per drawable.
                style.count = 50;
                listBuilder.add(style);
            }
            styles = listBuilder.build();
            // Caching the built list means later resource changes are not picked up until a new
            // factory is made.
            this.primaryStyleCache = styles;
        }
        return this.primaryStyleCache;
    }

    public final ImmutableList<ParticleStyle> getSecondaryStyles() {
        if (this.secondaryStyleCache == null) {
            FloatRange size = new FloatRange(this.resources.getDimension(2131174772), this.resources.getDimension(2131174770));
            FloatRange alpha = new FloatRange(this.resources.getDimension(2131174773), this.resources.getDimension(2131174771));
            FloatRange speed = new FloatRange(this.resources.getDimension(2131174769), this.resources.getDimension(2131174768));
            // Secondary styles differ from primary: rotation spans -120 to 120, speed is a range
            // rather than a fixed value, and scale runs 0.23 to 1.0.
            RotationRange rotationRange = new RotationRange(-120.0f, 120.0f);
            FloatRange scale = new FloatRange(0.23f, 1.0f);
            FloatRange defaultAngle = FloatRange.DEFAULT;
            ParticleStyleFactory particleStyleFactory = this;
            FloatRange angle = defaultAngle;
            ImmutableList.Builder builder = new ImmutableList.Builder();
            for (Drawable drawable : (List<Drawable>) getDrawableArray(particleStyleFactory, 2130903117)) {
                DrawableParticleStyle style = new DrawableParticleStyle(drawable);
                style.sizeRange = size;
                style.alphaRange = alpha;
                style.useRotation = true;
                style.speedRange = speed;
                style.angleRange = angle;
                style.rotation = rotationRange;
                style.setScale(scale);
                // No count is assigned, so secondary styles keep whatever DrawableParticleStyle
                // defaults to.
                builder.add(style);
            }
            this.secondaryStyleCache = builder.build();
        }
        return this.secondaryStyleCache;
    }
}
