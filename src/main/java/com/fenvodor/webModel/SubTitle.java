/*
 * One text run inside the title list of a Title. Gson fills code and value; together with
 * positionId and slotPosition, which code sets, they form a row of the Subtitle table.
 */
package com.fenvodor.webModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Subtitle")
public class SubTitle {
    @Expose
    @SerializedName("code")
    @DatabaseField
    private String code;
    /**
     * As an int, this reads 0 unless it is set. Title and ImageList hold the same field.
     */
    @DatabaseField
    private int positionId;
    @DatabaseField
    private String slotPosition;
    /**
     * The text itself, kept as a plain string from JSON.
     */
    @Expose
    @SerializedName("value")
    @DatabaseField
    private String value;

    public String getCode() {
        return this.code;
    }

    public int getPositionId() {
        return this.positionId;
    }

    public String getSlotPosition() {
        return this.slotPosition;
    }

    public String getValue() {
        return this.value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setSlotPosition(String slotPosition) {
        this.slotPosition = slotPosition;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
