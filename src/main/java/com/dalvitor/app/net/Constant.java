/*
 * Base address for the course API; the test binds its server to this URL's port.
 */
package com.dalvitor.app.net;

public class Constant {

    // The course server on this machine.
    public static final String PS_URL = "http://localhost:8088/";
}
