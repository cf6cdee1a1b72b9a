/*
 * Holds one bank branch that Gson reads from JSON and greenDAO stores in the BRANCH_DETAIL table
 * through BranchDetailDao. The DAO builds instances from rows with the three-field constructor, in
 * column order.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A branch of the bank, stored at login.
 */
@Entity
public class BranchDetail {

    /**
     * A nullable Long, so a new branch has no key until an insert assigns one and the DAO sets it
     * here.
     */
    @Id(autoincrement = true)
    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("branchCode")
    @Expose
    private String branchCode;

    @SerializedName("name")
    @Expose
    private String name;

    public BranchDetail() {
    }

    public BranchDetail(Long id, String branchCode, String name) {
        this.id = id;
        this.branchCode = branchCode;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
