/*
 * Row view for one DestinationModel: the constructor inflates the group_item layout and keeps its
 * image and title views. bind shows the model's icon resource as a placeholder with no image URI,
 * and its label as the title.
 */
package com.facebook.platform.targetpicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.fbui.widget.layout.ImageBlockLayout;

public class DestinationItemView extends ImageBlockLayout {
    /**
     * Passed with each setImageURI call, so image requests from this view carry this class and
     * module tag.
     */
    private static final CallerContext callerContext = new CallerContext(DestinationItemView.class, AnalyticsTag.MODULE_GROUPS_SETTINGS);
    private SimpleDrawableHierarchyView imageView;
    private DestinationModel model;
    private TextView titleView;

    public DestinationItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.group_item);
        setGravity(Gravity.CENTER_VERTICAL);
        this.imageView = (SimpleDrawableHierarchyView) getView(R.id.group_item_image);
        this.titleView = (TextView) getView(R.id.group_item_title);
    }

    public final void bind(DestinationModel model) {
        this.model = model;
        model.getIconResId();
        GenericDraweeHierarchy hierarchy = this.imageView.getHierarchy();
        hierarchy.setPlaceholderImage(model.getIconResId());
        // A null URI means nothing is fetched, so the placeholder set just above is what stays
        // visible.
        this.imageView.setImageURI(null, callerContext);
        this.titleView.setText(model.getLabel());
    }

    /**
     * The last model passed to bind, or null before any bind.
     */
    public DestinationModel getModel() {
        return this.model;
    }
}
