/*
 * Declares the SOAP operations a client can invoke; a proxy for it comes from the service class's
 * port getter, and each call marshals one params bean into the request body and unmarshals one
 * result bean from the reply. Every operation has the same shape: a doXxx method taking an
 * XxxParams element and returning an XxxResult element, all in one target namespace. The request
 * beans shown carry their own username and password, and the result beans shown carry retCode and
 * statusMessage.
 */
package com.syrimex.ws.rome.client;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(name = "SyrimexROMEWS", targetNamespace = "http://ws.syrimex.com")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({ObjectFactory.class})
public interface SyrimexROMEWS {


    // doReplace sends the binary file in ReplaceParams for the named table and returns only a code
    // and message, so the caller must inspect retCode to learn the outcome; transport or SOAP
    // faults surface as runtime exceptions from the proxy.
    @WebMethod
    @WebResult(name = "replaceResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public ReplaceResult doReplace(
            @WebParam(partName = "params", name = "replaceParams", targetNamespace = "http://ws.syrimex.com")
            ReplaceParams replaceParams);

    @WebMethod
    @WebResult(name = "deleteResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public DeleteResult doDelete(
            @WebParam(partName = "params", name = "deleteParams", targetNamespace = "http://ws.syrimex.com")
            DeleteParams deleteParams);

    @WebMethod
    @WebResult(name = "updateResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public UpdateResult doUpdate(
            @WebParam(partName = "params", name = "updateParams", targetNamespace = "http://ws.syrimex.com")
            UpdateParams updateParams);

    @WebMethod
    @WebResult(name = "downloadResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public DownloadResult doDownload(
            @WebParam(partName = "params", name = "downloadParams", targetNamespace = "http://ws.syrimex.com")
            DownloadParams downloadParams);

    // doTableQuery sends the query text from QueryParams and returns the output as a binary
    // payload in QueryResult's binFile.
    @WebMethod
    @WebResult(name = "queryResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public QueryResult doTableQuery(
            @WebParam(partName = "params", name = "queryParams", targetNamespace = "http://ws.syrimex.com")
            QueryParams queryParams);

    // doRouteLookup returns its output inline as text in resultFile, while doVSXiRouteLookup below
    // uses its own separate params and result pair.
    @WebMethod
    @WebResult(name = "routeLookupResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public RouteLookupResult doRouteLookup(
            @WebParam(partName = "params", name = "routeLookupParams", targetNamespace = "http://ws.syrimex.com")
            RouteLookupParams routeLookupParams);

    @WebMethod
    @WebResult(name = "vsxiRouteLookupResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public VsxiRouteLookupResult doVSXiRouteLookup(
            @WebParam(partName = "params", name = "vsxiRouteLookupParams", targetNamespace = "http://ws.syrimex.com")
            VsxiRouteLookupParams vsxiRouteLookupParams);

    @WebMethod
    @WebResult(name = "numberLookupResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public NumberLookupResult doNumberLookup(
            @WebParam(partName = "params", name = "numberLookupParams", targetNamespace = "http://ws.syrimex.com")
            NumberLookupParams numberLookupParams);

    @WebMethod
    @WebResult(name = "statsResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public StatsResult doGetStats(
            @WebParam(partName = "params", name = "statsParams", targetNamespace = "http://ws.syrimex.com")
            StatsParams statsParams);

    // Each operation has its own params and result classes, so changing one bean's fields touches
    // only that operation's elements.
    @WebMethod
    @WebResult(name = "addUserResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public AddUserResult doAddUser(
            @WebParam(partName = "params", name = "addUserParams", targetNamespace = "http://ws.syrimex.com")
            AddUserParams addUserParams);

    @WebMethod
    @WebResult(name = "deleteUserResult", targetNamespace = "http://ws.syrimex.com", partName = "params")
    public DeleteUserResult doDeleteUser(
            @WebParam(partName = "params", name = "deleteUserParams", targetNamespace = "http://ws.syrimex.com")
            DeleteUserParams deleteUserParams);

    @WebMethod
    @WebResult(name = "getTableListResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public GetTableListResult doGetTableList(
            @WebParam(partName = "params", name = "getTableListParams", targetNamespace = "http://ws.syrimex.com")
            GetTableListParams getTableListParams);

    // The table-management calls (create, copy, delete, activate) each go out as one independent
    // request; the interface imposes no ordering between them, so any sequence the server requires
    // is up to the caller.
    @WebMethod
    @WebResult(name = "createTableResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public CreateTableResult doCreateTable(
            @WebParam(partName = "params", name = "createTableParams", targetNamespace = "http://ws.syrimex.com")
            CreateTableParams createTableParams);

    @WebMethod
    @WebResult(name = "copyTableResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public CopyTableResult doCopyTable(
            @WebParam(partName = "params", name = "copyTableParams", targetNamespace = "http://ws.syrimex.com")
            CopyTableParams copyTableParams);

    @WebMethod
    @WebResult(name = "deleteTableResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public DeleteTableResult doDeleteTable(
            @WebParam(partName = "params", name = "deleteTableParams", targetNamespace = "http://ws.syrimex.com")
            DeleteTableParams deleteTableParams);

    @WebMethod
    @WebResult(name = "activateTableResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public ActivateTableResult doActivateTable(
            @WebParam(partName = "params", name = "activateTableParams", targetNamespace = "http://ws.syrimex.com")
            ActivateTableParams activateTableParams);

    @WebMethod
    @WebResult(name = "getActiveTablesResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public GetActiveTablesResult doGetActiveTables(
            @WebParam(partName = "params", name = "getActiveTablesParams", targetNamespace = "http://ws.syrimex.com")
            GetActiveTablesParams getActiveTablesParams);

    @WebMethod
    @WebResult(name = "getTablesIDSubIDResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public GetTablesIDSubIDResult doGetTablesIDSubID(
            @WebParam(partName = "params", name = "getTablesIDSubIDParams", targetNamespace = "http://ws.syrimex.com")
            GetTablesIDSubIDParams getTablesIDSubIDParams);

    // doPushVSXiClusterConfig sends a cluster ID, an sbcIDs string and optional options, and
    // returns only a code and message.
    @WebMethod
    @WebResult(name = "pushVSXiClusterConfigResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public PushVSXiClusterConfigResult doPushVSXiClusterConfig(
            @WebParam(partName = "params", name = "pushVSXiClusterConfigParams", targetNamespace = "http://ws.syrimex.com")
            PushVSXiClusterConfigParams pushVSXiClusterConfigParams);

}
