/*
 * One image entry of a banner, holding two image URLs and the position fields as columns of the
 * Imagelist table. The nested link and title objects are filled by Gson but are not columns; Link
 * and Title each map to a table of their own.
 */
package com.fenvodor.webModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Imagelist")
public class ImageList {
    @Expose
    @SerializedName("big_image_url")
    @DatabaseField
    private String bigImageUrl;
    @Expose
    @SerializedName("link")
    private Link link;
    @Expose
    @SerializedName("medium_image_url")
    @DatabaseField
    private String mediumImageUrl;
    /**
     * Neither this nor slotPosition has a JSON name. As an int, positionId reads 0 until it is
     * set. Title and SubTitle have the same field.
     */
    @DatabaseField
    private int positionId;
    @DatabaseField
    private String slotPosition;
    /**
     * Like link, this is not a column, so it is null on rows loaded from the database.
     */
    @Expose
    @SerializedName("title")
    private Title title;

    public String getBigImageUrl() {
        return this.bigImageUrl;
    }

    public Link getLink() {
        return this.link;
    }

    public String getMediumImageUrl() {
        return this.mediumImageUrl;
    }

    public int getPositionId() {
        return this.positionId;
    }

    public String getSlotPosition() {
        return this.slotPosition;
    }

    public Title getTitle() {
        return this.title;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public void setMediumImageUrl(String mediumImageUrl) {
        this.mediumImageUrl = mediumImageUrl;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setSlotPosition(String slotPosition) {
        this.slotPosition = slotPosition;
    }

    public void setTitle(Title title) {
        this.title = title;
    }
}
