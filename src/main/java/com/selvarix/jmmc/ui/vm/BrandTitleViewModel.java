/*
 * Section header row for the brand list, holding a title and a single initial character.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class BrandTitleViewModel extends BaseViewModel {
    public String title;
    public char initial;

    /**
     * Leaves title null and initial as the zero char until they are assigned.
     */
    public BrandTitleViewModel() { }

    /**
     * Stores both values directly, with no check on the title or the initial.
     */
    public BrandTitleViewModel(String title, char initial) {
        this.title = title;
        this.initial = initial;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_brand_title;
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
