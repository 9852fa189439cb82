/*
 * One entry inside the category list of PrescripationDateModel.Datum. It holds an integer id, a
 * redemption flag, a physician name, start and expiry dates, a type and a file path, all read-only
 * once Gson fills them.
 */
package com.vellevo.model.PrescripationListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryList {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * A string, not a Boolean, so callers must compare it with the exact text the server returns.
     */
    @SerializedName("is_redeemed")
    @Expose
    private String isRedeemed;
    @SerializedName("physicianname")
    @Expose
    private String physicianname;
    /**
     * Both dates stay unparsed strings; any ordering or expiry check must first parse them in the
     * server's format.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("expire_date")
    @Expose
    private String expireDate;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("filepath")
    @Expose
    private String filepath;

    public Integer getId() {
        return id;
    }

    public String getIsRedeemed() {
        return isRedeemed;
    }

    public String getPhysicianname() {
        return physicianname;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getType() {
        return type;
    }

    public String getFilepath() {
        return filepath;
    }
}
