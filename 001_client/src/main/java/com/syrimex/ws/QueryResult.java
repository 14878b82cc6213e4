/*
 * Holds the reply to doQueryXmlFile: a message, the matched content as XML text and an int
 * hasMore. Field access binds all three, and the class holds no logic beyond storing them.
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
@XmlRootElement(name = "queryResult")
public class QueryResult {

    @XmlElement(required = true)
    protected String msg;
    @XmlElement(required = true)
    protected String xmlfile;
    // This unannotated int is still bound; a missing element leaves it at 0.
    protected int hasMore;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String value) {
        this.msg = value;
    }

    public String getXmlfile() {
        return xmlfile;
    }

    public void setXmlfile(String value) {
        this.xmlfile = value;
    }

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int value) {
        this.hasMore = value;
    }

}
