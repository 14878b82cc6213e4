package com.syrimex.ws.standin;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import javax.activation.DataHandler;
import javax.jws.WebService;
import javax.mail.util.ByteArrayDataSource;
import javax.xml.ws.soap.MTOM;

import com.syrimex.ws.DeleteLargeParams;
import com.syrimex.ws.DeleteParams;
import com.syrimex.ws.DeleteResult;
import com.syrimex.ws.DownloadLargeParams;
import com.syrimex.ws.DownloadLargeResult;
import com.syrimex.ws.DownloadParams;
import com.syrimex.ws.DownloadResult;
import com.syrimex.ws.QueryParams;
import com.syrimex.ws.QueryResult;
import com.syrimex.ws.RealTimeStatsParams;
import com.syrimex.ws.RealTimeStatsResult;
import com.syrimex.ws.ReplaceLargeParams;
import com.syrimex.ws.ReplaceResult;
import com.syrimex.ws.RoutelookupParams;
import com.syrimex.ws.RoutelookupResult;
import com.syrimex.ws.SyrimexWS;
import com.syrimex.ws.SystemStatsParams;
import com.syrimex.ws.SystemStatsResult;
import com.syrimex.ws.UpdateLargeParams;
import com.syrimex.ws.UpdateParams;
import com.syrimex.ws.UpdateResult;
import com.syrimex.ws.UploadParams;
import com.syrimex.ws.UploadResult;

/**
 * Stand-in for a VSXi device's web service: keeps the tables that it is sent in memory and answers
 * from them. The credentials are taken as sent.
 */
@MTOM
@WebService(endpointInterface = "com.syrimex.ws.SyrimexWS", targetNamespace = "http://ws.syrimex.com",
        serviceName = "SyrimexWS", portName = "SyrimexWSPort")
public class VsxiStandIn implements SyrimexWS {

    static final int PAGE_LINES = 100;

    private final Map<String, byte[]> tables = new TreeMap<>();

    public UploadResult doUploadXmlFile(UploadParams params) {
        UploadResult result = new UploadResult();
        result.setMsg(store(params.getTable(), params.getXmlfile().getBytes(StandardCharsets.UTF_8), "Uploaded"));
        return result;
    }

    public ReplaceResult doReplaceLarge(ReplaceLargeParams params) {
        ReplaceResult result = new ReplaceResult();
        String msg = store(params.getTable(), StandIn.read(params.getBinfile()), "Replaced");
        result.setMsg(params.getTableID() < 0 ? msg : msg + " (tableID " + params.getTableID() + ")");
        return result;
    }

    public UpdateResult doUpdate(UpdateParams params) {
        UpdateResult result = new UpdateResult();
        result.setMsg(store(params.getTable(), params.getXmlfile().getBytes(StandardCharsets.UTF_8), "Updated"));
        return result;
    }

    public UpdateResult doUpdateLarge(UpdateLargeParams params) {
        UpdateResult result = new UpdateResult();
        result.setMsg(store(params.getTable(), StandIn.read(params.getBinfile()), "Updated"));
        return result;
    }

    public DeleteResult doDelete(DeleteParams params) {
        DeleteResult result = new DeleteResult();
        result.setMsg(remove(params.getTable()));
        return result;
    }

    public DeleteResult doDeleteLarge(DeleteLargeParams params) {
        DeleteResult result = new DeleteResult();
        result.setMsg(remove(params.getTable()));
        return result;
    }

    public DownloadResult doDownloadXmlFile(DownloadParams params) {
        DownloadResult result = new DownloadResult();
        result.setXmlfile("");
        byte[] content = tables.get(params.getTable());
        if (content == null) {
            result.setMsg(missing(params.getTable()));
            return result;
        }
        List<String> lines = StandIn.lines(content);
        if (paged(params.getTable())) {
            result.setHasMore(page(lines, params.getPage(), result::setXmlfile));
            result.setMsg("200 OK Downloaded page " + params.getPage() + " of table " + params.getTable());
        } else {
            result.setXmlfile(new String(content, StandardCharsets.UTF_8));
            result.setMsg("200 OK Downloaded table " + params.getTable() + ": " + lines.size() + " lines");
        }
        return result;
    }

    public DownloadLargeResult doDownloadLargeXmlFile(DownloadLargeParams params) {
        DownloadLargeResult result = new DownloadLargeResult();
        byte[] content = tables.get(params.getTable());
        if (content == null) {
            result.setRetCode(404);
            result.setMsg(missing(params.getTable()));
            return result;
        }
        result.setRetCode(200);
        result.setBinfile(new DataHandler(new ByteArrayDataSource(content, "application/octet-stream")));
        result.setMsg("200 OK Downloaded table " + params.getTable() + ": " + content.length + " bytes");
        return result;
    }

    public QueryResult doQueryXmlFile(QueryParams params) {
        QueryResult result = new QueryResult();
        result.setXmlfile("");
        byte[] content = tables.get(params.getTable());
        if (content == null) {
            result.setMsg(missing(params.getTable()));
            return result;
        }
        List<String> found = StandIn.matching(StandIn.lines(content), params.getQueryString());
        String table = params.getTable();
        if (table.equalsIgnoreCase("route") || table.equalsIgnoreCase("digit_mapping")) {
            result.setHasMore(page(found, params.getPage(), result::setXmlfile));
        } else {
            result.setXmlfile(StandIn.join(found));
        }
        result.setMsg("200 OK Query on table " + table + ": " + found.size() + " matching lines");
        return result;
    }

    public RoutelookupResult doRouteLookup(RoutelookupParams params) {
        RoutelookupResult result = new RoutelookupResult();
        result.setXmlfile("");
        byte[] content = tables.get("route");
        if (content == null) {
            result.setMsg(missing("route"));
            return result;
        }
        List<String> found = StandIn.matching(StandIn.lines(content), params.getQueryString());
        result.setXmlfile(StandIn.join(found));
        result.setMsg("200 OK Route lookup: " + found.size() + " matching routes");
        return result;
    }

    public RealTimeStatsResult doRealTimeStats(RealTimeStatsParams params) {
        RealTimeStatsResult result = new RealTimeStatsResult();
        StringBuilder sb = new StringBuilder("<stats name=\"" + params.getStatName() + "\">\n");
        for (Map.Entry<String, byte[]> table : tables.entrySet()) {
            sb.append("  <table name=\"").append(table.getKey()).append("\" lines=\"")
                    .append(StandIn.lines(table.getValue()).size()).append("\"/>\n");
        }
        result.setXmlfile(sb.append("</stats>\n").toString());
        result.setMsg("200 OK Stats " + params.getStatName() + ": " + tables.size() + " tables");
        return result;
    }

    public SystemStatsResult doSystemStats(SystemStatsParams params) {
        SystemStatsResult result = new SystemStatsResult();
        StringBuilder sb = new StringBuilder(params.getSysStatName() + "\n");
        for (Map.Entry<String, byte[]> table : tables.entrySet()) {
            sb.append(table.getKey()).append(": ").append(StandIn.lines(table.getValue()).size()).append(" lines\n");
        }
        result.setXmlfile(sb.toString());
        result.setMsg("200 OK System " + params.getSysStatName() + ": " + tables.size() + " tables");
        return result;
    }

    private String store(String table, byte[] content, String done) {
        tables.put(table, content);
        return "200 OK " + done + " table " + table + ": " + content.length + " bytes";
    }

    private String remove(String table) {
        return tables.remove(table) == null ? missing(table) : "200 OK Deleted table " + table;
    }

    private static String missing(String table) {
        return "404 Table " + table + " is not held on this device";
    }

    private static boolean paged(String table) {
        return table.equalsIgnoreCase("route") || table.equalsIgnoreCase("subscriber")
                || table.equalsIgnoreCase("digit_mapping");
    }

    // Hands the lines of page to xmlfile; returns 1 while later pages remain, else 0.
    private static int page(List<String> lines, int page, Consumer<String> xmlfile) {
        int from = Math.min(page * PAGE_LINES, lines.size());
        int to = Math.min(from + PAGE_LINES, lines.size());
        xmlfile.accept(StandIn.join(lines.subList(from, to)));
        return to < lines.size() ? 1 : 0;
    }

}
