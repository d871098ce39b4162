/*
 * Keeps a single in-process list of activities. Callers register them with addActivity and drop
 * them with removeActivity, and finishActivities calls finish on every tracked activity whose
 * class is not exactly MainActivity.
 */
package com.beltaren.utils.myactivity;

import android.app.Activity;
import android.app.Application;

import com.beltaren.drong.activity.MainActivity;

import java.util.LinkedList;
import java.util.List;

/**
 *         一个管理类 把所有的Activity都放在list里面 方便关闭除MainActivity以外的所有Activity
 */
public class ActivityStack extends Application {
    private static ActivityStack instance;
    /**
     * The activities between their onCreate and onDestroy.
     */
    private List<Activity> activities = new LinkedList<Activity>();

    private ActivityStack() {
    }

    public synchronized static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivities() {
        try {
            for (Activity activity : activities) {
                // The exact class test means a subclass of MainActivity is finished too. finish
                // does not remove entries, so the list shrinks only through removeActivity.
                if (!activity.getClass().equals(MainActivity.class)) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }
}
