/*
 * Holds the reply to doDownloadLargeXmlFile: an int return code, a message and the table content
 * as a binary handler.
 */
package com.syrimex.ws;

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
@XmlRootElement(name = "downloadLargeResult")
public class DownloadLargeResult {

    // A primitive int with no annotation is still bound under field access. It is always written,
    // and it reads as 0 when the element is missing.
    protected int retCode;
    @XmlElement(required = true)
    protected String msg;
    // The octet-stream content is read through the DataHandler rather than held as text.
    @XmlElement(required = true)
    @XmlMimeType("application/octet-stream")
    protected DataHandler binfile;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int value) {
        this.retCode = value;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String value) {
        this.msg = value;
    }

    public DataHandler getBinfile() {
        return binfile;
    }

    public void setBinfile(DataHandler value) {
        this.binfile = value;
    }

}
