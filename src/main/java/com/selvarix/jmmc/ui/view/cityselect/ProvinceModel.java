package com.selvarix.jmmc.ui.view.cityselect;

import com.github.captain_miao.citypicker.library.model.ProvinceItem;

/**
 * One province of assets/city.json as Gson reads it for the region picker; name and cities are
 * the picker's ProvinceItem fields.
 */
public class ProvinceModel extends ProvinceItem {
}
