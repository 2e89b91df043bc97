package com.dorsabex.app.mymoneytracker;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: run by name (mvn test -Dtest=LaunchApp). Asks the package manager for the
 * launch intent that the manifest names, starts that activity and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println("Started " + launcher.getSimpleName());
        for (int id : new int[] {R.id.textViewMonth, R.id.textViewIncome, R.id.textViewExpense, R.id.textViewBalance}) {
            System.out.println(((TextView) home.findViewById(id)).getText());
        }
    }
}
