/*
 * Declares an empty class with no members; it does not extend Application.
 */
package com.ixvilix.emaq.utils;

public class EmapApplication {
}
