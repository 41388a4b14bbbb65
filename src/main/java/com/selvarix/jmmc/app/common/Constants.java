/*
 * Holds shared fixed values: a page size of 10, an int camera request code, two image URL prefixes
 * and three string keys.
 */
package com.selvarix.jmmc.app.common;

public class Constants {

    //其他
    public static final int PAGE_SIZE = 10;//每页10条数据

    public static final int CAMERA_CODE = 777;//相机request_code

    public static final String IMG_PREFIX = "http://203.0.113.50";
    public static final String IMG_PREFIX_NORMAL = "http://image.rental-app.example:80";

    public static String IMG_PATH ="IMG_PATH";
    public static String PIC_WIDTH = "PIC_WIDTH";
    public static String PIC_HEIGHT = "PIC_HEIGHT";

}
