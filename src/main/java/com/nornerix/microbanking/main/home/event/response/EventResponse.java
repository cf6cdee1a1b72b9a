/*
 * Gson model of the events response: a list of details, each with a title, description, image path
 * and optional service identifier. Detail implements Parcelable so a single event can travel in a
 * Bundle or Intent. Its constructor reads the four strings in the same order writeToParcel writes
 * them.
 */
package com.nornerix.microbanking.main.home.event.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bank's current events: banners with an image (a path under the base URL) and, for some,
 * the service they lead to.
 */
public class EventResponse {

    /**
     * Null when the response has no "details" key, since Gson leaves absent fields unset.
     */
    @SerializedName("details")
    @Expose
    private List<Detail> details;

    public List<Detail> getDetails() {
        return details;
    }

    public static class Detail implements Parcelable {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("imageUrl")
        @Expose
        private String imageUrl;
        @SerializedName("serviceIdentifier")
        @Expose
        private String serviceIdentifier;

        /**
         * The read order must match writeToParcel exactly; swapping two lines would put one
         * field's text into another.
         */
        protected Detail(Parcel in) {
            title = in.readString();
            description = in.readString();
            imageUrl = in.readString();
            serviceIdentifier = in.readString();
        }

        /**
         * Lets Android rebuild a Detail, or an array of them, from a Parcel.
         */
        public static final Creator<Detail> CREATOR = new Creator<Detail>() {
            @Override
            public Detail createFromParcel(Parcel in) {
                return new Detail(in);
            }

            @Override
            public Detail[] newArray(int size) {
                return new Detail[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getServiceIdentifier() {
            return serviceIdentifier;
        }

        @Override
        public int describeContents() {
            // Zero because the object holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(description);
            dest.writeString(imageUrl);
            dest.writeString(serviceIdentifier);
        }
    }
}
