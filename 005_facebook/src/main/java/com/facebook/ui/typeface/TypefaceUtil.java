/*
 * Builds typefaces for a requested style and applies them to a TextPaint. When the chosen typeface
 * lacks bold or italic, the paint fakes them. The class holds no state, and getInstance creates
 * its single instance once, under the class lock and inside the injector's singleton scopes.
 */
package com.facebook.ui.typeface;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TypefaceUtil {
    /**
     * Stays null until getInstance is called with a non-null injector.
     */
    private static TypefaceUtil instance;

    private static TypefaceUtil createInstance(InjectorLike injectorLike) {
        return new TypefaceUtil();
    }

    @Inject
    public TypefaceUtil() {
    }

    public static TypefaceUtil getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (TypefaceUtil.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScopes = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getScopeAwareInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            return instance;
        }
    }

    public Typeface createTypeface(@Nullable Typeface typeface, int style) {
        // A null base gives the platform default typeface for the style. Otherwise the style is
        // applied to the given family.
        return typeface == null ? Typeface.defaultFromStyle(style) : Typeface.create(typeface, style);
    }

    public void applyTypeface(TextPaint textPaint, Typeface typeface, int style) {
        // The typeface may be null, in which case every requested style bit counts as missing.
        textPaint.setTypeface(typeface);
        // Style bits the typeface lacks are faked on the paint.
        int missingStyle = style & ~(typeface != null ? typeface.getStyle() : 0);
        // Bit 1 is Typeface.BOLD. Passing false here also clears fake bold left on the paint from
        // an earlier call.
        textPaint.setFakeBoldText((missingStyle & 1) != 0);
        // Starting from 0 clears any skew left from a previous call on the same paint.
        float f = 0.0f;
        // Bit 2 is Typeface.ITALIC. A negative skew slants the glyphs to the right.
        if ((missingStyle & 2) != 0) {
            f = -0.25f;
        }
        textPaint.setTextSkewX(f);
    }
}
