/*
 * Stand-in for citypicker's DistrictItem (com.github.captain_miao.citypicker.library.model), which
 * no registry serves. Written from this project's calls: a district of a CityItem
 * ({"name": ...} in assets/city.json).
 */
package com.github.captain_miao.citypicker.library.model;

public class DistrictItem {
    private String name;

    public String getName() {
        return name;
    }
}
