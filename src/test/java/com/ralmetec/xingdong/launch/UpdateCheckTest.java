/*
 * Tests the update check that MainActivity runs when it starts. When the server reports a newer
 * version, a dialog tagged "xxx" shows the release notes and a visible cancel button. Pressing
 * update downloads through DownloadService and starts an ACTION_VIEW install intent whose APK file
 * must begin with the ZIP signature "PK". The second test raises the installed version code so
 * that nothing is offered. The third covers the unknown-sources permission: the callback runs once
 * installs are allowed, even though the settings page reports cancelled.
 */
package com.ralmetec.xingdong.launch;

import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.MainActivity;
import com.ralmetec.xingdong.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    @Test
    public void newerVersionIsOfferedAndItsApkDownloadedAndHandedToInstall() throws Exception {
        // Storage permissions are granted up front so the download does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The host creates the service and hands its binder to bindService.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Robolectric does not create bound services; registering this binder makes bindService
        // connect to the service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));

        MainActivity main = main();
        DialogFragment[] dialog = new DialogFragment[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The version check is asynchronous, so each poll advances the looper 500 ms before
            // looking for the dialog.
            return (dialog[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("xxx")) != null;
        });
        View view = dialog[0].getDialog().getWindow().getDecorView();
        assertEquals("Fixes and improvements", ((TextView) view.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.cancel).getVisibility());

        view.findViewById(R.id.update).performClick();
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The last segment of the install URI is the file name inside Gyro/cache/download under
        // the files directory.
        File apk = new File(app.getFilesDir(), "Gyro/cache/download/" + install[0].getData().getLastPathSegment());
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(apk)) {
            in.read(head);
        }
        // An APK is a ZIP archive, so its first two bytes are "PK".
        assertArrayEquals("PK".getBytes(), head);
    }

    @Test
    public void versionNoNewerThanTheAppsIsNotOffered() throws Exception {
        // Raises the installed version code so the server's version is no newer than the app's.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(20250701);
        MainActivity main = main();
        // The real sleep gives the background request time to finish before the looper is advanced
        // four seconds.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("xxx"));
    }

    @Test
    public void installAllowedOnItsSettingsPageGoesOn() {
        MainActivity main = main();
        boolean[] called = {false};
        main.getInstallAndroidOPermission(() -> called[0] = true);
        // Confirming the explanation dialog opens the system page for allowing unknown app
        // sources.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());

        // The settings page answers "cancelled" whatever the user chose there.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(called[0]);
    }

    /**
     * Starts main with all three feature extras set to true, as the other launch tests do.
     */
    private MainActivity main() {
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("isOpenShop", true).putExtra("isOpenBox", true).putExtra("isOpenTran", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
