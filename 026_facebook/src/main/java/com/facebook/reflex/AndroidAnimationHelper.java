/*
 * Drives a Reflex widget from a standard Android Animation. The constructor sets up five variables
 * (translate X/Y, opacity, scale X/Y) in a SystemConfig, binds them to the widget's fields through
 * one binding, and attaches the resulting System to the widget. applyAnimationFrame samples an
 * Animation's Transformation at a given time. It pushes the translation, scale and alpha into that
 * System as a single Change. createProxy wraps an Animation in an
 * AndroidAnimationHelper$AnimationProxy tied to this helper.
 */
package com.facebook.reflex;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.facebook.reflex.animation.Change;
import com.facebook.reflex.animation.Field;
import com.facebook.reflex.animation.SystemConfig;
import com.facebook.reflex.animation.Transition;
import com.facebook.reflex.animation.Variable;
import com.facebook.reflex.animation.WidgetBinding;
import com.facebook.reflex.core.Widget;
import com.facebook.reflex.core.Widget$AnchorUnits;

public class AndroidAnimationHelper {
    /**
     * Static, so every helper instance and every frame reuse this one object; applyAnimationFrame
     * clears it before each sample.
     */
    static Transformation transformation = new Transformation();
    /**
     * Filled by Matrix.getValues in row-major order. Indexes 0 and 4 hold scale X/Y, and 2 and 5
     * hold translate X/Y.
     */
    private static float[] matrixValues = new float[9];
    private final Change change;
    private final Variable opacityVariable;
    private final com.facebook.reflex.animation.System system;
    private final WidgetBinding widgetBinding;
    private final Variable transX;
    private final Variable transY;
    private final Variable scaleX;
    private final Variable scaleY;

    public AndroidAnimationHelper(Widget widget) {
        SystemConfig config = new SystemConfig();
        this.widgetBinding = config.widgetBinding("view");
        // Defaults are the identity: zero translation, full opacity and unit scale, so the widget
        // keeps its plain look until a frame is applied.
        this.transX = config.variable(0.0f, "TranslateX");
        this.widgetBinding.bind(Field.TranslateX, this.transX);
        this.transY = config.variable(0.0f, "TranslateY");
        this.widgetBinding.bind(Field.TranslateY, this.transY);
        this.opacityVariable = config.variable(1.0f, "Opacity");
        this.widgetBinding.bind(Field.Opacity, this.opacityVariable);
        this.scaleX = config.variable(1.0f, "ScaleX");
        this.widgetBinding.bind(Field.ScaleX, this.scaleX);
        this.scaleY = config.variable(1.0f, "ScaleY");
        this.widgetBinding.bind(Field.ScaleY, this.scaleY);
        // The anchor is the normalized top-left corner (0,0). This matches the Android matrix,
        // which scales about the origin and folds any pivot into its translation entries.
        widget.setAnchor(0.0f, 0.0f, Widget$AnchorUnits.Normalized);
        // The System is built only after all five variables and their bindings have been added to
        // the config.
        this.system = new com.facebook.reflex.animation.System(config);
        widget.attachSystem(this.system, this.widgetBinding);
        // A single Change object is reused for every frame.
        this.change = new Change();
    }

    public Animation createProxy(Animation baseAnimation) {
        return new AndroidAnimationHelper$AnimationProxy(this, baseAnimation);
    }

    // Samples the Android animation at the given time and pushes the resulting
    // translation, scale and alpha into the animation system.
    final void applyAnimationFrame(Animation baseAnimation, long time) {
        // clear resets the shared transformation to the identity matrix and alpha 1 before the
        // animation writes into it.
        transformation.clear();
        baseAnimation.getTransformation(time, transformation);
        transformation.getMatrix().getValues(matrixValues);
        // Example: a pure translate of (30, 40) gives entries 2 and 5 of 30 and 40, while entries
        // 0 and 4 stay at 1.
        float tx = matrixValues[2];
        float ty = matrixValues[5];
        float sx = matrixValues[0];
        float sy = matrixValues[4];
        float alpha = transformation.getAlpha();
        Transition transition;
        // A time of 0 applies the values as an immediate jump. Any other time becomes
        // Transition.at with the sample's own timestamp.
        if (time == 0) {
            transition = Transition.immediate();
        } else {
            transition = Transition.at(time);
        }
        // All five variables share one transition and are handed to the system in one apply call.
        this.change.set(this.transX).to(tx).using(transition);
        this.change.set(this.transY).to(ty).using(transition);
        this.change.set(this.scaleX).to(sx).using(transition);
        this.change.set(this.scaleY).to(sy).using(transition);
        this.change.set(this.opacityVariable).to(alpha).using(transition);
        this.system.apply(this.change);
    }
}
