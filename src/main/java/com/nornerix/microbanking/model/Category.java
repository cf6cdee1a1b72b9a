/*
 * Describes a service category that Gson reads from JSON and greenDAO stores in the CATEGORY table
 * through CategoryDao. The nested converter turns the list of services into one JSON text column
 * on write and back into a list on read, so a whole category, services included, fits in one row.
 * The local row key and the server's id live in separate fields.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.converter.PropertyConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A service category with its services, stored at login.
 */
@Entity
public class Category {

    /**
     * Marked transient, so Gson leaves it out of JSON in both directions; it only serves as the
     * local row key, assigned on insert.
     */
    @Id(autoincrement = true)
    private transient Long id;

    /**
     * The server's "id" lands here, not in the key field; it is a Double and is kept in a REAL
     * column.
     */
    @SerializedName("id")
    @Expose
    private Double mId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    /**
     * columnType String tells greenDAO to store this list as text through
     * ServiceDetailListConverter.
     */
    @Convert(converter = ServiceDetailListConverter.class, columnType = String.class)
    @SerializedName("serviceDetailArrayList")
    @Expose
    private List<ServiceDetail> serviceDetailArrayList;

    public Category() {
    }

    public Category(Long id, Double mId, String name, String imageUrl, List<ServiceDetail> serviceDetailArrayList) {
        this.id = id;
        this.mId = mId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.serviceDetailArrayList = serviceDetailArrayList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getMId() {
        return mId;
    }

    public void setMId(Double mId) {
        this.mId = mId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<ServiceDetail> getServiceDetailArrayList() {
        return serviceDetailArrayList;
    }

    public void setServiceDetailArrayList(List<ServiceDetail> serviceDetailArrayList) {
        this.serviceDetailArrayList = serviceDetailArrayList;
    }

    /** Stores the services of a category as JSON in one column. */
    public static class ServiceDetailListConverter implements PropertyConverter<List<ServiceDetail>, String> {
        @Override
        public List<ServiceDetail> convertToEntityProperty(String databaseValue) {
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // ServiceDetail objects rather than generic maps; text that is not valid JSON makes
            // fromJson throw.
            return new Gson().fromJson(databaseValue, new TypeToken<List<ServiceDetail>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<ServiceDetail> entityProperty) {
            // Writes the whole list as one JSON array string, which becomes the
            // SERVICE_DETAIL_ARRAY_LIST column value.
            return new Gson().toJson(entityProperty);
        }
    }
}
