/*
 * Holds the border settings of a banner image as Gson reads them from JSON, and maps them to one
 * row of the Imageborder table through ORMLite. Gson fills color, style_type, type and width,
 * while slotPosition has no JSON name and must be set in code.
 */
package com.fenvodor.webModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Imageborder")
public class ImageBorder {
    @Expose
    @SerializedName("color")
    @DatabaseField
    private String color;

    @DatabaseField
    private String slotPosition;

    @Expose
    @SerializedName("style_type")
    @DatabaseField
    private String styleType;

    @Expose
    @SerializedName("type")
    @DatabaseField
    private String type;

    /**
     * Width stays the raw string from JSON and is never parsed to a number here.
     */
    @Expose
    @SerializedName("width")
    @DatabaseField
    private String width;

    public String getColor() {
        return this.color;
    }

    public String getSlotPosition() {
        return this.slotPosition;
    }

    public String getStyleType() {
        return this.styleType;
    }

    public String getType() {
        return this.type;
    }

    public String getWidth() {
        return this.width;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSlotPosition(String slotPosition) {
        this.slotPosition = slotPosition;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
