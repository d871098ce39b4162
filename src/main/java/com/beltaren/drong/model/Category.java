/*
 * Plain data holder for one category, with an id, a name and an English name, an image URL and an
 * update date, all set through setters and printed by toString.
 */
package com.beltaren.drong.model;

public class Category {

    private int categoryId;
    private String name;    //中文
    private String enName;  //英文
    private String imgUrl;
    /**
     * The date is kept as text; nothing here parses or checks it.
     */
    private String updateDate;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // toString labels the class as Categories and uses labels such as _id and en_name that
        // differ from the field names.
        return "Categories{" +
                "_id=" + categoryId +
                ", _name=" + name +
                ", en_name=" + enName +
                ", imgUrl=" + imgUrl +
                ", updateDate=" + updateDate +
                '}';
    }
}
