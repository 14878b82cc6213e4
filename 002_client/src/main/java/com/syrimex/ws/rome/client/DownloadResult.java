/*
 * Holds the reply to a download call as the XML element downloadResult: a numeric return code, a
 * required status message and the required downloaded file as a DataHandler. Callers read the
 * file's bytes through getBinFile.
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
@XmlRootElement(name = "downloadResult")
public class DownloadResult {

    // Because this is a primitive int, the return code is 0 if the element is missing.
    protected int retCode;
    @XmlElement(required = true)
    protected String statusMessage;
    // The file is bound as application/octet-stream binary content, so it arrives as bytes wrapped
    // in a DataHandler rather than as a string.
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
