/*
 * Drives the main activity's "mine" fragment under Robolectric against the StandInServer rule. It
 * checks which rows cached account flags produce, where rows and a long press on the user name
 * lead, and how the map_refresh switch stores its state. It also checks how the shown name is
 * chosen, the confirm-then-logout flow and the journal upload row. Each test seeds Acache before
 * open(), because the fragment is built during activity setup. open() also stores the activity
 * that the started-activity checks read from. Background work is waited on with MainLooper.await,
 * which polls a condition.
 */
package com.ww.track.fragment;

import static com.ww.track.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wanway.utils.common.Acache;
import com.ww.track.R;
import com.ww.track.StandInServer;
import com.ww.track.activity.MainActivity;
import com.ww.track.bean.MineItem;
import com.ww.track.net.utils.JournalFileUtils;
import com.ww.track.utils.PermissionUtils;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public final StandInServer standIn = new StandInServer();
    /**
     * Assigned by open(); clickRow and the started-activity assertions read from it, so open()
     * must run first.
     */
    private MainActivity activity;

    /**
     * Creates, starts and resumes a fresh MainActivity and returns the fragment in main_container;
     * a second call replaces the activity field, which is how one test re-reads changed flags.
     */
    private MineFragment open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (MineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Row ids in list order, so indexOf(id) gives the adapter position that performItemClick
     * expects.
     */
    private static List<String> ids(List<MineItem> items) {
        return items.stream().map(MineItem::getId).collect(Collectors.toList());
    }

    /**
     * Reads the message TextView inside the latest toast's view instead of the toast's own text,
     * returning null when no toast was shown or it has no view.
     */
    private static String blankjToast() {
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return view == null ? null : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The id must be present in items; the method returns the class name of the activity the click
     * started and throws NullPointerException if none was started.
     */
    private String clickRow(ListView list, List<MineItem> items, String id) {
        list.performItemClick(null, ids(items).indexOf(id), 0);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsFollowTheStoredFlags() {
        // A pager marks its first page visible before the page's view exists.
        new MineFragment().setUserVisibleHint(true);
        // Flags go into the cache before open() because the rows are built while the fragment is
        // created; here account type 5 yields the account rows and the manager row but not
        // map_switch, bluetooth or command_task.
        Acache.get().setCache("band_account_type", 5);
        MineFragment fragment = open();
        assertTrue(ids(fragment.group1Items).containsAll(List.of("business_permission", "account_security", "report", "map_refresh", "gps_bot")));
        assertFalse(ids(fragment.group1Items).contains("map_switch"));
        assertTrue(ids(fragment.group2Items).contains("manager"));
        assertFalse(ids(fragment.group2Items).contains("bluetooth") || ids(fragment.group2Items).contains("command_task"));

        // Type 8 plus the bluetooth and net-instruction permissions and device login reverses the
        // set: the account rows drop out, bluetooth and command_task appear and manager
        // disappears.
        Acache.get().setCache("band_account_type", 8);
        Acache.get().setCache("BLUETOOTH_PERMISSION", "1");
        Acache.get().setCache("NET_INSTRUCT_PERMISSION", true);
        Acache.get().setCache("is_device_login", true);
        fragment = open();
        assertFalse(ids(fragment.group1Items).contains("business_permission") || ids(fragment.group1Items).contains("account_security"));
        assertTrue(ids(fragment.group2Items).containsAll(List.of("bluetooth", "command_task")));
        assertFalse(ids(fragment.group2Items).contains("manager"));
    }

    @Test
    public void rowsOpenTheirScreensAndTheSwitchStoresItsState() {
        // Type 2 still has to show business_permission, because that row is clicked below.
        Acache.get().setCache("band_account_type", 2);
        MineFragment fragment = open();
        assertEquals("com.ww.tracknew.wkactivity.ReportFormsActivity", clickRow(fragment.groupList1, fragment.group1Items, "report"));
        assertEquals("com.ww.track.activity.CompanyPermissionActivity", clickRow(fragment.groupList1, fragment.group1Items, "business_permission"));
        assertEquals("com.ww.track.activity.FeedbackActivity", clickRow(fragment.groupList2, fragment.group2Items, "feedback"));

        fragment.userName.performLongClick();
        assertEquals("com.ww.tracknew.wkactivity.TestNetActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The switch stores -1 when turned on and 0 when turned off, and its activated state
        // follows the stored value, starting here from 0 (off).
        Acache.get().setCache("map_refresh", 0);
        // A row view is built straight from the adapter so that its switch's click listener can be
        // exercised without a layout pass.
        View switchBtn = fragment.groupList1.getAdapter().getView(ids(fragment.group1Items).indexOf("map_refresh"), null, fragment.groupList1)
                .findViewById(R.id.switchBtn);
        assertFalse(switchBtn.isActivated());
        switchBtn.performClick();
        assertEquals(-1, Acache.get().getInt("map_refresh"));
        assertTrue(switchBtn.isActivated());
        switchBtn.performClick();
        assertEquals(0, Acache.get().getInt("map_refresh"));
        assertFalse(switchBtn.isActivated());
    }

    @Test
    public void nameComesFromTheServerOrTheStoredAccountName() throws Exception {
        // Fallback name; the server's person data supplies the name shown first.
        Acache.get().setCache("accountName", "fleet-admin");
        MineFragment fragment = open();
        await(() -> "Demo Fleet".contentEquals(fragment.userName.getText()));

        // A blank riskUserName from the server makes the fragment fall back to the cached
        // accountName; setUserVisibleHint(true) triggers the reload.
        standIn.server.data.getAsJsonObject("person").addProperty("riskUserName", "");
        fragment.setUserVisibleHint(true);
        await(() -> "fleet-admin".contentEquals(fragment.userName.getText()));
    }

    @Test
    public void logoutConfirmsThenLogsOutWithTheFcmTokenAndOpensLogin() throws Exception {
        // The cached FCM token matches the account's server-side token, so the test can see logout
        // remove it on the server.
        Acache.get().setCache("deviceToken_fcm", "fcm-1");
        Acache.get().setCache("isLogin", true);
        standIn.server.data.getAsJsonObject("account").addProperty("deviceToken", "fcm-1");
        MineFragment fragment = open();

        fragment.getView().findViewById(R.id.quit_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing is sent until the dialog's positive button confirms.
        assertTrue(standIn.server.last("/rest/auth/logout") == null);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Logout sends the FCM token as the token query parameter; afterwards the server has
        // dropped deviceToken, isLogin is cleared, LoginActivity is started and the main activity
        // is finishing.
        await(() -> standIn.server.last("/rest/auth/logout") != null);
        assertEquals("fcm-1", standIn.server.last("/rest/auth/logout").query.get("token"));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.ww.track.activity.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(standIn.server.data.getAsJsonObject("account").has("deviceToken"));
        assertFalse(Acache.get().getBoolean("isLogin"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void journalRowUploadsTodaysJournal() throws Exception {
        // The account id becomes the middle part of the upload key, between a fixed prefix and the
        // journal file name.
        Acache.get().setCache("accountId", "12");
        MineFragment fragment = open();

        // Without storage permission the click starts PermissionUtils.RequestActivity, and a
        // denial there shows the denial toast.
        fragment.groupList2.performItemClick(null, ids(fragment.group2Items).indexOf("journal"), 0);
        PermissionUtils.RequestActivity asking = Robolectric.buildActivity(PermissionUtils.RequestActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Storage permission denied", ShadowToast.getTextOfLatestToast());

        // With permission granted but no journal file for today, the row shows rs10264 instead of
        // uploading.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = JournalFileUtils.getInstance().getFile();
        file.delete();
        fragment.groupList2.performItemClick(null, ids(fragment.group2Items).indexOf("journal"), 0);
        await(() -> "rs10264".equals(blankjToast()));

        // Content written through writeToFile(File, String) arrives at the server with two
        // trailing newlines, and the rs10265 toast follows the upload.
        JournalFileUtils.getInstance().writeToFile(file, "{\"url\": \"slow\"}");
        fragment.groupList2.performItemClick(null, ids(fragment.group2Items).indexOf("journal"), 0);
        JsonObject uploads = standIn.server.data.getAsJsonObject("uploads");
        await(() -> uploads.size() == 1);
        assertEquals("{\"url\": \"slow\"}\n\n", uploads.get("androidcomwwpayangps/12/" + file.getName()).getAsString());
        await(() -> "rs10265".equals(blankjToast()));
    }
}
