/*
 * Sets up a device for MainActivity tests. install registers packages with the Robolectric
 * PackageManager shadow, backed by real temporary APK files. setUp adds a fixed set of apps and
 * storage stats. startMain builds the activity and then waits for its background count to finish.
 * setUp must run before startMain for the counts to include these apps.
 */
package com.raz.uninstaller.deleteapps;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.raz.uninstaller.deleteapps.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Test helper: installs apps, sets the storage, and starts the main screen until it has loaded. */
final class Phone {

    /** Installs an app whose APK file has the given size. */
    static void install(String name, int apkBytes, long installTime, boolean system) throws IOException {
        // A real file is needed because the app size is read with File.length on sourceDir; the
        // file holds apkBytes zero bytes.
        File apk = File.createTempFile(name, ".apk");
        apk.deleteOnExit();
        Files.write(apk.toPath(), new byte[apkBytes]);
        PackageInfo info = new PackageInfo();
        info.packageName = "test." + name.toLowerCase();
        info.firstInstallTime = installTime;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // getApplicationLabel returns this label, which becomes AppInfo.name.
        info.applicationInfo.nonLocalizedLabel = name;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Three user apps beside this one, two system apps, 12.5 GiB free of 64 GiB. */
    static void setUp() throws IOException {
        // The sizes give alpha < Charlie < Bravo and the install times give Charlie < alpha <
        // Bravo, so each sort produces a distinct order.
        install("Bravo", 30000, 3000, false);
        install("alpha", 1000, 2000, false);
        install("Charlie", 20000, 1000, false);
        install("SystemOne", 500, 1, true);
        install("SystemTwo", 500, 1, true);
        // 4096-byte blocks: 16777216 make 64 GiB, 3276800 make 12.5 GiB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 3276800, 3276800);
    }

    static MainActivity startMain() throws InterruptedException {
        return loaded(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    static MainActivity startMain(Intent intent) throws InterruptedException {
        return loaded(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
    }

    /** Runs the main looper until the counts have been shown. */
    static MainActivity loaded(MainActivity activity) throws InterruptedException {
        // Waits up to 1000 rounds of 10 ms, about ten seconds. The count runs on a real background
        // thread, so each round idles the main looper to let pending main-thread work run. The
        // method returns even if loading has not finished, which leaves the assertions to fail.
        for (int i = 0; i < 1000 && activity.loadingView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
