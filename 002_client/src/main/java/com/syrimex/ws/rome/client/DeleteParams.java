/*
 * Carries a delete request as the XML element deleteParams. It holds a required binary file, a
 * table name, an optional table ID, sub-ID and operator ID, an optional format, the caller's
 * username and password, and options. The binary is held as a DataHandler so JAXB can send it as
 * octet-stream content, and every accessor simply reads or writes its field.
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
@XmlRootElement(name = "deleteParams")
public class DeleteParams {

    // This field is required and typed application/octet-stream, so the file is carried as binary
    // data, either base64 or an attachment depending on the runtime setup, rather than as text.
    @XmlElement(required = true)
    @XmlMimeType("application/octet-stream")
    protected DataHandler binFile;
    @XmlElement(required = true)
    protected String table;
    // These IDs are boxed Integer rather than int, so a null ID is left out of the XML instead of
    // being sent as 0.
    protected Integer tableID;
    protected Integer tableSubID;
    protected Integer operatorID;
    protected String format;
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

    public String getOptions() {
        return options;
    }

    public void setOptions(String value) {
        this.options = value;
    }

}
