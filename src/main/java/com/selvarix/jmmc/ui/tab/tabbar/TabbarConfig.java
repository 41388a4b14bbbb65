/*
 * Supplies the tab list for the bar by parsing the "UI_Tabbar.json" asset through TabbarHelper. If
 * parsing yields nothing or the JSON has no tabbarArray, an empty list is returned, so callers
 * never receive null.
 */
package com.selvarix.jmmc.ui.tab.tabbar;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TabbarConfig {
    public static final String DEFAULT_TABBAR_FLAG = "default_tabbar";

    public static List<Tab> tabList;

    public static boolean imageDownloaded = false;

    public static void reset() {
        imageDownloaded = false;
    }

    public static List<Tab> getTabBarList(Context context) {
        List<Tab> tabs = new ArrayList<>();
            TabsData tabsData = TabbarHelper.getTabBarData(context, "UI_Tabbar.json");
            if (tabsData != null && tabsData.tabbarArray != null) {
                tabs = tabsData.tabbarArray;
            }
        return tabs;
    }


    private static boolean isTabDisplay(Tab tab) {
        return tab != null && tab.isDisplay();
    }

    public static String trim(String str) {
        return str == null ? null : str.trim();
    }
}
