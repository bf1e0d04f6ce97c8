/*
 * Holds one chapter of a text book as a serializable record: book and chapter identifiers, a link,
 * a title, start and end positions, a task name, a readability flag and an index. Every field
 * except taskName is public and also has a getter and setter, so reading the field and calling the
 * accessor give the same value. Each string field starts as "" and each number starts at zero, so
 * a new chapter has no null fields until a setter is passed null.
 */
package com.lanrorex.novel.bean;

import java.io.Serializable;

public class NovelTxtChapter implements Serializable {

    /**
     * Setters store whatever they are given, so code that relies on the "" default must not pass
     * null here.
     */
    public String bookId ="";
    public String mId ="";
    public String link = "";//章节路由
    public String id = "";
    public String title = "";//标题

    public long start;//章节开始位置
    public long end;//章节结束位置
    /**
     * Private, so it can only be reached through getTaskName and setTaskName.
     */
    private String taskName = "";

    /**
     * Defaults to false, so a chapter counts as readable until setUnreadble(true) is called.
     */
    public boolean unreadble;
    /**
     * Defaults to 0, so a chapter that was never given an index looks the same as the first one.
     */
    public int pos = 0;

    @Override
    public String toString() {
        // Lists every field, including the private taskName, in a fixed order that starts with
        // mId.
        return "NovelTxtChapter{" +
                "mId='" + mId + '\'' +
                ", bookId='" + bookId + '\'' +
                ", link='" + link + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", start=" + start +
                ", end=" + end +
                ", taskName='" + taskName + '\'' +
                ", unreadble=" + unreadble +
                ", pos=" + pos +
                '}';
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isUnreadble() {
        return unreadble;
    }

    public void setUnreadble(boolean unreadble) {
        this.unreadble = unreadble;
    }
}
