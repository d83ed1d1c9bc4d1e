/*
 * Keeps a stack of Activity objects in the order they were added, so callers can finish the most
 * recent one, read it, or check by simple class name whether one is present. addActivity pushes
 * onto the static stack, the finish methods remove an Activity before calling finish, and
 * getTopActivity reads the last element without removing it.
 */
package unnamed;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStackManager {
    public static volatile ActivityStackManager INSTANCE = new ActivityStackManager();
    public static Stack<Activity> activityStack;//Activity栈

    /**
     * Each new instance replaces the static stack, which drops every Activity tracked so far.
     */
    public ActivityStackManager() {
        activityStack = new Stack<>();
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束栈顶的Activity
     */
    public void finishTopActivity() {
        // lastElement throws NoSuchElementException on an empty stack, and this method does not
        // catch it.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 获取栈顶的Activity
     */
    public Activity getTopActivity() {
        Activity activity = null;
        try {
            // On an empty stack the exception is printed and null is returned.
            activity = activityStack.lastElement();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return activity;
    }

    /**
     * 是否有在指定的Activity
     */
    public boolean hasActivity(String activityName) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            // Only the simple class name is compared, so same-named classes from different
            // packages both match.
            String name = iterator.next().getClass().getSimpleName();
            if (name.equals(activityName)) {
                return true;
            }
        }
        return false;
    }
}
