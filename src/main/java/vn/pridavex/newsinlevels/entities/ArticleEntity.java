/*
 * Serializable value object for one article as read by ArticleParser. It exposes the id, title,
 * image URL, posted time and counters, while the description is kept but shown only in toString.
 */
package vn.pridavex.newsinlevels.entities;

import java.util.Date;

public class ArticleEntity extends Entity {
    private String mId;
    private String mTitle;
    private String mImageUrl;
    private String mDescription;
    /**
     * Posted time as read from the record; ArticleQuery orders pages by this field, newest first.
     */
    private Date mPostedTime;
    /**
     * The watch and love counters are copied when the record is parsed and have no setters, so
     * they show values as of that query.
     */
    private int mWatchCount;
    private int mLoveCount;

    public ArticleEntity(String id, String title, String imageUrl, String description,
        Date postedTime, int watchCount, int loveCount) {
        this.mId = id;
        this.mTitle = title;
        this.mImageUrl = imageUrl;
        this.mDescription = description;
        this.mPostedTime = postedTime;
        this.mWatchCount = watchCount;
        this.mLoveCount = loveCount;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public Date getPostedTime() {
        return mPostedTime;
    }

    public int getWatchCount() {
        return mWatchCount;
    }

    public int getLoveCount() {
        return mLoveCount;
    }

    @Override
    public String toString() {
        return "ArticleEntity{" +
                "mId='" + mId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mImageUrl='" + mImageUrl + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mPostedTime=" + mPostedTime +
                ", mWatchCount=" + mWatchCount +
                ", mLoveCount=" + mLoveCount +
                '}';
    }
}
