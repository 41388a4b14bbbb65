/*
 * Stand-in for citypicker's ProvinceItem (com.github.captain_miao.citypicker.library.model), which
 * no registry serves. Written from this project's calls: a province read by Gson from
 * assets/city.json ({"name": ..., "cityList": [...]}); the app's ProvinceModel is one.
 */
package com.github.captain_miao.citypicker.library.model;

import java.util.ArrayList;
import java.util.List;

public class ProvinceItem {
    private String name;
    private List<CityItem> cityList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<CityItem> getCityList() {
        return cityList;
    }
}
