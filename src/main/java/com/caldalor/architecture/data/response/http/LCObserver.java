/*
 * Ties an HTTP task to the lifecycle of the object it was bound to. The constructor subscribes to
 * the owner's lifecycle. ON_DESTROY cancels the task and unsubscribes, and unbind lets the caller
 * unsubscribe earlier. An object that is not a LifecycleOwner gets no subscription, so its task is
 * never cancelled from here.
 */
package com.caldalor.architecture.data.response.http;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ejlchina.okhttps.HttpTask;

/**
 * Takes the place of a task's bound object. When that object is a LifecycleOwner (an activity or
 * fragment), the task is cancelled once the owner is destroyed. The original object stays in
 * {@link #bound}. Must be created and unbound on the main thread.
 */
public class LCObserver implements LifecycleEventObserver {

    final Object bound;
    private final HttpTask<?> task;
    /**
     * Null when bound is not a LifecycleOwner; unbind checks for this.
     */
    private final Lifecycle lifecycle;

    public LCObserver(HttpTask<?> task, Object bound) {
        this.task = task;
        this.bound = bound;
        if (bound instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) bound).getLifecycle();
            // Lifecycle.addObserver must be called on the main thread, which is where the class's
            // main-thread rule comes from.
            lifecycle.addObserver(this);
        } else {
            lifecycle = null;
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The task is cancelled first, then the observer removes itself while the lifecycle is
            // still dispatching this event.
            task.cancel();
            unbind();
        }
    }

    public void unbind() {
        // Removing an observer that is not registered has no effect, so calling unbind twice does
        // no harm.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }
}
