/*
 * Holds one ribbon's size, four corner values and image, read from JSON through Gson and stored as
 * an ORMLite row; productId is filled in by code, not by a JSON key.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class Ribbon implements Serializable {

    /**
     * Gson honors Expose only when the Gson instance is built to do so; without that setting every
     * non-transient field, productId included, is read and written.
     */
    @Expose
    @SerializedName("height")
    @DatabaseField
    private Integer height;

    /**
     * A bare DatabaseField takes the Java field name as its column name, so renaming leftBottom
     * renames the column while the JSON key stays left_bottom.
     */
    @Expose
    @SerializedName("left_bottom")
    @DatabaseField
    private String leftBottom;

    @Expose
    @SerializedName("left_top")
    @DatabaseField
    private String leftTop;

    /**
     * Unlike every other field here, productId has no Expose or SerializedName annotation, only the ORMLite
     * column. It is the one value in this class set without a key string.
     */
    @DatabaseField
    private String productId;

    @Expose
    @SerializedName("ribbon_image")
    @DatabaseField
    private String ribbonImage;

    @Expose
    @SerializedName("right_bottom")
    @DatabaseField
    private String rightBottom;

    @Expose
    @SerializedName("right_top")
    @DatabaseField
    private String rightTop;

    /**
     * Height and width are boxed Integers, so a key missing from the JSON leaves them null rather
     * than 0; unboxing a null throws.
     */
    @Expose
    @SerializedName("width")
    @DatabaseField
    private Integer width;


    public Integer getHeight() {
        return height;
    }

    public String getLeftBottom() {
        return leftBottom;
    }

    public String getLeftTop() {
        return leftTop;
    }

    public String getProductId() {
        return productId;
    }

    public String getRibbonImage() {
        return ribbonImage;
    }

    public String getRightBottom() {
        return rightBottom;
    }

    public String getRightTop() {
        return rightTop;
    }

    public Integer getWidth() {
        return width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setLeftBottom(String leftBottom) {
        this.leftBottom = leftBottom;
    }

    public void setLeftTop(String leftTop) {
        this.leftTop = leftTop;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRibbonImage(String ribbonImage) {
        this.ribbonImage = ribbonImage;
    }

    public void setRightBottom(String rightBottom) {
        this.rightBottom = rightBottom;
    }

    public void setRightTop(String rightTop) {
        this.rightTop = rightTop;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Only productId and ribbonImage appear, and an unset one prints as null, e.g.
        // productId:null ribbon_image: null.
        return "productId:"+productId+" ribbon_image: "+ribbonImage;
    }
}
