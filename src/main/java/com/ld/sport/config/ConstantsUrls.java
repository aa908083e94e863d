package com.ld.sport.config;

/**
 * Addresses of the backend.
 */
public class ConstantsUrls {

    /**
     * Base URL of the HTTP and WebSocket APIs; the loaders read it on each use, so a changed value
     * applies to the next call. Set with -Dsport.baseUrl=... or by assigning it.
     */
    public static String baseUrl = System.getProperty("sport.baseUrl", "http://127.0.0.1:8080/");

    /**
     * Value of the "appType" header.
     */
    public static String APPTYPE = "1";
}
