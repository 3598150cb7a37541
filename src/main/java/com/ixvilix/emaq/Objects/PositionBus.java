/*
 * Carries a single int pager position that is set when the object is built and can be changed
 * later through the setter.
 */
package com.ixvilix.emaq.Objects;

public class PositionBus {

    private int positionPager;

    public PositionBus(int positionPager) {
        this.positionPager = positionPager;
    }

    public int getPositionPager() {
        return positionPager;
    }

    public void setPositionPager(int positionPager) {
        this.positionPager = positionPager;
    }
}
