/*
 * Carries an activate-table request as the XML element activateTableParams: a table name with a
 * numeric ID and sub-ID, the caller's username and password, and a free-form options string.
 * Fields are bound directly, and the getters and setters only read and write them, checking
 * nothing.
 */
package com.syrimex.ws.rome.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the fields rather than the accessors. The empty propOrder leaves element
 * order unspecified, and the empty type name keeps the type anonymous inside its root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "activateTableParams")
public class ActivateTableParams {

    @XmlElement(required = true)
    protected String table;
    // Because tableID and tableSubID are primitive ints, an absent element unmarshals as 0, and
    // both are always written out.
    protected int tableID;
    protected int tableSubID;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;
    protected String options;
    public String getTable() {
        return table;
    }

    public void setTable(String value) {
        this.table = value;
    }

    public int getTableID() {
        return tableID;
    }

    public void setTableID(int value) {
        this.tableID = value;
    }

    public int getTableSubID() {
        return tableSubID;
    }

    public void setTableSubID(int value) {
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
