/*
 * Holds the request body of queryParams for doQueryXmlFile: a table, a query string, a page number
 * and the credentials. The query text is passed through as given; this class neither parses nor
 * changes it beyond normal XML text escaping.
 */
package com.syrimex.ws;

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
    // This is a required element with no length or content check.
    @XmlElement(required = true)
    protected String queryString;
    // The page number is a primitive int: it is always sent, is 0 when unset, and is answered by
    // QueryResult.hasMore on the reply.
    protected int page;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;

    public String getTable() {
        return table;
    }

    public void setTable(String value) {
        this.table = value;
    }

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String value) {
        this.queryString = value;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int value) {
        this.page = value;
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

}
