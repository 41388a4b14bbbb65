/*
 * Gson target for the tab config JSON; tabbarArray holds the tabs.
 */
package com.selvarix.jmmc.ui.tab.tabbar;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class TabsData extends BaseModel {

    public List<Tab> tabbarArray;
}
