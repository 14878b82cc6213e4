package com.syrimex.ws.rome.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import com.syrimex.ws.standin.Clients;

// Each command of the ROME client, run through its main against the ROME stand-in.
public class RomeClientTest extends Clients {

    private static String rome(String... command) {
        return run(ROME_WS_Client::main, command);
    }

    @Test
    public void helpFileIsFoundAndPrintedAndVersionHasItsNumber() throws Exception {
        String help = capture(() -> ROME_WS_Client.main(new String[] {"-?"}));
        assertTrue(help, help.contains(Files.readString(Path.of(".ROMEWShelp"))));
        assertFalse(help, help.contains("FileNotFoundException") || help.contains("Cannot load"));

        String version = capture(() -> ROME_WS_Client.main(new String[] {"-v"}));
        assertTrue(version, version.matches("(?s)(Syrimex ROME Web Service Client version \\d+\\.\\d+\\.\\d+\\R){2}"));
    }

    @Test
    public void updateThenDownloadGivesBackTheFileInEveryTableForm() throws Exception {
        String[][] forms = {
            {"jurisdiction", "5"}, {"jurisdiction", "5"},
            {"authorizedANI", "csv", "7"}, {"authorizedANI", "7", "csv"},
            {"VSXi_route", "cluster=1"}, {"VSXi_route", "cluster=1"},
            {"route"}, {"route", "0", "0"},
            {"carrier"}, {"carrier"},
        };
        for (int i = 0; i < forms.length; i += 2) {
            String sent = "1001," + forms[i][0] + "\n1002,B\n";
            String update = rome(concat(new String[] {"update", file("up" + i, sent)}, forms[i]));
            assertTrue(update, update.contains("Updated table " + forms[i][0]));
            rome(concat(new String[] {"download", path("down" + i)}, forms[i + 1]));
            assertEquals(sent, read("down" + i));
        }
    }

    @Test
    public void replaceStoresTheFileInEveryTableForm() throws Exception {
        String sent = file("replace.csv", "1,a\n2,b\n");
        assertTrue(rome("replace", sent, "jurisdiction", "6").contains("Replaced table jurisdiction 6/0: 2 lines"));
        assertTrue(rome("replace", sent, "digit_mapping", "4").contains("Replaced table digit_mapping 4/0"));
        assertTrue(rome("replace", sent, "digit_mapping").contains("Replaced table digit_mapping 0/0"));
        assertTrue(rome("replace", sent, "VSXi_rate", "cluster=2").contains("Replaced table VSXi_rate 0/0"));
        assertTrue(rome("replace", sent, "lrn").contains("Replaced table lrn 0/0"));
    }

    @Test
    public void deleteRemovesTheListedLinesInEveryTableForm() throws Exception {
        String held = "1,a\n2,b\n3,c\n";
        String[][] forms = {{"jurisdiction", "8"}, {"authorizedANI", "csv", "9"}, {"VSXi_ani", "cluster=3"}, {"blocked"}};
        for (String[] form : forms) {
            rome(concat(new String[] {"update", file("held.csv", held)}, form));
            String printed = rome(concat(new String[] {"delete", file("gone.csv", "2,b\n")}, form));
            assertTrue(printed, printed.contains("Deleted 1 lines from table " + form[0]));
        }
        rome("download", path("left.csv"), "jurisdiction", "8");
        assertEquals("1,a\n3,c\n", read("left.csv"));
        assertTrue(rome("delete", path("gone.csv"), "jurisdiction", "99").contains("not found"));
    }

    @Test
    public void createTableAndGetTableListListTheTables() throws Exception {
        assertTrue(rome("createTable", "route", "21", "1", "east").contains("Created table route 21/1 (east)"));
        rome("createTable", "rate", "21", "2", "west", "currency=USD");
        assertTrue(rome("createTable", "route", "21", "1", "east").contains("already exists"));

        rome("getTableList", path("list.xml"), "rate", "21");
        assertTrue(read("list.xml"), read("list.xml").contains("tableSubID=\"2\" alias=\"west\" options=\"currency=USD\""));
        rome("getTableList", path("all.xml"), "route", "all");
        assertTrue(read("all.xml"), read("all.xml").contains("tableID=\"21\" tableSubID=\"1\" alias=\"east\""));
    }

    @Test
    public void copyTableCopiesTheSourceToTheTarget() throws Exception {
        rome("update", file("src.csv", "1,x\n"), "jurisdiction", "11");
        String printed = rome("copyTable", "jurisdiction", "11", "0", "12", "0", "copy");
        assertTrue(printed, printed.contains("Copied table jurisdiction 11/0 to jurisdiction 12/0"));
        rome("download", path("copy.csv"), "jurisdiction", "12");
        assertEquals("1,x\n", read("copy.csv"));
        assertTrue(rome("copyTable", "jurisdiction", "13", "0", "14", "0", "none").contains("not found"));
    }

    @Test
    public void deleteTableRemovesByTableIDOrByTheSubIDsListed() throws Exception {
        rome("createTable", "route", "41", "1", "a");
        rome("createTable", "route", "41", "2", "b");
        rome("createTable", "rate", "42", "5", "c", "-");
        rome("createTable", "rate", "42", "6", "d", "-");

        assertTrue(rome("deleteTable", "routeTableID", "41").contains("Deleted tables [route 41/1, route 41/2]"));
        String printed = rome("deleteTable", "rateTableSubID", file("subs.txt", "5\n"));
        assertTrue(printed, printed.contains("Deleted tables [rate 42/5]"));
        rome("getTableIDSubID", path("left.xml"), "rate", "42");
        assertTrue(read("left.xml").contains("tableSubID=\"6\"") && !read("left.xml").contains("tableSubID=\"5\""));
        assertTrue(rome("deleteTable", "routeTableID", "41").contains("No tables found"));
    }

    @Test
    public void activateTableThenGetActiveTablesListsIt() throws Exception {
        rome("update", file("template.csv", "rate,1\n"), "rateTemplate");
        assertTrue(rome("activateTable", "rateTemplate").contains("Activated table rateTemplate 0/0"));
        rome("createTable", "route", "31", "1", "live");
        assertTrue(rome("activateTable", "route", "31", "1").contains("Activated table route 31/1"));
        assertTrue(rome("activateTable", "route", "31", "9").contains("not found"));

        rome("getActiveTables", path("active.xml"), "route");
        assertTrue(read("active.xml"), read("active.xml").contains("tableID=\"31\" tableSubID=\"1\""));
        assertFalse(read("active.xml"), read("active.xml").contains("rateTemplate"));
    }

    @Test
    public void getTableIDSubIDListsAllOrOneTableID() throws Exception {
        rome("createTable", "rate", "51", "1", "a", "-");
        rome("createTable", "rate", "52", "1", "b", "-");

        rome("getTableIDSubID", path("ids-all.xml"), "rate", "all");
        assertTrue(read("ids-all.xml").contains("tableID=\"51\"") && read("ids-all.xml").contains("tableID=\"52\""));
        rome("getTableIDSubID", path("ids-one.xml"), "rate", "52");
        assertTrue(!read("ids-one.xml").contains("tableID=\"51\"") && read("ids-one.xml").contains("tableID=\"52\""));
    }

    @Test
    public void queryAndNumberLookupWriteTheMatchingLines() throws Exception {
        rome("update", file("dnis.csv", "2125550100,NY\n3105550100,LA\n"), "dnis");

        rome("query", path("query.csv"), "dnis", "digit_match", "like", "'212%'");
        assertEquals("2125550100,NY\n", read("query.csv"));
        rome("numberLookup", path("number.txt"), "dnis", "3105550100");
        assertEquals("3105550100,LA\n", read("number.txt"));
    }

    @Test
    public void routeLookupsWriteTheRoutesOfTheDnis() throws Exception {
        rome("update", file("routes.csv", "4155550100,trunk 9\n4155550199,trunk 8\n"), "route");

        rome("-mtest call", "routeLookup", path("lookup.txt"), "1", "2", "6505550100", "4155550100");
        assertEquals("SBC 1 trunk 2 ANI 6505550100 DNIS 4155550100 RN null message test call\n4155550100,trunk 9\n",
                read("lookup.txt"));

        rome("VSXiRouteLookup", path("vsxi.txt"), "2", "6505550100", "4155550199", "7");
        assertTrue(read("vsxi.txt"), read("vsxi.txt").contains("<Table Data> 4155550199,trunk 8 </Table Data>"));
    }

    @Test
    public void statsWriteASummaryOfTheStatType() throws Exception {
        rome("stats", path("stats.xml"), "tables");
        assertTrue(read("stats.xml"), read("stats.xml").startsWith("<stats type=\"tables\""));
    }

    @Test
    public void addUserThenDeleteUser() {
        assertTrue(rome("addUser", "carol_2", "pw1", "pw1", "3").contains("Added user carol_2 to group 3"));
        assertTrue(rome("addUser", "carol_2", "pw1", "pw1", "3").contains("already exists"));
        assertTrue(rome("deleteUser", "carol_2").contains("Deleted user carol_2"));
        assertTrue(rome("deleteUser", "carol_2").contains("User carol_2 not found"));
    }

    @Test
    public void pushVSXiClusterConfigAnswersWithTheClusterAndSbcs() {
        String printed = rome("pushVSXiClusterConfig", "3", "1,2");
        assertTrue(printed, printed.contains("200\nCluster 3 configuration would be pushed to SBCs 1,2"));
    }

    @Test
    public void aServerCertificateThatNamesAnotherHostIsRefused() {
        String printed = rome("-alocalhost", "stats", path("host.xml"), "tables");
        assertTrue(printed, printed.contains("matching localhost found"));
        assertFalse(printed, printed.contains("Stats tables"));
        assertFalse(new File(path("host.xml")).exists());
    }

    @Test
    public void runReturnsTheResultXmlWithoutPrintingIt() throws Exception {
        rome("createTable", "rate", "61", "1", "run", "-");
        rome("activateTable", "rate", "61", "1");
        String[] xml = new String[2];
        String printed = capture(() -> {
            xml[0] = new ROME_WS_Client().run(args("getActiveTables", path("run.xml"), "rate"));
            xml[1] = new ROME_WS_Client().run(args("stats", path("run.xml"), "users"));
        });
        assertTrue(xml[0], xml[0].contains("tableID=\"61\" tableSubID=\"1\" alias=\"run\""));
        assertTrue(xml[1], xml[1].startsWith("<stats type=\"users\""));
        assertFalse(printed, printed.contains("<stats") || printed.contains("<activeTables"));
        assertFalse(new File(path("run.xml")).exists());
    }

    @Test
    public void argumentsTheClientRefusesGetTheirMessages() {
        assertTrue(rome("addUser", "dave", "pw1", "pw2", "1").contains("Password and confirmation do not match"));
        assertTrue(rome("addUser", "da-ve", "pw1", "pw1", "1").contains("Username must contain only letters"));
        assertTrue(rome("deleteUser", "admin").contains("User cannot delete self"));
        assertTrue(rome("routeLookup", path("r.txt"), "1", "2", "3").contains("Too few parameters, need: SBCID"));
        assertTrue(rome("VSXiRouteLookup", path("v.txt"), "2", "3").contains("Too few parameters, need: TrunkID"));
        assertTrue(rome("download", path("d.csv"), "jurisdiction", "five").contains("is not integer"));
        assertTrue(rome("pushVSXiClusterConfig", "east", "1").contains("Cluster ID east is not a valid number."));
        String missing = rome("copyTable", "route", "1");
        assertTrue(missing, missing.contains("Missing command line arguments.") && missing.contains("Usage: ROME_WS_Client"));
    }

}
