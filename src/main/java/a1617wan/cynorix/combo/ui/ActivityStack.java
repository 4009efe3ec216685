package a1617wan.cynorix.combo.ui;

import android.app.Activity;

import java.util.Stack;

/**
 * One app-wide stack of activities that can be finished together.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Finishes every activity on the stack, then empties it.
     */
    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Empties the stack without finishing anything.
     */
    public void clear() {
        activities.clear();
    }
}
