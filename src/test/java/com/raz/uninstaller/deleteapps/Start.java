/*
 * Starts the app the way the launcher would. The MAIN/LAUNCHER entry is resolved through the
 * package manager, so no class is named, and that activity is built with the launch intent, set
 * up, and passed to Phone.loaded. The window's view tree is then walked depth first and the
 * visible text is printed.
 */
package com.raz.uninstaller.deleteapps;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raz.uninstaller.deleteapps.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, with Robolectric as its host: the manifest's MAIN/LAUNCHER
 * activity, run until its screen has loaded, then the texts it shows are printed.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // setPackage limits resolution to this app's own activities, so a launcher entry from
        // another package can never be picked.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity gives null when no launcher activity is declared, and reading
        // activityInfo then throws.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo;
        launch.setClassName(info.packageName, info.name);
        // asSubclass throws ClassCastException if the manifest's launcher activity is not
        // MainActivity or a subclass of it.
        MainActivity activity = Phone.loaded(Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(MainActivity.class), launch).setup().get());
        print(activity.getWindow().getDecorView());
    }

    /**
     * A TextView subclass such as a Button prints too. isShown is false when the view or any of
     * its ancestors is hidden, so text under a hidden group is walked but never printed.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
