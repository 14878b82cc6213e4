/*
 * Carries a copy-table request as the XML element copyTableParams: a table name, an ID and sub-ID
 * pair for the source and another for the target, an alias, the caller's username and password,
 * and an optional options string. The accessors only store and return the fields and validate
 * nothing.
 */
package com.syrimex.ws.rome.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, and the empty propOrder lets the elements appear in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "copyTableParams")
public class CopyTableParams {

    @XmlElement(required = true)
    protected String table;
    // All four IDs are primitive ints. Unset ones read as 0 and are still written, so a real 0
    // cannot be told apart from a missing value.
    protected int sourceTableID;
    protected int sourceTableSubID;
    protected int targetTableID;
    protected int targetTableSubID;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;
    // The alias is required here, as it is in CreateTableParams.
    @XmlElement(required = true)
    protected String alias;
    protected String options;

    public String getTable() {
        return table;
    }

    public void setTable(String value) {
        this.table = value;
    }

    public int getSourceTableID() {
        return sourceTableID;
    }

    public void setSourceTableID(int value) {
        this.sourceTableID = value;
    }

    public int getSourceTableSubID() {
        return sourceTableSubID;
    }

    public void setSourceTableSubID(int value) {
        this.sourceTableSubID = value;
    }

    public int getTargetTableID() {
        return targetTableID;
    }

    public void setTargetTableID(int value) {
        this.targetTableID = value;
    }

    public int getTargetTableSubID() {
        return targetTableSubID;
    }

    public void setTargetTableSubID(int value) {
        this.targetTableSubID = value;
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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String value) {
        this.alias = value;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String value) {
        this.options = value;
    }

}
