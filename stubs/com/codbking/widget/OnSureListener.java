/*
 * Stand-in for codbking's OnSureListener (com.codbking.widget), which no registry serves. Written
 * from this project's calls: told the date DatePickDialog confirms, or the value SinglePickDialog
 * confirms.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnSureListener {
    void onSure(Date date);

    void onSure(String value);
}
