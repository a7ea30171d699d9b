package com.urbanairship.app;

import android.app.Activity;
import java.util.List;

/**
 * Stand-in for com.urbanairship.app.ActivityMonitor of the Airship push SDK, which no registry
 * here serves: tells which activities are resumed.
 */
public interface ActivityMonitor {
    List<Activity> getResumedActivities();
}
