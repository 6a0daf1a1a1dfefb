/*
 * One home page slot, read from JSON and stored in the "HomePageList" table: position, number,
 * type, text styling, height, background colour, border, titles and images. Only fields with
 * DatabaseField become columns, so border, title and imagelist are not written to this table. A
 * row read back through ORMLite has them at their initial values: a null border and empty lists.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvodor.webModel.ImageBorder;
import com.fenvodor.webModel.ImageList;
import com.fenvodor.webModel.SubTitle;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "HomePageList")
public class HomePageList {

    /**
     * Integer and Boolean fields here are boxed, so a missing key leaves null and ORMLite stores a
     * null column; unboxing one without a check throws NullPointerException.
     */
    @DatabaseField
    @Expose
    @SerializedName("slotposition")
    private Integer slotposition;
    /**
     * No DatabaseField, so the border is kept only on the parsed object.
     */
    @Expose
    @SerializedName("border")
    private ImageBorder border;
    @DatabaseField
    @Expose
    @SerializedName("slottype")
    private String slottype;
    /**
     * The Boolean accessors drop the "is" prefix: getItalic, getBold and getUnderline return
     * isItalic, isBold and isUnderline.
     */
    @DatabaseField
    @Expose
    @SerializedName("is_italic")
    private Boolean isItalic;
    @DatabaseField
    @Expose
    @SerializedName("textcolor")
    private String textcolor;
    @DatabaseField
    @Expose
    @SerializedName("is_underline")
    private Boolean isUnderline;
    @DatabaseField
    @Expose
    @SerializedName("slotnumber")
    private Integer slotnumber;
    @DatabaseField
    @Expose
    @SerializedName("texttype")
    private String texttype;
    /**
     * The JSON key contains a hyphen, which no Java name can hold, so SerializedName is the only
     * link to it.
     */
    @DatabaseField
    @Expose
    @SerializedName("background-color")
    private String backgroundColor;
    /**
     * Stored as a plain column, not marked as the ORMLite id, so the table puts no uniqueness rule
     * on it.
     */
    @DatabaseField
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Height, like textsize, is kept as the string sent, so code must parse it before using it as
     * a number.
     */
    @DatabaseField
    @Expose
    @SerializedName("height")
    private String height;

    @DatabaseField
    @Expose
    @SerializedName("textalign")
    private String textalign;
    @DatabaseField
    @Expose
    @SerializedName("is_bold")
    private Boolean isBold;
    @DatabaseField
    @Expose
    @SerializedName("textsize")
    private String textsize;
    /**
     * Not stored. It starts empty, so a reply without "title" still yields an iterable list,
     * though an explicit null in the JSON replaces it.
     */
    @Expose
    @SerializedName("title")
    private List<SubTitle> title = new ArrayList<SubTitle>();

    /**
     * Like title: not stored and empty by default.
     */
    @Expose
    @SerializedName("imagelist")
    private List<ImageList> imagelist = new ArrayList<ImageList>();

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Boolean getBold() {
        return isBold;
    }

    public ImageBorder getBorder() {
        return border;
    }

    public String getHeight() {
        return height;
    }

    public Integer getId() {
        return id;
    }

    public List<ImageList> getImagelist() {
        return imagelist;
    }

    public Boolean getItalic() {
        return isItalic;
    }

    public Integer getSlotnumber() {
        return slotnumber;
    }

    public Integer getSlotposition() {
        return slotposition;
    }

    public String getSlottype() {
        return slottype;
    }

    public String getTextalign() {
        return textalign;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public String getTextsize() {
        return textsize;
    }

    public String getTexttype() {
        return texttype;
    }

    public List<SubTitle> getTitle() {
        return title;
    }

    public Boolean getUnderline() {
        return isUnderline;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBold(Boolean bold) {
        isBold = bold;
    }

    public void setBorder(ImageBorder border) {
        this.border = border;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImagelist(List<ImageList> imagelist) {
        this.imagelist = imagelist;
    }

    public void setItalic(Boolean italic) {
        isItalic = italic;
    }

    public void setSlotnumber(Integer slotnumber) {
        this.slotnumber = slotnumber;
    }

    public void setSlotposition(Integer slotposition) {
        this.slotposition = slotposition;
    }

    public void setSlottype(String slottype) {
        this.slottype = slottype;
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

    public void setTitle(List<SubTitle> title) {
        this.title = title;
    }

    public void setUnderline(Boolean underline) {
        isUnderline = underline;
    }
}
