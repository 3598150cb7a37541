/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.ixvilix.emaq.utils;

public class BusStation {
}
