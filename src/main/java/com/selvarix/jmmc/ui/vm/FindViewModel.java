/*
 * Row model for an activity entry: an activityId, an image URL and an int status, all public
 * fields set before the rv_item_view_find layout binds them.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class FindViewModel extends BaseViewModel {

    public long activityId;
    public String imageUrl;
    public int status;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_find;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public boolean isChange() {
        return false;
    }

}
