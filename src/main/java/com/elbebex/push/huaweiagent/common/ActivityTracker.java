/*
 * Tracks the activity the app most recently resumed, so that the HMS connect can be given one.
 * register must run before any activity resumes. Until then, and after the tracked activity is
 * destroyed, the current activity is null, and the connect receives that null. Pausing or stopping
 * an activity does not clear it.
 */
package com.elbebex.push.huaweiagent.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Keeps the app's activity last resumed, until that one is destroyed, for the HMS connect. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    private Activity current;

    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    /** The activity last resumed, or null. */
    Activity getCurrentActivity() {
        return current;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the field: if A and then B resume, destroying A keeps
        // B.
        if (activity == current) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
