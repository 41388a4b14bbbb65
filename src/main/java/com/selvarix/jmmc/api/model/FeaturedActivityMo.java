/*
 * Holds a list of activity entries, each reusing the BannerMo record.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class FeaturedActivityMo extends BaseModel {

    public List<BannerMo> mActivities;
}
