/*
 * Stand-in for citypicker's CityItem (com.github.captain_miao.citypicker.library.model), which no
 * registry serves. Written from this project's calls: a city of a ProvinceItem
 * ({"name": ..., "districtList": [...]} in assets/city.json).
 */
package com.github.captain_miao.citypicker.library.model;

import java.util.ArrayList;
import java.util.List;

public class CityItem {
    private String name;
    private List<DistrictItem> districtList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<DistrictItem> getDistrictList() {
        return districtList;
    }
}
