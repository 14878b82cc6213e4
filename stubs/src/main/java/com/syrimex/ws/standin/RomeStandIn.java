package com.syrimex.ws.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import javax.activation.DataHandler;
import javax.jws.WebService;
import javax.mail.util.ByteArrayDataSource;
import javax.xml.ws.soap.MTOM;

import com.syrimex.ws.rome.client.ActivateTableParams;
import com.syrimex.ws.rome.client.ActivateTableResult;
import com.syrimex.ws.rome.client.AddUserParams;
import com.syrimex.ws.rome.client.AddUserResult;
import com.syrimex.ws.rome.client.CopyTableParams;
import com.syrimex.ws.rome.client.CopyTableResult;
import com.syrimex.ws.rome.client.CreateTableParams;
import com.syrimex.ws.rome.client.CreateTableResult;
import com.syrimex.ws.rome.client.DeleteParams;
import com.syrimex.ws.rome.client.DeleteResult;
import com.syrimex.ws.rome.client.DeleteTableParams;
import com.syrimex.ws.rome.client.DeleteTableResult;
import com.syrimex.ws.rome.client.DeleteUserParams;
import com.syrimex.ws.rome.client.DeleteUserResult;
import com.syrimex.ws.rome.client.DownloadParams;
import com.syrimex.ws.rome.client.DownloadResult;
import com.syrimex.ws.rome.client.GetActiveTablesParams;
import com.syrimex.ws.rome.client.GetActiveTablesResult;
import com.syrimex.ws.rome.client.GetTableListParams;
import com.syrimex.ws.rome.client.GetTableListResult;
import com.syrimex.ws.rome.client.GetTablesIDSubIDParams;
import com.syrimex.ws.rome.client.GetTablesIDSubIDResult;
import com.syrimex.ws.rome.client.NumberLookupParams;
import com.syrimex.ws.rome.client.NumberLookupResult;
import com.syrimex.ws.rome.client.PushVSXiClusterConfigParams;
import com.syrimex.ws.rome.client.PushVSXiClusterConfigResult;
import com.syrimex.ws.rome.client.QueryParams;
import com.syrimex.ws.rome.client.QueryResult;
import com.syrimex.ws.rome.client.ReplaceParams;
import com.syrimex.ws.rome.client.ReplaceResult;
import com.syrimex.ws.rome.client.RouteLookupParams;
import com.syrimex.ws.rome.client.RouteLookupResult;
import com.syrimex.ws.rome.client.StatsParams;
import com.syrimex.ws.rome.client.StatsResult;
import com.syrimex.ws.rome.client.SyrimexROMEWS;
import com.syrimex.ws.rome.client.UpdateParams;
import com.syrimex.ws.rome.client.UpdateResult;
import com.syrimex.ws.rome.client.VsxiRouteLookupParams;
import com.syrimex.ws.rome.client.VsxiRouteLookupResult;

/**
 * Stand-in for a ROME routing server: keeps in memory the tables that it is sent (a table is its
 * name with its tableID and tableSubID) and a set of users, and answers from them. The caller's
 * credentials are taken as sent; nothing is pushed to any machine.
 */
@MTOM
@WebService(endpointInterface = "com.syrimex.ws.rome.client.SyrimexROMEWS",
        targetNamespace = "http://ws.syrimex.com", serviceName = "SyrimexROMEWS", portName = "SyrimexROMEWSPort")
public class RomeStandIn implements SyrimexROMEWS {

    static final int OK = 200, NOT_FOUND = 404, EXISTS = 409;

    static class Table {
        final String name;
        final Integer tableID, tableSubID;
        String alias = "", options = "";
        boolean active;
        byte[] content = new byte[0];

        Table(String name, Integer tableID, Integer tableSubID) {
            this.name = name;
            this.tableID = tableID;
            this.tableSubID = tableSubID;
        }

        String label() {
            return name + " " + tableID + "/" + tableSubID;
        }
    }

    private final Map<String, Table> tables = new TreeMap<>();
    private final Map<String, Integer> users = new TreeMap<>();

    public ReplaceResult doReplace(ReplaceParams params) {
        ReplaceResult result = new ReplaceResult();
        result.setRetCode(OK);
        result.setStatusMessage(store("Replaced", put(params.getTable(), params.getTableID(), params.getTableSubID(),
                params.getOptions()), params.getBinFile()));
        return result;
    }

    public UpdateResult doUpdate(UpdateParams params) {
        UpdateResult result = new UpdateResult();
        result.setRetCode(OK);
        result.setStatusMessage(store("Updated", put(params.getTable(), params.getTableID(), params.getTableSubID(),
                params.getOptions()), params.getBinFile()));
        return result;
    }

    public DeleteResult doDelete(DeleteParams params) {
        DeleteResult result = new DeleteResult();
        Table table = tables.get(key(params.getTable(), params.getTableID(), params.getTableSubID()));
        if (table == null) {
            result.setRetCode(NOT_FOUND);
            result.setStatusMessage(missing(params.getTable(), params.getTableID(), params.getTableSubID()));
            return result;
        }
        List<String> lines = StandIn.lines(table.content);
        int before = lines.size();
        lines.removeAll(StandIn.lines(StandIn.read(params.getBinFile())));
        table.content = StandIn.join(lines).getBytes(StandardCharsets.UTF_8);
        result.setRetCode(OK);
        result.setStatusMessage("Deleted " + (before - lines.size()) + " lines from table " + table.label());
        return result;
    }

    public DownloadResult doDownload(DownloadParams params) {
        DownloadResult result = new DownloadResult();
        Table table = tables.get(key(params.getTable(), params.getTableID(), params.getTableSubID()));
        if (table == null) {
            result.setRetCode(NOT_FOUND);
            result.setStatusMessage(missing(params.getTable(), params.getTableID(), params.getTableSubID()));
            return result;
        }
        result.setRetCode(OK);
        result.setBinFile(file(table.content));
        result.setStatusMessage("Downloaded table " + table.label() + ": " + table.content.length + " bytes");
        return result;
    }

    public QueryResult doTableQuery(QueryParams params) {
        QueryResult result = new QueryResult();
        List<String> lines = linesOf(params.getTable());
        if (lines == null) {
            result.setRetCode(NOT_FOUND);
            result.setStatusMessage("Table " + params.getTable() + " not found");
            return result;
        }
        List<String> found = StandIn.matching(lines, params.getQueryString());
        result.setRetCode(OK);
        result.setBinFile(file(StandIn.join(found).getBytes(StandardCharsets.UTF_8)));
        result.setStatusMessage("Query on table " + params.getTable() + ": " + found.size() + " matching lines");
        return result;
    }

    public RouteLookupResult doRouteLookup(RouteLookupParams params) {
        RouteLookupResult result = new RouteLookupResult();
        List<String> found = routes(params.getDnisCode());
        if (found == null) {
            result.setRetCode(NOT_FOUND);
            result.setStatusMessage("Table route not found");
            return result;
        }
        result.setRetCode(OK);
        result.setResultFile("SBC " + params.getSbcID() + " trunk " + params.getTrunkID() + " ANI " + params.getAniCode()
                + " DNIS " + params.getDnisCode() + " RN " + params.getRnCode() + " message " + params.getMessage()
                + "\n" + StandIn.join(found));
        result.setStatusMessage("Route lookup: " + found.size() + " matching routes");
        return result;
    }

    public VsxiRouteLookupResult doVSXiRouteLookup(VsxiRouteLookupParams params) {
        VsxiRouteLookupResult result = new VsxiRouteLookupResult();
        List<String> found = routes(params.getDnisCode());
        if (found == null) {
            result.setRetCode(NOT_FOUND);
            result.setStatusMessage("Table route not found");
            result.setResultFile("Table route not found");
            return result;
        }
        StringBuilder html = new StringBuilder("<table border=1><tr><th>Cluster</th><th>Trunk</th><th>ANI</th>"
                + "<th>DNIS</th><th>Route</th></tr>");
        for (String line : found) {
            html.append("<tr><td>").append(params.getClusterID()).append("</td><td>").append(params.getTrunkID())
                    .append("</td><td>").append(params.getAniCode()).append("</td><td>").append(params.getDnisCode())
                    .append("</td><td>").append(line).append("</td></tr>");
        }
        result.setRetCode(OK);
        result.setResultFile(html.append("</table>").toString());
        result.setStatusMessage("VSXi route lookup: " + found.size() + " matching routes");
        return result;
    }

    public NumberLookupResult doNumberLookup(NumberLookupParams params) {
        NumberLookupResult result = new NumberLookupResult();
        List<String> lines = linesOf(params.getTable());
        if (lines == null) {
            result.setRetCode(NOT_FOUND);
            result.setStatusMessage("Table " + params.getTable() + " not found");
            result.setResultFile("");
            return result;
        }
        List<String> found = StandIn.matching(lines, params.getDnisCode());
        result.setRetCode(OK);
        result.setResultFile(StandIn.join(found));
        result.setStatusMessage("Number lookup in table " + params.getTable() + ": " + found.size() + " lines");
        return result;
    }

    public StatsResult doGetStats(StatsParams params) {
        StatsResult result = new StatsResult();
        result.setRetCode(OK);
        result.setResultFile("<stats type=\"" + params.getStatType() + "\" users=\"" + users.size() + "\">\n"
                + list(t -> true) + "</stats>\n");
        result.setStatusMessage("Stats " + params.getStatType() + ": " + tables.size() + " tables");
        return result;
    }

    public AddUserResult doAddUser(AddUserParams params) {
        AddUserResult result = new AddUserResult();
        if (users.containsKey(params.getNewUname())) {
            result.setRetCode(EXISTS);
            result.setStatusMessage("User " + params.getNewUname() + " already exists");
            return result;
        }
        users.put(params.getNewUname(), params.getGroupID());
        result.setRetCode(OK);
        result.setStatusMessage("Added user " + params.getNewUname() + " to group " + params.getGroupID());
        return result;
    }

    public DeleteUserResult doDeleteUser(DeleteUserParams params) {
        DeleteUserResult result = new DeleteUserResult();
        boolean held = users.remove(params.getUName()) != null;
        result.setRetCode(held ? OK : NOT_FOUND);
        result.setStatusMessage(held ? "Deleted user " + params.getUName() : "User " + params.getUName() + " not found");
        return result;
    }

    public GetTableListResult doGetTableList(GetTableListParams params) {
        GetTableListResult result = new GetTableListResult();
        String list = list(t -> t.name.equals(params.getTable())
                && (params.getTableID() == 0 || t.tableID == params.getTableID()));
        result.setRetCode(list.isEmpty() ? NOT_FOUND : OK);
        result.setResultFile(list);
        result.setStatusMessage(list.isEmpty() ? "No " + params.getTable() + " tables found" : "Table list of " + params.getTable());
        return result;
    }

    public CreateTableResult doCreateTable(CreateTableParams params) {
        CreateTableResult result = new CreateTableResult();
        if (tables.containsKey(key(params.getTable(), params.getTableID(), params.getTableSubID()))) {
            result.setRetCode(EXISTS);
            result.setStatusMessage("Table " + params.getTable() + " " + params.getTableID() + "/" + params.getTableSubID()
                    + " already exists");
            return result;
        }
        Table table = put(params.getTable(), params.getTableID(), params.getTableSubID(), params.getOptions());
        table.alias = params.getAlias();
        result.setRetCode(OK);
        result.setStatusMessage("Created table " + table.label() + " (" + table.alias + ")");
        return result;
    }

    public CopyTableResult doCopyTable(CopyTableParams params) {
        CopyTableResult result = new CopyTableResult();
        Table source = tables.get(key(params.getTable(), params.getSourceTableID(), params.getSourceTableSubID()));
        if (source == null) {
            result.setRetCode(NOT_FOUND);
            result.setStatusMessage(missing(params.getTable(), params.getSourceTableID(), params.getSourceTableSubID()));
            return result;
        }
        Table target = put(params.getTable(), params.getTargetTableID(), params.getTargetTableSubID(), source.options);
        target.alias = params.getAlias();
        target.content = source.content.clone();
        result.setRetCode(OK);
        result.setStatusMessage("Copied table " + source.label() + " to " + target.label());
        return result;
    }

    public DeleteTableResult doDeleteTable(DeleteTableParams params) {
        DeleteTableResult result = new DeleteTableResult();
        String kind = params.getTable();
        Predicate<Table> doomed;
        if (kind.endsWith("TableID")) {
            String name = kind.substring(0, kind.length() - "TableID".length());
            doomed = t -> t.name.equals(name) && params.getTableID().equals(t.tableID);
        } else if (kind.endsWith("TableSubID") && params.getBinFile() != null) {
            String name = kind.substring(0, kind.length() - "TableSubID".length());
            List<String> subIDs = StandIn.lines(StandIn.read(params.getBinFile()));
            doomed = t -> t.name.equals(name) && subIDs.contains(String.valueOf(t.tableSubID));
        } else {
            doomed = t -> false;
        }
        List<String> removed = new ArrayList<>();
        tables.values().removeIf(t -> doomed.test(t) && removed.add(t.label()));
        result.setRetCode(removed.isEmpty() ? NOT_FOUND : OK);
        result.setStatusMessage(removed.isEmpty() ? "No tables found for " + kind : "Deleted tables " + removed);
        return result;
    }

    public ActivateTableResult doActivateTable(ActivateTableParams params) {
        ActivateTableResult result = new ActivateTableResult();
        Table table = tables.get(key(params.getTable(), params.getTableID(), params.getTableSubID()));
        if (table == null) {
            result.setRetCode(NOT_FOUND);
            result.setStatusMessage(missing(params.getTable(), params.getTableID(), params.getTableSubID()));
            return result;
        }
        table.active = true;
        result.setRetCode(OK);
        result.setStatusMessage("Activated table " + table.label());
        return result;
    }

    public GetActiveTablesResult doGetActiveTables(GetActiveTablesParams params) {
        GetActiveTablesResult result = new GetActiveTablesResult();
        String name = params.getTable();
        String list = list(t -> t.active && (name == null || name.isEmpty() || t.name.equals(name)));
        result.setRetCode(list.isEmpty() ? NOT_FOUND : OK);
        result.setResultFile("<activeTables>\n" + list + "</activeTables>\n");
        result.setStatusMessage(list.isEmpty() ? "No active " + name + " tables" : "Active " + name + " tables");
        return result;
    }

    public GetTablesIDSubIDResult doGetTablesIDSubID(GetTablesIDSubIDParams params) {
        GetTablesIDSubIDResult result = new GetTablesIDSubIDResult();
        String list = list(t -> t.name.equals(params.getTable())
                && ("*".equals(params.getTableID()) || String.valueOf(t.tableID).equals(params.getTableID())));
        result.setRetCode(list.isEmpty() ? NOT_FOUND : OK);
        result.setResultFile(list);
        result.setStatusMessage(list.isEmpty() ? "No " + params.getTable() + " tables found"
                : "TableIDs and subIDs of " + params.getTable());
        return result;
    }

    public PushVSXiClusterConfigResult doPushVSXiClusterConfig(PushVSXiClusterConfigParams params) {
        PushVSXiClusterConfigResult result = new PushVSXiClusterConfigResult();
        result.setRetCode(OK);
        result.setStatusMessage("Cluster " + params.getClusterID() + " configuration would be pushed to SBCs "
                + params.getSbcIDs());
        return result;
    }

    private static String key(String name, Integer tableID, Integer tableSubID) {
        return name + "/" + tableID + "/" + tableSubID;
    }

    private static String missing(String name, Integer tableID, Integer tableSubID) {
        return "Table " + name + " " + tableID + "/" + tableSubID + " not found";
    }

    private Table put(String name, Integer tableID, Integer tableSubID, String options) {
        Table table = tables.computeIfAbsent(key(name, tableID, tableSubID), k -> new Table(name, tableID, tableSubID));
        if (options != null && !options.isEmpty()) {
            table.options = options;
        }
        return table;
    }

    private static String store(String done, Table table, DataHandler file) {
        table.content = StandIn.read(file);
        return done + " table " + table.label() + ": " + StandIn.lines(table.content).size() + " lines";
    }

    // The lines of every table of that name, or null when none is held.
    private List<String> linesOf(String name) {
        List<String> lines = null;
        for (Table table : tables.values()) {
            if (table.name.equals(name)) {
                if (lines == null) {
                    lines = new ArrayList<>();
                }
                lines.addAll(StandIn.lines(table.content));
            }
        }
        return lines;
    }

    private List<String> routes(String dnis) {
        List<String> lines = linesOf("route");
        return lines == null ? null : StandIn.matching(lines, dnis);
    }

    private String list(Predicate<Table> which) {
        StringBuilder sb = new StringBuilder();
        for (Table t : tables.values()) {
            if (which.test(t)) {
                sb.append("  <table name=\"").append(t.name).append("\" tableID=\"").append(t.tableID)
                        .append("\" tableSubID=\"").append(t.tableSubID).append("\" alias=\"").append(t.alias)
                        .append("\" options=\"").append(t.options).append("\" active=\"").append(t.active)
                        .append("\" lines=\"").append(StandIn.lines(t.content).size()).append("\"/>\n");
            }
        }
        return sb.toString();
    }

    private static DataHandler file(byte[] content) {
        return new DataHandler(new ByteArrayDataSource(content, "application/octet-stream"));
    }

}
