/*
 * Request body for doReplace: a binary file to upload together with the target table, its optional
 * ID and sub-ID, credentials and an options string.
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
@XmlRootElement(name = "replaceParams")
public class ReplaceParams {

    // binFile must be set to a DataHandler over the data to send; with the octet-stream MIME type
    // JAXB writes it as base64 or, under MTOM, as an attachment, so its source has to stay
    // readable until the call returns.
    @XmlElement(required = true)
    @XmlMimeType("application/octet-stream")
    protected DataHandler binFile;
    @XmlElement(required = true)
    protected String table;
    // A null tableID or tableSubID leaves that element out, unlike int fields, which always go out
    // and read 0 when unset.
    protected Integer tableID;
    protected Integer tableSubID;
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

    public Integer getTableSubID() {
        return tableSubID;
    }

    public void setTableSubID(Integer value) {
        this.tableSubID = value;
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
