/*
 * Shows one photo collection as a horizontal ViewPager strip next to an album icon. A
 * ProfilePictureCollectionPagerAdapter turns a ProfilePictureCollection into pager pages: one
 * image page per photo, plus a trailing text page when more photos exist. Its base class builds
 * and recycles each page and sets the page width. The same click listener is attached to every
 * page. Each page carries its item as the view tag, so the listener can tell from the clicked view
 * which photo or collection was tapped.
 */
package com.facebook.timeline.editprofilepic.listitem;

import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.device.ScreenUtil;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.Assisted;
import com.facebook.resources.ui.FbTextView;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryInterfaces$PhotoFields;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryInterfaces$PhotoFields$Image;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class ProfilePictureCollectionPagerAdapter extends SimpleDHPagerAdapter {
    /**
     * Holds two kinds of entries: a ProfilePictureCollectionImage for each photo, and possibly the
     * ProfilePictureCollection itself as the last entry. It starts empty, so getCount returns 0
     * until setCollection runs.
     */
    private ImmutableList<Object> items;

    @Inject
    public ProfilePictureCollectionPagerAdapter(@Assisted View.OnClickListener onClickListener, ScreenUtil screenUtil, Resources resources, AndroidThreadUtil androidThreadUtil) {
        // The page width ratio is the configured view size divided by the screen width. For
        // example, 300 px on a 1080 px screen gives about 0.278, so roughly 3.6 pages show at
        // once.
        super(androidThreadUtil, ((float) resources.getDimensionPixelSize(R.dimen.profile_picture_collection_view_size)) / screenUtil.getScreenWidth(), onClickListener);
        this.items = ImmutableList.of();
    }

    public final void setCollection(ProfilePictureCollection profilePictureCollection) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (ProfilePicCollectionQueryInterfaces$PhotoFields profilePicCollectionImage : profilePictureCollection.getPhotos()) {
            builder.add(new ProfilePictureCollectionImage(profilePicCollectionImage, profilePictureCollection.getCollectionInfo()));
        }
        // A trailing "show more" item is added when the collection has further pages.
        if (profilePictureCollection.getPageInfo().getHasNextPage()) {
            builder.add(profilePictureCollection);
        }
        // The list is rebuilt from scratch on each call, so photos from an earlier collection are
        // replaced, not merged.
        this.items = builder.build();
        // Without this call the ViewPager would keep the old page count and could index past the
        // new list.
        notifyDataSetChanged();
    }

    @Override
    protected final void bindImageView(SimpleDrawableHierarchyView simpleDrawableHierarchyView, int i) {
        Object obj = this.items.get(i);
        if (obj instanceof ProfilePictureCollectionImage) {
            ProfilePicCollectionQueryInterfaces$PhotoFields$Image image = ((ProfilePictureCollectionImage) obj).photo.getImage();
            // A photo with no image still gets a page, bound to Uri.EMPTY instead of being
            // skipped.
            simpleDrawableHierarchyView.setImageURI(image != null ? Uri.parse(image.getUri()) : Uri.EMPTY, callerContext);
            // The listener receives only the view, so this tag is what links the clicked page back
            // to its photo and collection info.
            simpleDrawableHierarchyView.setTag(obj);
        }
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    protected final boolean hasCustomView(int i) {
        // True only for the trailing collection entry. instantiateItem uses this to route that
        // position to createCustomView.
        return this.items.get(i) instanceof ProfilePictureCollection;
    }

    @Override
    protected final View createCustomView(ViewGroup viewGroup, int i) {
        // The layout is inflated with attachToRoot false because instantiateItem adds the view to
        // the pager itself.
        FbTextView fbTextView = (FbTextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_pic_collection_image_show_more_view, viewGroup, false);
        Object obj = this.items.get(i);
        if (obj instanceof ProfilePictureCollection) {
            ProfilePictureCollection profilePictureCollection = (ProfilePictureCollection) obj;
            // The text is built from the collection's total media count, not from the number of
            // photos loaded so far.
            fbTextView.setText(viewGroup.getResources().getString(R.string.show_more_text, new Object[]{Integer.valueOf(profilePictureCollection.getMediaCount())}));
            fbTextView.setTag(obj);
            return fbTextView;
        }
        // instantiateItem rejects a null here through Preconditions.checkNotNull. This branch is
        // reached only if hasCustomView and this check disagree.
        return null;
    }
}
