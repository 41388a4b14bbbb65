/*
 * Common base for list row models: each subclass must supply an id and a change flag, and every
 * row can be serialized.
 */
package com.selvarix.jmmc.ui.vm;

import adapter.ItemModel;

import java.io.Serializable;

public abstract class BaseViewModel implements ItemModel, Serializable {

    private static final long serialVersionUID = 20160903L;

    public abstract long getId();

    public abstract boolean isChange();

}
