/*
 * A row view for one photo menu that shows a title, a date and an image whose height follows the
 * photo's aspect ratio. The constructor injects the time formatter and inflates the layout, so all
 * setters work as soon as the view exists.
 */
package com.facebook.localcontent.menus;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PagePhotoMenuView extends CustomFrameLayout {
    @Inject
    TimeFormatUtil timeFormatUtil;

    private TextView titleView;
    private TextView timestampView;
    private SimpleDrawableHierarchyView imageView;

    public PagePhotoMenuView(Context context) {
        super(context);
        initViews();
    }

    public void setMenuTitle(@Nullable String menuTitle) {
        titleView.setText(menuTitle);
    }

    // The timestamp is given in seconds
    public void setTimestamp(long timestamp) {
        // Seconds are converted to milliseconds, for example 1400000000 becomes 1400000000000.
        // Because timestamp is a long, the product cannot overflow int.
        this.timestampView.setText(this.timeFormatUtil.format(TimeFormatUtil.TimeFormatStyle.MONTH_DAY_YEAR_STYLE, 1000 * timestamp));
    }

    public final void loadImage(String uri, int imageWidth, int imageHeight) {
        // The ratio uses float division, so 640 by 480 gives about 1.333. A zero height gives an
        // infinite ratio, or NaN when both values are zero.
        this.imageView.setAspectRatio(((float) imageWidth) / ((float) imageHeight));
        this.imageView.setImageUri(Uri.parse(uri), new CallerContext(getClass()));
    }

    private void initViews() {
        // Injection runs before inflation so that timeFormatUtil is set before any setter can be
        // called.
        inject(this);
        setContentView(R.layout.page_photo_menu_view);

        this.titleView = (TextView) getView(R.id.photo_menu_title);
        this.timestampView = (TextView) getView(R.id.photo_menu_timestamp);
        this.imageView = (SimpleDrawableHierarchyView) getView(R.id.photo_menu_image);
    }

    private static void injectFields(Context context, Object o) {
        FbInjector injector = FbInjector.get(context);
        ((PagePhotoMenuView) o).timeFormatUtil = (TimeFormatUtil) DefaultTimeFormatUtil.getInstance(injector);
    }

    private static <T extends View> void inject(T instance) {
        injectFields(instance.getContext(), instance);
    }
}
