// Stand-in for the map renderer's CannotAddSourceException (not served here).
package com.mapbox.mapboxsdk.style.sources;

public class CannotAddSourceException extends RuntimeException {
    public CannotAddSourceException(String message) {
        super(message);
    }
}
