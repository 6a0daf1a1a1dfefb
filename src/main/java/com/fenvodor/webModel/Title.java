/*
 * Text styling of a banner title, plus the SubTitle runs that make up its text. The style fields
 * are columns of the Title table, but the list of runs is not. A Title read from its table
 * therefore starts with an empty list, while the runs sit in the Subtitle table with their own
 * positionId and slotPosition.
 */
package com.fenvodor.webModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "Title")
public class Title {
    @Expose
    @SerializedName("background-color")
    @DatabaseField
    private String backgroundColor;
    /**
     * All three style flags are Boolean, so a missing key leaves null, which differs from an
     * explicit false. Unboxing one without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("is_bold")
    @DatabaseField
    private Boolean isBold;
    @Expose
    @SerializedName("is_italic")
    @DatabaseField
    private Boolean isItalic;
    @Expose
    @SerializedName("is_underline")
    @DatabaseField
    private Boolean isUnderline;
    /**
     * Not exposed to JSON. It is read and written through getPostionId and setPostionId, and reads
     * 0 until it is set.
     */
    @DatabaseField
    private int positionId;
    @DatabaseField
    private String slotPosition;
    /**
     * Alignment, size and type are kept as the raw strings from JSON, and nothing here checks
     * them.
     */
    @Expose
    @SerializedName("textalign")
    @DatabaseField
    private String textalign;
    @Expose
    @SerializedName("textcolor")
    @DatabaseField
    private String textcolor;
    @Expose
    @SerializedName("textsize")
    @DatabaseField
    private String textsize;
    @Expose
    @SerializedName("texttype")
    @DatabaseField
    private String texttype;
    /**
     * This is not a column. It starts as an empty list, so a Title made with the no-arg
     * constructor and given no runs returns an empty list rather than null.
     */
    @Expose
    @SerializedName("title")
    private List<SubTitle> title = new ArrayList<>();

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public Boolean getIsBold() {
        return this.isBold;
    }

    public Boolean getIsItalic() {
        return this.isItalic;
    }

    public Boolean getIsUnderline() {
        return this.isUnderline;
    }

    public int getPostionId() {
        return this.positionId;
    }

    public String getSlotPosition() {
        return this.slotPosition;
    }

    public String getTextalign() {
        return this.textalign;
    }

    public String getTextcolor() {
        return this.textcolor;
    }

    public String getTextsize() {
        return this.textsize;
    }

    public String getTexttype() {
        return this.texttype;
    }

    public List<SubTitle> getTitle() {
        return this.title;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setIsBold(Boolean isBold) {
        this.isBold = isBold;
    }

    public void setIsItalic(Boolean isItalic) {
        this.isItalic = isItalic;
    }

    public void setIsUnderline(Boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    public void setPostionId(int positionId) {
        this.positionId = positionId;
    }

    public void setSlotPosition(String slotPosition) {
        this.slotPosition = slotPosition;
    }

    public void setTextalign(String textalign) {
        this.textalign = textalign;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    public void setTextsize(String textsize) {
        this.textsize = textsize;
    }

    public void setTexttype(String texttype) {
        this.texttype = texttype;
    }

    /**
     * This stores the reference it is given, so setTitle(null) makes getTitle return null.
     */
    public void setTitle(List<SubTitle> title) {
        this.title = title;
    }
}
