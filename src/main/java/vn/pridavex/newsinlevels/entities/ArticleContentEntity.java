/*
 * Holds the text and video id of one article content record built by ArticleContentParser. Only
 * the content and YouTube id have getters; id and level appear only in toString.
 */
package vn.pridavex.newsinlevels.entities;

public class ArticleContentEntity extends Entity {
    private String mId;
    /**
     * Level read from the record; ArticleContentQuery returns these records ordered by this value.
     */
    private int mLevel;
    private String mContent;
    private String mYouTubeId;

    public ArticleContentEntity(String id, int level, String content, String youTubeId) {
        this.mId = id;
        this.mLevel = level;
        this.mContent = content;
        this.mYouTubeId = youTubeId;
    }

    public String getContent() {
        return mContent;
    }

    public String getYouTubeId() {
        return mYouTubeId;
    }

    @Override
    public String toString() {
        return "ArticleContentEntity{" +
                "mId='" + mId + '\'' +
                ", mLevel=" + mLevel +
                ", mContent='" + mContent + '\'' +
                ", mYouTubeId='" + mYouTubeId + '\'' +
                '}';
    }
}
