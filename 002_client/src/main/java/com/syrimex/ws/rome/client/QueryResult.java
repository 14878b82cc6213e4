/*
 * Response to doTableQuery: a return code, a status message and the query output as a binary
 * payload.
 */
package com.syrimex.ws.rome.client;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "queryResult")
public class QueryResult {

    protected int retCode;
    @XmlElement(required = true)
    protected String statusMessage;
    // binFile is a DataHandler typed application/octet-stream, so JAXB carries it as base64 binary
    // or, with MTOM enabled, as an attachment; read it through getInputStream or writeTo on the
    // returned handler.
    @XmlElement(required = true)
    @XmlMimeType("application/octet-stream")
    protected DataHandler binFile;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int value) {
        this.retCode = value;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String value) {
        this.statusMessage = value;
    }

    public DataHandler getBinFile() {
        return binFile;
    }

    public void setBinFile(DataHandler value) {
        this.binFile = value;
    }
}
