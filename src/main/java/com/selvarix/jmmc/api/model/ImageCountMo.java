/*
 * Holds three separate int car counts returned together.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class ImageCountMo extends BaseModel {
    public int obtainCarSum;
    public int beinDanerCarSum;
    public int returnCarSum;
}
