/*
 * Process-wide registry fed by Activity lifecycle callbacks. It counts created, started and
 * resumed activities, keeps a list of live activities and remembers the most recently started one
 * as the top activity. The counters stay meaningful only if each created, started or resumed call
 * is matched by its destroyed, stopped or paused call. finishAllActivity, finishOtherAllActivity
 * and exitApp use the list to close screens, and the list is created on the first
 * onActivityCreated.
 */
package com.miviza.utils;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

    /**
     * Marked volatile and paired with the double check in getInstance, so another thread sees a
     * fully built instance.
     */
    private volatile static ActivityManager instance;
    private int createCount = 0;
    private int startCount = 0;
    private int resumeCount = 0;
    private Activity topActivity;
    private List<Activity> activities;

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    private ActivityManager() {
    }

    public void onActivityCreated(Activity activity) {
        createCount++;
        if (activities == null) {
            activities = new ArrayList<>();
        }
        activities.add(activity);
    }

    public void onActivityStarted(Activity activity) {
        startCount++;
        // The top activity is the last one started; stopping it leaves this reference set, and
        // only the last destroy clears it.
        topActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
        resumeCount++;
    }

    public void onActivityPaused(Activity activity) {
        resumeCount--;
    }

    public void onActivityStopped(Activity activity) {
        startCount--;
    }

    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        createCount--;
        // When the count falls from 1 to 0, the top reference is dropped so a finished Activity is
        // not kept.
        if (createCount == 0) {
            topActivity = null;
        }
    }

    public void finishAllActivity() {
        topActivity = null;
        if (activities != null) {
            synchronized (ActivityManager.class) {
                for (Activity activity : activities) {
                    activity.finish();
                }
            }
        }
        activities.clear();
    }

    public void finishOtherAllActivity(Activity activity) {
        if (activities != null) {
            synchronized (ActivityManager.class) {
                for (Activity activity1 : activities) {
                    // Compares classes, not instances, so every instance of the kept activity's
                    // class survives here, while the list is then reset to hold only the given
                    // instance.
                    if (!activity.getClass().equals(activity1.getClass())){
                        if (!activity1.isFinishing()) {
                            activity1.finish();
                        }
                    }
                }
            }
        }
        activities.clear();
        activities.add(activity);
        topActivity = activity;
    }

    public void exitApp() {
        finishAllActivity();
        // killProcess ends this process, and System.exit follows as a second exit path.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    public int getCreateCount() {
        return createCount;
    }

    public int getStartCount() {
        return startCount;
    }

    public int getResumeCount() {
        return resumeCount;
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    public List<Activity> getActivities() {
        return activities;
    }
}
