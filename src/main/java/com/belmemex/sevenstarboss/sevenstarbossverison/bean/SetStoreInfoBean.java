/*
 * One shared data holder for several pick lists. Each row uses name plus the one id field that
 * fits its list, and the other id fields stay null. A caller must know which list a row came from
 * to read the right id.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

/**
 * One row of the province/city/district, bank-name and category lists (pid/cid/did, sortid or typeid plus its name).
 */
public class SetStoreInfoBean {
    private String name;
    private String bankname;//银行名称
    /**
     * Ids are kept as text, so comparing two rows needs equals, since == checks only object
     * identity.
     */
    private String pid;//省ID
    private String cid;//市ID
    private String did;//区ID
    private String sortid;//经营类目ID
    private String typeid;//商品分类ID

    public SetStoreInfoBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getSortid() {
        return sortid;
    }

    public void setSortid(String sortid) {
        this.sortid = sortid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    @Override
    public String toString() {
        // Prints all seven fields, so the ids a row does not use show as null.
        return "SetStoreInfoBean{" +
                "name=" + name +
                ", bankname=" + bankname +
                ", pid=" + pid +
                ", cid=" + cid +
                ", did=" + did +
                ", sortid=" + sortid +
                ", typeid=" + typeid +
                '}';
    }
}
