/*
 * Adapter that shows profiles as one expandable group whose children are rows with a picture and a
 * display name. setProfiles hands a new list to a background sort task rather than storing it,
 * while the count and child lookups read the profiles field. Row views are reused when the list
 * offers one, and are otherwise inflated with the picture stub expanded.
 */
package com.facebook.katana.activity.profilelist;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.executors.FbAsyncTask;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.asserts.Assert;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.ipc.model.FacebookProfile;

import java.util.List;

public class ProfileListDynamicAdapter extends ProfileListActivity$ProfileListAdapter {

  protected final Context context;
  protected final LayoutInflater inflater;
  protected List<? extends FacebookProfile> profiles;
  /**
   * Holds the most recent sort task; each setProfiles call replaces it with a new one.
   */
  protected FbAsyncTask<List<? extends FacebookProfile>, Integer, List<? extends FacebookProfile>> sortTask;

  public ProfileListDynamicAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  public void setProfiles(List<? extends FacebookProfile> profiles) {
    // The profiles field is not assigned here; the list goes to the new task, which runs with this
    // adapter's context.
    sortTask = new ProfileListDynamicAdapter$SortProfilesTask(this, (byte) 0);
    sortTask.executeWithContext(context, profiles);
  }

  @Override
  public final int getGroupCount() {
     return 1;
  }

  @Override
  public final int getChildrenCount(int groupPosition) {
    // Only group 0 exists, so any other index fails the assertion.
    Assert.assertEquals(0, groupPosition);
    return profiles.size();
  }

  @Override
  public final Object getGroup(int groupPosition) {
    return null;
  }

  @Override
  public final Object getChild(int groupPosition, int childPosition) {
    Assert.assertEquals(0, groupPosition);
    return profiles.get(childPosition);
  }

  @Override
  public final View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
    // The single group header is an empty placeholder View, created once and then reused.
    return convertView == null ? new View(context) : convertView;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    FacebookProfile profile = (FacebookProfile) getChild(groupPosition, childPosition);
    // A row is inflated only when no recycled view is offered; recycled rows get their image and
    // name overwritten.
    if (convertView == null) {
      convertView = inflateRow();
    }

    SimpleDrawableHierarchyView profilePic = (SimpleDrawableHierarchyView) convertView.findViewById(R.id.profile_image);
    String imageUrl = profile.mImageUrl;
    // An empty or missing URL clears the image view.
    if (!StringUtil.isEmpty(imageUrl)) {
      profilePic.setImageURI(Uri.parse(imageUrl));
    } else {
      profilePic.setImageURI(null);
    }

    TextView nameInfo = (TextView) convertView.findViewById(R.id.profile_name);
    nameInfo.setText(profile.mDisplayName);

    return convertView;
  }

  private View inflateRow() {
    // Inflated without a parent, then the profile_pic_stub ViewStub is inflated so that
    // R.id.profile_image exists for getChildView.
    View convertView = inflater.inflate(R.layout.profile_picker_list_row, null);
    ViewStub stub = (ViewStub) convertView.findViewById(R.id.profile_pic_stub);
    stub.inflate();
    return convertView;
  }


  @Override
  public final boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

  @Override
  public final boolean isEmpty() {
    // Treats a null list the same as an empty one.
    return profiles == null || profiles.size() == 0;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public final int getGroupType(int groupPosition) {
    return 0;
  }
  
  @Override
  public final int getChildType(int groupPosition, int childPosition) {
    return 1;
  }

}
