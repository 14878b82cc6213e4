package com.syrimex.ws.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.syrimex.ws.standin.Clients;

// Each command of the VSXi client, run through its main against the VSXi stand-in.
public class VsxiClientTest extends Clients {

    private static String vsxi(String... command) {
        return run(Syrimex_WS_Client::main, command);
    }

    private static String routes(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append("<route digit_match=\"55").append(1000 + i).append("\" trunk_id=\"").append(i % 7).append("\"/>\n");
        }
        return sb.toString();
    }

    @Test
    public void uploadThenDownloadGivesBackTheFile() throws Exception {
        String groups = "<routegroup id=\"1\"/>\n<routegroup id=\"2\"/>\n";
        assertTrue(vsxi("upload", file("groups.xml", groups), "routegroup").contains("200 OK"));

        String printed = vsxi("download", path("groups-back.xml"), "routegroup");
        assertTrue(printed, printed.contains("200 OK"));
        assertEquals(groups, read("groups-back.xml"));
    }

    @Test
    public void downloadOfRoutesComesInNumberedPages() throws Exception {
        vsxi("upload", file("routes.xml", routes(150)), "route");

        String printed = vsxi("download", path("paged.xml"), "route");
        assertTrue(printed, printed.contains("Downloading next file..."));
        String page0 = read("paged_0.xml");
        String page1 = read("paged_1.xml");
        assertEquals(100, page0.lines().count());
        assertEquals(routes(150), page0 + page1);
        assertFalse(new File(path("paged_2.xml")).exists());
    }

    @Test
    public void replaceLargeWithAndWithoutTableIDThenDownloadLargeGivesBackTheBytes() throws Exception {
        byte[] zip = {'P', 'K', 3, 4, 0, (byte) 0xff, 10, 13, 0, 7};
        Files.write(new File(path("subs.xml.zip")).toPath(), zip);

        String withID = vsxi("replaceLarge", path("subs.xml.zip"), "routesInRouteTable", "3");
        assertTrue(withID, withID.contains("routesInRouteTable") && withID.contains("tableID 3"));
        String withoutID = vsxi("replaceLarge", path("subs.xml.zip"), "subscriber");
        assertTrue(withoutID, withoutID.contains("200 OK") && !withoutID.contains("tableID"));

        vsxi("downloadLarge", path("subs-back.xml.zip"), "subscriber");
        assertArrayEquals(zip, Files.readAllBytes(new File(path("subs-back.xml.zip")).toPath()));
    }

    @Test
    public void updateAndUpdateLargeStoreTheirFiles() throws Exception {
        String resources = "<resource id=\"9\"/>\n";
        assertTrue(vsxi("update", file("res.xml", resources), "resource").contains("200 OK Updated"));
        vsxi("download", path("res-back.xml"), "resource");
        assertEquals(resources, read("res-back.xml"));

        String maps = "<digit_mapping id=\"4\"/>\n";
        assertTrue(vsxi("updateLarge", file("maps.xml.zip", maps), "digit_mapping").contains("200 OK Updated"));
        vsxi("downloadLarge", path("maps-back.xml.zip"), "digit_mapping");
        assertEquals(maps, read("maps-back.xml.zip"));
    }

    @Test
    public void deleteAndDeleteLargeRemoveTheTable() throws Exception {
        vsxi("upload", file("blocks.xml", "<resourceblock id=\"1\"/>\n"), "resourceblock");
        assertTrue(vsxi("delete", path("blocks.xml"), "resourceblock").contains("200 OK Deleted"));
        assertTrue(vsxi("download", path("gone.xml"), "resourceblock").contains("not held"));

        vsxi("upload", file("active.xml", "<call id=\"1\"/>\n"), "active_calls");
        assertTrue(vsxi("deleteLarge", path("active.xml"), "active_calls").contains("200 OK Deleted"));
        assertTrue(vsxi("delete", path("active.xml"), "active_calls").contains("not held"));
    }

    @Test
    public void downloadLargeOfATableNotHeldWritesNoFile() {
        String printed = vsxi("downloadLarge", path("none.xml.zip"), "hardwareConfiguration");
        assertTrue(printed, printed.contains("hardwareConfiguration is not held"));
        assertFalse(new File(path("none.xml.zip")).exists());
    }

    @Test
    public void queryWritesTheMatchingLinesInOneFileOrInPages() throws Exception {
        vsxi("upload", file("q-res.xml", "<resource trunk_id=\"55432\"/>\n<resource trunk_id=\"600\"/>\n"), "sub_stats");
        String printed = vsxi("query", path("q.xml"), "sub_stats", "trunk_id='55432'");
        assertTrue(printed, printed.contains("QueryString='trunk_id='55432''"));
        assertEquals("<resource trunk_id=\"55432\"/>\n", read("q.xml"));

        vsxi("upload", file("q-maps.xml", "<map digit_match=\"123\"/>\n<map digit_match=\"999\"/>\n"), "digit_mapping");
        vsxi("query", path("qp.xml"), "digit_mapping", "digit_match", "like", "'12%'");
        assertEquals("<map digit_match=\"123\"/>\n", read("qp_0.xml"));
    }

    @Test
    public void routeLookupWritesTheMatchingRoutes() throws Exception {
        vsxi("upload", file("lookup.xml", routes(3)), "route");

        String printed = vsxi("routeLookup", path("lookup-out.xml"), "digit_match='551001'");
        assertTrue(printed, printed.contains("1 matching routes"));
        assertEquals("<route digit_match=\"551001\" trunk_id=\"1\"/>\n", read("lookup-out.xml"));
    }

    @Test
    public void statsAndSystemWriteASummaryHeadedWithTheStatName() throws Exception {
        vsxi("upload", file("stat.xml", "<resource id=\"1\"/>\n"), "resource");

        vsxi("stats", path("stats.xml"), "resource_detail");
        String stats = read("stats.xml");
        assertTrue(stats, stats.startsWith("<stats name=\"resource_detail\">") && stats.contains("name=\"resource\""));

        vsxi("system", path("system.txt"), "realtime");
        String system = read("system.txt");
        assertTrue(system, system.startsWith("realtime\n") && system.contains("resource: 1 lines"));
    }

    @Test
    public void timeoutAndTlsOptionsGoWithACommand() {
        String printed = vsxi("-t5", "-sTLSv1.2", "stats", path("t.xml"), "realtime");
        assertTrue(printed, printed.contains("200 OK Stats realtime"));
    }

    @Test
    public void aServerCertificateThatNamesAnotherHostIsRefused() {
        String printed = vsxi("-alocalhost", "stats", path("host.xml"), "realtime");
        assertTrue(printed, printed.contains("matching localhost found"));
        assertFalse(printed, printed.contains("200 OK"));
        assertFalse(new File(path("host.xml")).exists());
    }

    @Test
    public void runReturnsTheStatsXmlWithoutPrintingIt() {
        String[] args = args("stats", path("run.xml"), "active_calls");
        String[] xml = new String[1];
        String printed = capture(() -> xml[0] = new Syrimex_WS_Client().run(args));
        assertTrue(xml[0], xml[0].startsWith("<stats name=\"active_calls\">"));
        assertFalse(printed, printed.contains("<stats"));
        assertFalse(new File(path("run.xml")).exists());
    }

    @Test
    public void missingCommandArgumentsPrintTheHelp() {
        String printed = vsxi("routeLookup", path("x.xml"));
        assertTrue(printed, printed.contains("Missing command line arguments."));
        assertTrue(printed, printed.contains("Usage: Syrimex_WS_Client"));
    }

}
