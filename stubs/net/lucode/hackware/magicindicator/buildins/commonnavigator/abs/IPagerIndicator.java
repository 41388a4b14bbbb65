/*
 * Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which no
 * registry serves. Written from this project's calls: the mark a CommonNavigator draws over its
 * titles (LinePagerIndicator), told where the titles are and how far the pager has moved.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * MagicIndicator's interface instead has onPositionDataProvide(List<PositionData>) plus
 * onPageScrollStateChanged.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /**
     * Bounds of every title and of the text (content) inside it, in the navigator's coordinates,
     * after each layout.
     */
    void onTitlesLaidOut(List<Rect> titleBounds, List<Rect> contentBounds);
}
