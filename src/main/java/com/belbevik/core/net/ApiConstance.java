/*
 * The backend base address that every request builds its URL from, e.g. API_CORE +
 * "v1/app/version".
 */
package com.belbevik.core.net;

public class ApiConstance {

    /**
     * The backend's base address, ending in '/'. A setting: the system property api.core (or an
     * assignment before the first call) points the app at another backend.
     */
    public static String API_CORE = System.getProperty("api.core", "http://localhost:8080/");
}
