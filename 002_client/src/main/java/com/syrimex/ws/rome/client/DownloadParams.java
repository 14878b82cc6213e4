/*
 * Carries a download request as the XML element downloadParams: a required table name, an optional
 * table ID, sub-ID and operator ID, an optional format, the caller's username and password, and a
 * message string. Its fields line up with DeleteParams but include no binary file, and its
 * accessors only copy values in and out.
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
@XmlRootElement(name = "downloadParams")
public class DownloadParams {

    @XmlElement(required = true)
    protected String table;
    // These three IDs are Integer, so null is a valid setting and leaves the element out of the
    // XML.
    protected Integer tableID;
    protected Integer tableSubID;
    protected Integer operatorID;
    protected String format;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;
    // Where the other request types carry an options string, this one carries a free-text message.
    protected String message;

    public String getTable() {
        return table;
    }

    public void setTable(String value) {
        this.table = value;
    }

    public Integer getTableID() {
        return tableID;
    }

    public void setTableID(Integer value) {
        this.tableID = value;
    }

    public Integer getTableSubID() {
        return tableSubID;
    }

    public void setTableSubID(Integer value) {
        this.tableSubID = value;
    }

    public Integer getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(Integer value) {
        this.operatorID = value;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String value) {
        this.format = value;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String value) {
        this.username = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

}
