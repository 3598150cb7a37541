package com.ixvilix.emaq.server;

/**
 * Server settings. url is the base every Retrofit call is built on; it must end with "/".
 */
public class StaticsValues {
    public static String url = "http://127.0.0.1:8080/";
}
