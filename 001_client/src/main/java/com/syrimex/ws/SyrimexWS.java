/*
 * Declares the client view of the SOAP service. Each method sends one params object as the whole
 * request body and gets one result object back, with element names and the namespace fixed by the
 * annotations. The proxy comes from SyrimexWS_Service.getSyrimexWSPort. Every request carries its
 * own username and password, so these types keep no login state between calls. Text payloads
 * travel as XML strings, while the Large operations move binary DataHandler content.
 */
package com.syrimex.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE parameter style: each operation takes one params element and returns one result element,
 * so every request element is distinct; the large-file operations share their result elements.
 */
@WebService(name = "SyrimexWS", targetNamespace = "http://ws.syrimex.com")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({ObjectFactory.class})
public interface SyrimexWS {

    // Sends XML text into a table; only a message comes back.
    @WebMethod
    @WebResult(name = "uploadResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public UploadResult doUploadXmlFile(
            @WebParam(partName = "params", name = "uploadParams", targetNamespace = "http://ws.syrimex.com")
            UploadParams uploadParams);

    // Sends binary content addressed by table and tableID and answers with replaceResult.
    @WebMethod
    @WebResult(name = "replaceResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public ReplaceResult doReplaceLarge(
            @WebParam(partName = "params", name = "replaceLargeParams", targetNamespace = "http://ws.syrimex.com")
            ReplaceLargeParams replaceLargeParams);

    // Fetches the requested page of a table as XML text; the reply adds hasMore.
    @WebMethod
    @WebResult(name = "downloadResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public DownloadResult doDownloadXmlFile(
            @WebParam(partName = "params", name = "downloadParams", targetNamespace = "http://ws.syrimex.com")
            DownloadParams downloadParams);

    // Fetches a table as binary content, together with an int return code and a message.
    @WebMethod
    @WebResult(name = "downloadLargeResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public DownloadLargeResult doDownloadLargeXmlFile(
            @WebParam(partName = "params", name = "downloadLargeParams", targetNamespace = "http://ws.syrimex.com")
            DownloadLargeParams downloadLargeParams);

    // Deletes using XML text. It shares deleteResult with doDeleteLarge, so the reply element
    // alone does not show which call produced it.
    @WebMethod
    @WebResult(name = "deleteResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public DeleteResult doDelete(
            @WebParam(partName = "params", name = "deleteParams", targetNamespace = "http://ws.syrimex.com")
            DeleteParams deleteParams);

    // This is the binary counterpart of doDelete, sent as deleteLargeParams.
    @WebMethod
    @WebResult(name = "deleteResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public DeleteResult doDeleteLarge(
            @WebParam(partName = "params", name = "deleteLargeParams", targetNamespace = "http://ws.syrimex.com")
            DeleteLargeParams deleteLargeParams);

    // Sends a text update; its updateResult reply is also what doUpdateLarge returns.
    @WebMethod
    @WebResult(name = "updateResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public UpdateResult doUpdate(
            @WebParam(partName = "params", name = "updateParams", targetNamespace = "http://ws.syrimex.com")
            UpdateParams updateParams);

    // This is the binary counterpart of doUpdate, sent as updateLargeParams.
    @WebMethod
    @WebResult(name = "updateResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public UpdateResult doUpdateLarge(
            @WebParam(partName = "params", name = "updateLargeParams", targetNamespace = "http://ws.syrimex.com")
            UpdateLargeParams updateLargeParams);

    // Runs the query string against a table for the given page, and the reply carries hasMore.
    @WebMethod
    @WebResult(name = "queryResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public QueryResult doQueryXmlFile(
            @WebParam(partName = "params", name = "queryParams", targetNamespace = "http://ws.syrimex.com")
            QueryParams queryParams);

    // Performs a lookup by query string alone, without a table or page.
    @WebMethod
    @WebResult(name = "routelookupResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public RoutelookupResult doRouteLookup(
            @WebParam(partName = "params", name = "routelookupParams", targetNamespace = "http://ws.syrimex.com")
            RoutelookupParams routelookupParams);

    // Asks for a named real-time statistic and gets it back as XML text.
    @WebMethod
    @WebResult(name = "realTimeStatsResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public RealTimeStatsResult doRealTimeStats(
            @WebParam(partName = "params", name = "realTimeStatsParams", targetNamespace = "http://ws.syrimex.com")
            RealTimeStatsParams realTimeStatsParams);

    // Asks for a named system statistic; the reply has the same shape as doRealTimeStats but its
    // own element name.
    @WebMethod
    @WebResult(name = "systemStatsResult", targetNamespace = "http://ws.syrimex.com", partName = "result")
    public SystemStatsResult doSystemStats(
            @WebParam(partName = "params", name = "systemStatsParams", targetNamespace = "http://ws.syrimex.com")
            SystemStatsParams systemStatsParams);

}
