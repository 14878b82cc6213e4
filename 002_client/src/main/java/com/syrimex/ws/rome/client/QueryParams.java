/*
 * Request body for a table query: it names a table, optionally narrows it by numeric ID and
 * sub-ID, and carries credentials, the query text and a free-form options string, all sent as
 * child elements of queryParams to doTableQuery.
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
@XmlRootElement(name = "queryParams")
public class QueryParams {

    @XmlElement(required = true)
    protected String table;
    // tableID and tableSubID are Integer, not int, so a null leaves the element out of the request
    // instead of sending 0.
    protected Integer tableID;
    protected Integer tableSubID;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;
    // queryString is passed on verbatim; nothing here checks its syntax.
    @XmlElement(required = true)
    protected String queryString;
    protected String options;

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

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String value) {
        this.queryString = value;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String value) {
        this.options = value;
    }
}
