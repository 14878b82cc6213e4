/*
 * Holds the reply to a get-table-list call as the XML element getTableListResult: a numeric return
 * code, a required status message and a required resultFile string, each with a plain accessor.
 */
package com.syrimex.ws.rome.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "getTableListResult")
public class GetTableListResult {

    // Because this is a primitive int, the return code reads 0 when the element is absent.
    protected int retCode;
    @XmlElement(required = true)
    protected String statusMessage;
    // The result is carried as plain XML text in a String rather than as binary content.
    @XmlElement(required = true)
    protected String resultFile;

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

    public String getResultFile() {
        return resultFile;
    }

    public void setResultFile(String value) {
        this.resultFile = value;
    }

}
