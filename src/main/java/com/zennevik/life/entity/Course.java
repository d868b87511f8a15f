package com.zennevik.life.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course in a list, Parcelable for intents and fragment arguments. Not Serializable as well:
 * Intent.putExtra(String, Course) would then be ambiguous.
 */
public class Course implements Parcelable {
    public String course_id;
    public String title;
    public String thumb;
    public String remark;

    public Course() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected Course(Parcel in) {
        course_id = in.readString();
        title = in.readString();
        thumb = in.readString();
        remark = in.readString();
    }

    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(course_id);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(remark);
    }
}
