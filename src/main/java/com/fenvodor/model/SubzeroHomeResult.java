/*
 * Carries one product item of the home listing as Gson reads it: names, price text, image
 * references, ribbon size and corner values, stock and a wishlist flag. Each field has only a
 * getter and a setter, so any parsing of price, stock or the tax strings happens in calling code.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubzeroHomeResult {

    @Expose
    @SerializedName("category")
    private String category;

    /**
     * Here the annotations sit on lines apart from the field, with a blank line between; Java
     * still applies them to the next field declaration.
     */
    @Expose
    @SerializedName("description_short")

    private String descriptionShort;

    @Expose
    @SerializedName("height")

    private Integer height;

    @Expose
    @SerializedName("id_image")

    private String idImage;

    /**
     * The product key here is id_product, while WishlistResult reads productid and Ribbon has its
     * productId set by code, so matching items across these models means comparing these strings.
     */
    @Expose
    @SerializedName("id_product")

    private String idProduct;

    @Expose
    @SerializedName("image_url")

    private String imageUrl;

    /**
     * The key strings is_tax_dispay and tax_dispay must match the JSON keys character for
     * character, so keep their spelling; WishlistResult reads is_tax_display instead.
     */
    @Expose
    @SerializedName("is_tax_dispay")

    private String isTaxDispay;

    /**
     * The four corner keys, ribbon_image, height and width are the same keys Ribbon reads, so one
     * ribbon JSON shape can fill either class.
     */
    @Expose
    @SerializedName("left_bottom")

    private String leftBottom;

    @Expose
    @SerializedName("left_top")

    private String leftTop;

    /**
     * Price and specialprice stay text; turning them into numbers, e.g. "12.50" into 12.5, is left
     * to the caller, which must handle null and non-numeric text.
     */
    @Expose
    @SerializedName("price")

    private String price;

    @Expose
    @SerializedName("product_name")

    private String productName;

    /**
     * quantity is an Integer here but a String in WishlistResult, and it is null when the key is
     * absent.
     */
    @Expose
    @SerializedName("quantity")

    private Integer quantity;

    @Expose
    @SerializedName("ribbon_image")

    private String ribbonImage;

    @Expose
    @SerializedName("right_bottom")

    private String rightBottom;

    @Expose
    @SerializedName("right_top")

    private String rightTop;

    @Expose
    @SerializedName("specialprice")

    private String specialprice;

    @Expose
    @SerializedName("stock")

    private String stock;

    @Expose
    @SerializedName("tax_dispay")

    private String taxDispay;

    @Expose
    @SerializedName("width")

    private Integer width;

    /**
     * Primitive boolean, so an item without a wishlist key reads as false.
     */
    @Expose
    @SerializedName("wishlist")
    private boolean wishlist;


    public String getCategory() {
        return category;
    }


    public String getDescriptionShort() {
        return descriptionShort;
    }

    public Integer getHeight() {
        return height;
    }


    public String getIdImage() {
        return idImage;
    }


    public String getIdProduct() {
        return idProduct;
    }


    public String getImageUrl() {
        return imageUrl;
    }


    public String getIsTaxDispay() {
        return isTaxDispay;
    }


    public String getLeftBottom() {
        return leftBottom;
    }


    public String getLeftTop() {
        return leftTop;
    }

    public String getPrice() {
        return price;
    }


    public String getProductName() {
        return productName;
    }

    public Integer getQuantity() {
        return quantity;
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

    public String getSpecialprice() {
        return specialprice;
    }


    public String getStock() {
        return stock;
    }


    public String getTaxDispay() {
        return taxDispay;
    }


    public Integer getWidth() {
        return width;
    }


    public boolean isWishlist() {
        return wishlist;
    }
    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescriptionShort(String descriptionShort) {
        this.descriptionShort = descriptionShort;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setIdImage(String idImage) {
        this.idImage = idImage;
    }

    public void setIdProduct(String idProduct) {
        this.idProduct = idProduct;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsTaxDispay(String isTaxDispay) {
        this.isTaxDispay = isTaxDispay;
    }

    public void setLeftBottom(String leftBottom) {
        this.leftBottom = leftBottom;
    }

    public void setLeftTop(String leftTop) {
        this.leftTop = leftTop;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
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

    public void setSpecialprice(String specialprice) {
        this.specialprice = specialprice;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTaxDispay(String taxDispay) {
        this.taxDispay = taxDispay;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setWishlist(boolean wishlist) {
        this.wishlist = wishlist;
    }
}
