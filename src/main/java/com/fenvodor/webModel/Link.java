/*
 * Describes where tapping a banner image leads. has_link, link_type and keyword are columns of the
 * Link table. The nested category and product objects come only from JSON, and slotPosition has no
 * JSON name, so code fills it in.
 */
package com.fenvodor.webModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Link")
public class Link {
    /**
     * category and product are not columns. BannerService.retrieveSubBannerList sets them again
     * from the WebCategory and WebProduct rows of the same image.
     */
    @Expose
    @SerializedName("category")
    private WebCategory category;
    /**
     * This is a Boolean rather than a boolean, so it is null when the JSON or the row has no
     * value. Unboxing it without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("has_link")
    @DatabaseField
    private Boolean hasLink;
    @Expose
    @SerializedName("keyword")
    @DatabaseField
    private String keyword;
    @Expose
    @SerializedName("link_type")
    @DatabaseField
    private String linkType;
    /**
     * Like category, this is not a column, so a Link read from its table starts with a null
     * product.
     */
    @Expose
    @SerializedName("product")
    private WebProduct product;
    /**
     * Not exposed to JSON. It is the column that the WebCategory and WebProduct rows also carry.
     */
    @DatabaseField
    private String slotPosition;

    public WebCategory getCategory() {
        return this.category;
    }

    public Boolean getHasLink() {
        return this.hasLink;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getLinkType() {
        return this.linkType;
    }

    public WebProduct getProduct() {
        return this.product;
    }

    public String getSlotPosition() {
        return this.slotPosition;
    }

    public void setCategory(WebCategory category) {
        this.category = category;
    }

    public void setHasLink(Boolean hasLink) {
        this.hasLink = hasLink;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setProduct(WebProduct product) {
        this.product = product;
    }

    public void setSlotPosition(String slotPosition) {
        this.slotPosition = slotPosition;
    }
}
