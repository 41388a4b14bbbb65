/*
 * Holds one tab-bar entry as read from JSON. Its fields are filled by reflection and exposed only
 * through getters, so an entry missing a key keeps Java's defaults: null for the strings and false
 * for display, needLogin and selected.
 */
package com.selvarix.jmmc.ui.tab.tabbar;

import com.selvarix.jmmc.api.retrofit.BaseModel;

/**
 * One entry of tabbarArray in the tab-bar asset UI_Tabbar.json, read by Gson under these field
 * names. icon and selectedIcon name drawables (or http URLs); url is the deep link TabMainActivity
 * opens in the tab.
 */
public class Tab extends BaseModel {

    private String title;
    private String url;
    private String icon;
    private String selectedIcon;
    private boolean display;
    private boolean needLogin;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public boolean isDisplay() {
        return display;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isSelected() {
        return selected;
    }
}
