/*
 * Robolectric tests for Tool's preferences, JSON, file, market, timing, network and encoding
 * helpers, and for NativeData, MMRC4 and ZGDataShareUtils. Each test runs against a fresh
 * AppActivity. Tests that need URLs start a local HttpServer through serve, and the After method
 * stops whichever server was started last.
 */
package com.cyvebex.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {
    private AppActivity activity;
    /**
     * serve overwrites this field, so a test that serves twice must stop the first server itself,
     * as urlStreamsAndBitmaps does.
     */
    private HttpServer server;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    private String serve(final byte[] body) throws Exception {
        // Port 0 lets the system choose a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets status 200 and the same body, with its length sent as Content-Length.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The URL is built from the port the system actually chose.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void preferencesKeptAcrossARestart() {
        Tool.putIntForKey("coins", 5);
        // 2^40 is outside the int range, so a value narrowed to int on the way would fail the
        // later check.
        Tool.putLongForKey("t", 1L << 40);
        Tool.putBooleanForKey("b", true);
        Tool.putStringForKey("s", "v");
        Tool.putStringArrayForKey(activity, "Cocos2dxPrefsFiles", "arr", new String[] {"a", "b"});
        Tool.putStringSetForKey("set", new java.util.HashSet<>(java.util.Arrays.asList("x", "y")));
        activity.finish();
        // The reads below run after a second activity has been built, so they check that the
        // values outlive the first one.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(5, Tool.getIntForKey("coins"));
        assertEquals(1L << 40, Tool.getLongForKey("t"));
        assertTrue(Tool.getBooleanForKey("b"));
        assertEquals("v", Tool.getStringForKey("s"));
        assertArrayEquals(new String[] {"a", "b"}, Tool.getStringArrayForKey(activity, "Cocos2dxPrefsFiles", "arr"));
        // An absent array key yields a one-element array holding "", not an empty array.
        assertArrayEquals(new String[] {""}, Tool.getStringArrayForKey(activity, "Cocos2dxPrefsFiles", "none"));
        assertEquals(2, Tool.getStringSetForKey("set").size());
        assertEquals(-1, Tool.getIntForKey("missing", -1));
    }

    @Test
    public void jsonHelpersFallBackOnMissingValues() throws Exception {
        // Holds one value of each kind plus an array mixing a number, a string and an empty
        // object, so each getter meets both present and mistyped values.
        JSONObject o = new JSONObject("{\"i\":3,\"f\":1.5,\"s\":\"x\",\"o\":{\"k\":1},\"a\":[4,\"y\",{}]}");
        assertEquals(3, Tool.getIntForJSONObject(o, "i"));
        assertEquals(9, Tool.getIntForJSONObject(o, "none", 9));
        assertEquals(1.5f, Tool.getFloatForJSONObject(o, "f"), 0f);
        // A missing key yields "".
        assertEquals("", Tool.getStringForJSONObject(o, "none"));
        assertEquals(1, Tool.getJSONObjectForJSONObject(o, "o").getInt("k"));
        JSONArray a = Tool.getJSONArrayForJSONObject(o, "a");
        assertEquals(4, Tool.getIntForJSONArray(a, 0));
        assertEquals("y", Tool.getStringForJSONArray(a, 1));
        // Index 7 is past the end of the three-element array, so the getter falls back to 0.
        assertEquals(0, Tool.getIntForJSONArray(a, 7));
        // Element 0 is the number 4, not an object, so the getter returns an empty object.
        assertEquals(0, Tool.getObjectForJSONArray(a, 0).length());
        // "s" holds a string, so asking for an array yields an empty one.
        assertEquals(0, Tool.getJSONArrayForJSONObject(o, "s").length());
    }

    @Test
    public void filesAndZip() throws Exception {
        File dir = activity.getFilesDir();
        File zip = new File(dir, "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // putNextEntry closes the open entry first, so the archive holds the directory "sub/"
            // and the two files.
            out.putNextEntry(new ZipEntry("sub/"));
            out.putNextEntry(new ZipEntry("sub/a.txt"));
            out.write("hello".getBytes());
            out.putNextEntry(new ZipEntry("top.txt"));
            out.write("top".getBytes());
            out.closeEntry();
        }
        // The second of the returned sets must have two entries for this archive of one directory
        // and two files.
        java.util.Set[] sets = Tool.unzip(zip.getPath(), dir + "/out");
        assertEquals(2, sets[1].size());
        assertEquals("hello", new String(Files.readAllBytes(new File(dir, "out/sub/a.txt").toPath())));
        // upZipFile returns 0 on success; its target is given with a trailing slash.
        assertEquals(0, Tool.upZipFile(zip, dir + "/up/"));
        assertEquals("hello", new String(Files.readAllBytes(new File(dir, "up/sub/a.txt").toPath())));
        assertEquals("top", new String(Files.readAllBytes(new File(dir, "up/top.txt").toPath())));

        assertTrue(Tool.moveDirectory(dir + "/out", dir + "/moved"));
        assertTrue(new File(dir, "moved/sub/a.txt").exists());
        // A move must leave no source directory behind.
        assertFalse(new File(dir, "out").exists());
        Tool.delete(new File(dir, "moved"));
        assertFalse(new File(dir, "moved").exists());
        assertEquals("a.png", Tool.getNewSuffixString("a.jpg", "png"));
        Tool.saveFile(activity, new java.io.ByteArrayInputStream("kept".getBytes()), "saved.txt");
        assertEquals("kept", new String(Files.readAllBytes(new File(dir, "saved.txt").toPath())));
    }

    @Test
    public void marketShareAndInstalledApps() {
        // Without the store installed, showMarket opens the http details URL.
        Tool.showMarket(activity, "com.example.other");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.example.other"), market.getData());

        // Installs the store package with a launcher activity named "Store", so a launch by
        // package name can resolve.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(store);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.vending");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launch, new android.content.pm.ResolveInfo() {{
            activityInfo = new android.content.pm.ActivityInfo();
            activityInfo.packageName = "com.android.vending";
            activityInfo.name = "Store";
        }});
        Tool.showMarketForBulldog(activity, "com.example.other");
        market = shadowOf(activity).getNextStartedActivity();
        // This variant opens a market: URI whose referrer pid=push is percent-encoded as
        // pid%3Dpush.
        assertEquals("market://details?id=com.example.other&referrer=pid%3Dpush", market.getDataString());
        assertTrue(Tool.checkAPP("com.android.vending"));
        Tool.doStartApplicationWithPackageName(activity, "com.android.vending");
        assertEquals("Store", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        PackageInfo bare = new PackageInfo();
        bare.packageName = "com.example.nolauncher";
        shadowOf(activity.getPackageManager()).installPackage(bare);
        // A package with no launcher activity starts nothing and throws nothing.
        Tool.doStartApplicationWithPackageName(activity, "com.example.nolauncher");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(Tool.checkAPP(activity, "com.example.missing"));

        Tool.showShare(activity, "Play ");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Play http://play.google.com/store/apps/details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void installDateTimeRandomAndAdPositionTiming() throws Exception {
        PackageInfo self = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        // Three days and one second ago counts as 3 whole days: due for 2, not yet due for 4.
        self.firstInstallTime = System.currentTimeMillis() - 3L * 24 * 3600 * 1000 - 1000;
        shadowOf(activity.getPackageManager()).installPackage(self);
        assertEquals(3, Tool.getIntervalDayForInstallDate(activity));
        assertTrue(Tool.isDueForInstallDate(activity, 2));
        assertFalse(Tool.isDueForInstallDate(activity, 4));

        // Allows 2 seconds of drift between the two clock reads.
        assertEquals(System.currentTimeMillis() / 1000, Tool.getTimeSec(), 2);
        assertEquals(50, Tool.createRandomUUID().length());
        // Only index 1 has a nonzero weight, so it is always picked.
        assertEquals(1, Tool.getRandomForRateArray(new int[] {0, 5, 0}));

        // A position never stamped is overdue; a stamp blocks both show and request, and a reset
        // makes the request overdue again.
        assertTrue(Tool.isOverdueForAdPositionShow("pos"));
        Tool.putTimeForAdPosition("pos");
        assertFalse(Tool.isOverdueForAdPositionShow("pos"));
        assertFalse(Tool.isOverdueForAdPositionRequest("pos"));
        Tool.resetTimeForAdPosition("pos");
        assertTrue(Tool.isOverdueForAdPositionRequest("pos"));
    }

    @Test
    public void urlStreamsAndBitmaps() throws Exception {
        String url = serve("{\"k\":\"v\"}".getBytes());
        assertEquals("v", Tool.getJSONObjectForInputStream(Tool.getInputStreamFromUrl(url)).getString("k"));
        // Port 1 refuses the connection, so the list falls through to the second URL.
        assertEquals("{\"k\":\"v\"}", Tool.getStringForInputStream(Tool.getInputStreamFromUrlList(new String[] {"http://127.0.0.1:1/", url})));
        // A single dead URL yields null rather than an exception.
        assertNull(Tool.getInputStreamForUrl("http://127.0.0.1:1/"));
        // Stopped here because the next serve replaces the field.
        server.stop(0);

        // A 4x4 PNG is served over HTTP and decoded back through an http Uri.
        Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        url = serve(png.toByteArray());
        Bitmap got = Tool.getBitmapForUri(activity, Uri.parse(url));
        assertNotNull(got);
        assertTrue(Tool.getBitmapSize(got) > 0);
    }

    @Test
    public void encodingsRoundTrip() {
        String text = "level=12&coins=300&name=player";
        String red = Tool.getRedEncode(text);
        assertNotEquals(text, red);
        assertEquals(text, Tool.getRedDecode(red));

        // RC4 is its own inverse, so running it again with the same key restores the input bytes.
        byte[] sealed = MMRC4.encry_RC4_byte("secret", "k");
        assertArrayEquals("secret".getBytes(), MMRC4.RC4Base(sealed, "k"));
        assertFalse(Tool.getStringForEncrypt("secret").isEmpty());
        // Input that is not in the expected encoding decodes to "".
        assertEquals("", Tool.getStringForDecode("not-encoded"));
    }

    @Test
    public void advertisingIdFromTheDeviceOrEmpty() {
        // With no advertising_id setting the answer is "", and it is read from Settings.Secure
        // once set.
        assertEquals("", Tool.getIdThread(activity));
        Settings.Secure.putString(activity.getContentResolver(), "advertising_id", "ad-id-1");
        assertEquals("ad-id-1", Tool.getIdThread(activity));
    }

    @Test
    public void nativeDataCountsSetsAndOverdue() throws Exception {
        NativeData.addPackNameForAppSet(NativeData.key_waitAppSet, "com.a");
        NativeData.addPackNameForAppSet(NativeData.key_waitAppSet, "com.b");
        NativeData.removePackNameForAppSet(NativeData.key_waitAppSet, "com.a");
        assertTrue(NativeData.isPackNameForAppSet(NativeData.key_waitAppSet, "com.b"));
        assertFalse(NativeData.isPackNameForAppSet(NativeData.key_waitAppSet, "com.a"));

        NativeData.addPositionClickSet("home");
        // Both clicks are counted, and they appear as "view" 2 in the counts.
        NativeData.addPositionClickSet("home");
        NativeData.addPositionDownloadSet("home");
        JSONArray counts = NativeData.getJSONArrayForPositionSet();
        assertEquals(1, counts.length());
        assertEquals(2, counts.getJSONObject(0).getInt("view"));
        assertEquals(1, counts.getJSONObject(0).getInt("download"));
        // Reading the counts empties them, so a second read returns an empty array.
        assertEquals(0, NativeData.getJSONArrayForPositionSet().length());

        assertTrue(NativeData.isOverdueForApp("ev"));
        NativeData.putTimeForApp("ev");
        assertFalse(NativeData.isOverdueForApp("ev"));
        NativeData.putTimeForString("x");
        // A time stamped just now is not overdue within a 60 window.
        assertFalse(NativeData.isOverdueForString("x", 60));

        NativeData.putAwardNumForApp("com.b", 30);
        NativeData.putAwardDescribeForApp("com.b", "gems");
        assertEquals(30, NativeData.getAwardNumForApp("com.b"));
        assertEquals("gems", NativeData.getAwardDescribeForApp("com.b"));
    }

    @Test
    public void dataShareCopiesOutAndBackOnceEachWay() throws Exception {
        // Names one preferences file, one plain file and one database, so each kind of copy is
        // tried.
        IZGDataShareDataSource source = new IZGDataShareDataSource() {
            public String[] sharedPreferencesFileNames() { return new String[] {"Cocos2dxPrefsFiles"}; }
            public String[] fileFileNames() { return new String[] {"save.dat"}; }
            public String[] databaseFileNames() { return new String[] {"game.db"}; }
        };
        File db = activity.getDatabasePath("game.db");
        // The database directory may not exist yet, so it is created before the file is written.
        db.getParentFile().mkdirs();
        Files.write(db.toPath(), "rows".getBytes());
        File save = new File(activity.getFilesDir(), "save.dat");
        Files.write(save.toPath(), "v1".getBytes());
        ZGDataShareUtils share = new ZGDataShareUtils(activity, source);
        share.saveAllDataForPackage(activity.getPackageName());
        // Copies land under chartboost/<package> on external storage.
        File out = new File(Environment.getExternalStorageDirectory(), "chartboost/" + activity.getPackageName());
        assertEquals("v1", new String(Files.readAllBytes(new File(out, "save.dat").toPath())));
        assertEquals("rows", new String(Files.readAllBytes(new File(out, "game.db").toPath())));

        Files.write(save.toPath(), "v2".getBytes());
        // A second save must not overwrite the first copy, so the external file keeps "v1".
        share.saveAllDataForPackage(activity.getPackageName());
        assertEquals("written once", "v1", new String(Files.readAllBytes(new File(out, "save.dat").toPath())));

        share.readDataFromSDCard();
        assertEquals("v1", new String(Files.readAllBytes(save.toPath())));
        Files.write(save.toPath(), "v3".getBytes());
        // Likewise the copy is read back only once, so a later local change to "v3" survives.
        share.readDataFromSDCard();
        assertEquals("read once", "v3", new String(Files.readAllBytes(save.toPath())));
    }
}
