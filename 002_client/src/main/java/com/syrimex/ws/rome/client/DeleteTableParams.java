/*
 * Carries a delete-table request as the XML element deleteTableParams: an optional binary file, a
 * required table name, an optional table ID, the caller's username and password, and options, each
 * with a plain accessor.
 */
package com.syrimex.ws.rome.client;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields bind directly, and the empty propOrder leaves element order free.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "deleteTableParams")
public class DeleteTableParams {

    // Unlike in DeleteParams, the binary file is not flagged required here, so it may be null and
    // left out.
    @XmlMimeType("application/octet-stream")
    protected DataHandler binFile;
    @XmlElement(required = true)
    protected String table;
    // This ID is boxed, so a null value is omitted. This request has no sub-ID field.
    protected Integer tableID;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;
    protected String options;

    public DataHandler getBinFile() {
        return binFile;
    }

    public void setBinFile(DataHandler value) {
        this.binFile = value;
    }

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

    public String getOptions() {
        return options;
    }

    public void setOptions(String value) {
        this.options = value;
    }

}
