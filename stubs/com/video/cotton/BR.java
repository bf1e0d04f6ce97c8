// Build output, not a project source: the BR class that the data-binding compiler writes for the
// app module, one id per bindable name (the ids that com.video.cotton.DataBinderMapperImpl lists
// in InnerBrLookup and that the generated bindings use).
package com.video.cotton;

public class BR {
    public static final int _all = 0;

    public static final int bean = 1;

    public static final int book = 2;

    public static final int category = 3;

    public static final int chapterName = 4;

    public static final int chapterUrl = 5;

    public static final int checked = 6;

    public static final int color = 7;

    public static final int comicTitle = 8;

    public static final int count = 9;

    public static final int countEnabled = 10;

    public static final int ctrl = 11;

    public static final int ctrlEnabled = 12;

    public static final int curTime = 13;

    public static final int data = 14;

    public static final int delCount = 15;

    public static final int dmImg = 16;

    public static final int downImgId = 17;

    public static final int downState = 18;

    public static final int duration = 19;

    public static final int fileCheck = 20;

    public static final int fileNum = 21;

    public static final int img = 22;

    public static final int invite = 23;

    public static final int lastChapter = 24;

    public static final int list = 25;

    public static final int m = 26;

    public static final int name = 27;

    public static final int num = 28;

    public static final int progress = 29;

    public static final int read = 30;

    public static final int rootName = 31;

    public static final int select = 32;

    public static final int selectParse = 33;

    public static final int selectSource = 34;

    public static final int showCheck = 35;

    public static final int size = 36;

    public static final int sourceName = 37;

    public static final int stateImg = 38;

    public static final int stateName = 39;

    public static final int subscription = 40;

    public static final int timePos = 41;

    public static final int tip = 42;

    public static final int type = 43;

    public static final int user = 44;

    public static final int version = 45;

    public static final int viewModel = 46;

    public static final int web = 47;
}
