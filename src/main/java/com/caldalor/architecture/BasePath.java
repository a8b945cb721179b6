/*
 * Constants fixed when the class loads. The API root and the log switch come from system
 * properties with defaults, and the agreement and file addresses are built on the API root, so
 * overriding the root moves them too.
 */
package com.caldalor.architecture;

/**
 * Server addresses and build switches shared by the app.
 */
public class BasePath {
    /**
     * Root of every API call. The "basepath.baseUrl" system property overrides it, so a test can
     * point the app at a local server such as http://127.0.0.1:8080/.
     */
    public static final String BASE_URL = System.getProperty("basepath.baseUrl", "https://api.example.com/");

    /** Distribution channel, sent as a request header and to the analytics SDK. */
    public static final String CHANNEL = "official";

    /** Turns on HTTP body logging and Log output. */
    public static final boolean isLogDebug = Boolean.parseBoolean(System.getProperty("basepath.logDebug", "false"));

    /** Law and regulation files are served from the API host; callers append the file path. */
    public static final String PDF_URL = BASE_URL;

    /**
     * Each agreement page is BASE_URL plus a relative path, so BASE_URL must end in '/' for these
     * to join into a valid address.
     */
    public static final String SERVICE_AGREEMENT = BASE_URL + "agreement/service.html";
    public static final String PRIVACY_AGREEMENT = BASE_URL + "agreement/privacy.html";
    public static final String PURCHASE_AGREEMENT = BASE_URL + "agreement/purchase.html";
}
