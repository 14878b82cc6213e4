/*
 * Carries a create-table request as the XML element createTableParams: a table name with an ID and
 * sub-ID, a required alias, the caller's username and password, and an optional options string.
 * Getters and setters pass values straight through to the fields that JAXB binds.
 */
package com.syrimex.ws.rome.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty propOrder leaves element order free, and the empty type name keeps the type anonymous
 * inside its root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "createTableParams")
public class CreateTableParams {

    @XmlElement(required = true)
    protected String table;
    // tableID and tableSubID are ints, so they become 0 when absent on input and are always
    // present on output.
    protected int tableID;
    protected int tableSubID;
    @XmlElement(required = true)
    protected String alias;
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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String value) {
        this.alias = value;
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
