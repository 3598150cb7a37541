/*
 * Holds one mutable static CustomViewPager reference; it stays null until assigned.
 */
package com.ixvilix.emaq.utils;

public class Constants {

    public static CustomViewPager customViewPager;
}
