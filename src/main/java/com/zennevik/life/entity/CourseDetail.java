/*
 * Holds a course with its text fields, a purchase flag, recommended goods and an ordered catalog
 * of entries. Each entry carries four strings and can travel through an Android Parcel as well as
 * through Java serialization.
 */
package com.zennevik.life.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable; its Catalog entries are both Parcelable and Serializable.
 */
public class CourseDetail implements Serializable {
    public String course_id;
    public String title;
    public String remark;
    public ArrayList<Catalog> catalog;
    public String content;
    public int is_buy;
    public List<RecommendGoods> goods;

    public static class Catalog implements Parcelable, Serializable {
        public String v_id;
        public String title;
        public String url;
        public String duration;

        /**
         * Reads v_id, title, url and duration in exactly the order writeToParcel wrote them.
         * Changing the order on one side only would put each value into the wrong field.
         */
        protected Catalog(Parcel in) {
            v_id = in.readString();
            title = in.readString();
            url = in.readString();
            duration = in.readString();
        }

        /**
         * Lets the platform rebuild Catalog objects, and arrays of them, from a Parcel.
         */
        public static final Creator<Catalog> CREATOR = new Creator<Catalog>() {
            @Override
            public Catalog createFromParcel(Parcel in) {
                return new Catalog(in);
            }

            @Override
            public Catalog[] newArray(int size) {
                // Returns an array of the given size with every slot null.
                return new Catalog[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because a Catalog holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(v_id);
            dest.writeString(title);
            dest.writeString(url);
            dest.writeString(duration);
        }
    }
}
