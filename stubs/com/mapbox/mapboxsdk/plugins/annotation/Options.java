// Stand-in for the annotation plugin's Options (not served here): builds an annotation.
package com.mapbox.mapboxsdk.plugins.annotation;

public abstract class Options<T extends Annotation<?>> {
    abstract T build(long id, AnnotationManager<T, ?> manager);
}
