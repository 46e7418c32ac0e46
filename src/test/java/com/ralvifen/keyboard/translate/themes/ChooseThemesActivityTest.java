/*
 * Runs the skin picker against a local HTTP server serving a temporary folder, with some skins
 * already on the phone, and checks what it lists, downloads and stores in preferences. setUp puts
 * sunset unpacked under files/skins and a one-byte forest.zip beside it. It then serves a
 * skins.json listing ocean, forest and sunset, with a real zip for ocean only, and points the
 * skins_server_url preference at the server. open reaches the picker through the first item of
 * PrefsThemes. rows collects every skin_name view in the recycler, and names and state read texts
 * from those rows. Tests that wait on the server poll with Wait.
 */
package com.ralvifen.keyboard.translate.themes;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.keyboard.translate.LatinIME;
import com.ralvifen.keyboard.translate.R;
import com.ralvifen.keyboard.translate.Wait;
import com.ralvifen.keyboard.translate.prefs.PrefsThemes;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import o.SkinsServer;
import o.KeyboardSwitcher;
import o.SkinAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChooseThemesActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Started in setUp and stopped in tearDown, so each test has its own server; its port is read
     * back from the server address.
     */
    private HttpServer server;
    private SharedPreferences prefs;
    private File skins;

    /** Server: a list of ocean (zip served), forest (zip on the phone), sunset (unpacked on the phone). */
    @Before
    public void setUp() throws Exception {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        skins = new File(RuntimeEnvironment.getApplication().getFilesDir(), "skins");
        // Sunset is unpacked on the phone, so the picker lists it before any fetch.
        new File(skins, "sunset").mkdirs();
        Files.write(new File(skins, "sunset/info.json").toPath(), skin(22, "sunset").getBytes(UTF_8));
        // Only the file's presence matters: this forest zip is what lets the later tap apply
        // forest without a download.
        Files.write(new File(skins, "forest.zip").toPath(), new byte[1]);
        File site = tmp.newFolder();
        Files.write(new File(site, "skins.json").toPath(), ("{\"skins\":[" + skin(20, "ocean") + ","
                + skin(21, "forest") + "," + skin(22, "sunset") + "]}").getBytes(UTF_8));
        new File(site, "zips").mkdir();
        // Only ocean has an archive on the server, and it holds just its info.json.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(site, "zips/ocean.zip")))) {
            zip.putNextEntry(new ZipEntry("info.json"));
            zip.write(skin(20, "ocean").getBytes(UTF_8));
        }
        // The server is the only source of the list; setServer then stores its address where the
        // picker reads it.
        server = SkinsServer.start(site, 0);
        setServer(server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void openingListsBuiltInsAndUnpackedSkins() {
        List<String> names = names(open());
        // Fifteen entries: fourteen built-in skins, Classic first and Navy last, followed by
        // SUNSET, the only skin unpacked on the phone.
        assertEquals(15, names.size());
        assertEquals("Classic", names.get(0));
        assertEquals("Navy", names.get(13));
        assertEquals("SUNSET", names.get(14));
    }

    @Test
    public void reachingTheEndFetchesNewSkinsAndAFailedFetchIsTriedAgain() throws Exception {
        // The socket binds a free loopback port and is closed at once, so nothing is listening
        // there and the first fetch fails.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            setServer(free.getLocalPort());
        }
        ChooseThemesActivity screen = open();
        SkinAdapter adapter = (SkinAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_skin)).adapter;
        scrollToEnd(screen);
        // Reaching the end starts a fetch and sets adapter.loading until that fetch ends.
        assertTrue(adapter.loading);
        Wait.until(() -> !adapter.loading);
        // A failed fetch adds no rows.
        assertEquals(15, names(screen).size());

        setServer(server.getAddress().getPort());
        // After pointing back at the real server, reaching the end again retries and adds the two
        // skins not yet listed.
        scrollToEnd(screen);
        Wait.until(() -> names(screen).size() == 17);
        // Fetched skins follow the local one in server order, and sunset, already listed, is not
        // added twice.
        assertEquals(List.of("SUNSET", "OCEAN", "FOREST"), names(screen).subList(14, 17));
    }

    @Test
    public void tappingABuiltInStoresItMarksItAndClosesTheDialog() {
        // IsCustom is set first, so the test can see a built-in choice clear it.
        prefs.edit().putBoolean("IsCustom", true).commit();
        ChooseThemesActivity screen = open();
        ((View) rows(screen).get(1).getParent()).performClick();
        // Dark is stored as layout 1 together with its name.
        assertEquals("1", prefs.getString("pref_keyboard_layout", null));
        assertEquals("Dark", prefs.getString("pref_skin_name", null));
        assertFalse(prefs.getBoolean("IsCustom", true));
        assertEquals("✓", state(rows(screen).get(1)));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // A keyboard service created now picks up the stored skin and paints its background.
        Robolectric.buildService(LatinIME.class).create();
        assertEquals(Color.parseColor("#121212"), KeyboardSwitcher.getInstance().keyboardView.backgroundColor);
    }

    @Test
    public void tappingAServerSkinDownloadsUnpacksAndAppliesIt() {
        ChooseThemesActivity screen = open();
        scrollToEnd(screen);
        Wait.until(() -> names(screen).size() == 17);
        ((View) rows(screen).get(15).getParent()).performClick();
        // The layout preference takes ocean's skin_id only after the download and unpacking
        // finish.
        Wait.until(() -> "20".equals(prefs.getString("pref_keyboard_layout", null)));
        assertTrue(new File(skins, "ocean/info.json").exists());
        // The colours come from the skin's JSON: keyTextColor is stored as an int under colorwin,
        // and the hint and function colours are stored as strings.
        assertEquals(Color.parseColor("#112233"), prefs.getInt("colorwin", 0));
        assertEquals("#445566", prefs.getString("Key_hint_color", null));
        assertEquals("#778899", prefs.getString("Key_func_color", null));
        assertEquals("✓", state(rows(screen).get(15)));

        // Forest's zip is already on the phone: applied at once.
        ((View) rows(screen).get(16).getParent()).performClick();
        assertEquals("forest", prefs.getString("pref_skin_name", null));
    }

    private static String skin(int id, String name) {
        // Every skin shares the same three colours; only the id, the name, the zip path and the
        // upper-cased screen name differ.
        return "{\"skin_id\":\"" + id + "\",\"skin_name\":\"" + name + "\",\"skin_url\":\"zips/" + name
                + ".zip\",\"skin_screen_name_en\":\"" + name.toUpperCase() + "\",\"keyTextColor\":\"#112233\","
                + "\"keyHintColor\":\"#445566\",\"keyFuncColor\":\"#778899\"}";
    }

    private void setServer(int port) {
        // Written with commit, so the address is on disk before the picker reads it.
        prefs.edit().putString("skins_server_url", "http://localhost:" + port + "/").commit();
    }

    /** Opens the themes screen and its first entry, as from the main screen. */
    private static ChooseThemesActivity open() {
        PrefsThemes themes = Robolectric.buildActivity(PrefsThemes.class).setup().get();
        ListView list = themes.getListView();
        // Position 0 starts the skin picker, and the started intent is used to build it as the
        // real navigation would.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(themes).getNextStartedActivity();
        ChooseThemesActivity screen = Robolectric.buildActivity(ChooseThemesActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static void scrollToEnd(ChooseThemesActivity screen) {
        View list = screen.findViewById(R.id.recycler_skin);
        list.scrollTo(0, 0);
        list.scrollTo(0, 100000);
    }

    private static List<TextView> rows(ChooseThemesActivity screen) {
        List<TextView> rows = new ArrayList<>();
        collect(screen.findViewById(R.id.recycler_skin), rows);
        return rows;
    }

    private static void collect(View view, List<TextView> rows) {
        // A skin_name view is collected without searching inside it; other groups are searched
        // depth first, so the list follows the recycler's row order.
        if (view.getId() == R.id.skin_name) {
            rows.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    private static List<String> names(ChooseThemesActivity screen) {
        List<String> names = new ArrayList<>();
        for (TextView row : rows(screen)) {
            names.add(row.getText().toString());
        }
        return names;
    }

    private static String state(TextView row) {
        // The state text sits beside the name in the same row view.
        return ((TextView) ((View) row.getParent()).findViewById(R.id.skin_state)).getText().toString();
    }
}
