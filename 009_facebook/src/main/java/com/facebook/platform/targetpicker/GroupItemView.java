/*
 * Row view for a group from the groups query, reusing the group_item layout that
 * DestinationItemView uses. bind shows the group's cover photo when the whole chain of cover
 * photo, photo, image and URI is present and non-empty. Otherwise it shows a text placeholder, and
 * in both cases it sets the group's full name as the title.
 */
package com.facebook.platform.targetpicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.groups.protocol.FetchGroupGraphQLModels$GroupBasicModel;
import com.google.common.base.Strings;

public class GroupItemView extends ImageBlockLayout {
    private static final CallerContext callerContext = new CallerContext(GroupItemView.class, AnalyticsTag.MODULE_GROUPS_SETTINGS);
    private SimpleDrawableHierarchyView imageView;
    private FetchGroupGraphQLModels$GroupBasicModel model;
    private TextView titleView;

    public GroupItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.group_item);
        setGravity(16);
        this.imageView = (SimpleDrawableHierarchyView) getView(R.id.group_item_image);
        this.titleView = (TextView) getView(R.id.group_item_title);
    }

    public final void bind(FetchGroupGraphQLModels$GroupBasicModel model) {
        this.model = model;
        // Each link in the chain is null-checked before the next getter runs, so a group missing
        // any level goes to the placeholder branch instead of throwing.
        if (model.getCoverPhoto() == null || model.getCoverPhoto().getPhoto() == null || model.getCoverPhoto().getPhoto().getImage() == null || Strings.isNullOrEmpty(model.getCoverPhoto().getPhoto().getImage().getUri())) {
            // No cover photo: fall back to the text placeholder.
            GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) this.imageView.getHierarchy();
            hierarchy.setPlaceholderImage(R.drawable.ce_text);
            this.imageView.setImageURI(null, callerContext);
        } else {
            ((GenericDraweeHierarchy) this.imageView.getHierarchy()).setPlaceholderImage((Drawable) null);
            this.imageView.setImageURI(Uri.parse(model.getCoverPhoto().getPhoto().getImage().getUri()), callerContext);
        }
        this.titleView.setText(model.getFullName());
    }

    public FetchGroupGraphQLModels$GroupBasicModel getModel() {
        return this.model;
    }
}
