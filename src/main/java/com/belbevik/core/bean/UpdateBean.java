/*
 * CommonBaseViewModel parses this from the backend's JSON; UpdateDialog shows version and content
 * and opens url.
 */
package com.belbevik.core.bean;

/**
 * A version of the app that the backend offers.
 */
public class UpdateBean {

    private String version;
    private String content;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
