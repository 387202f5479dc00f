/*
 * Immutable value for one list row: an icon resource id, the shown name and a free flag;
 * MainActivity builds every row with free set to true.
 */
package com.example.jituo.wxkzt.bean;

/** One style of the main list. */
public class FontBean {

    private final int fontIcon;
    private final String fontName;
    private final boolean free;

    public FontBean(int fontIcon, String fontName, boolean free) {
        this.fontIcon = fontIcon;
        this.fontName = fontName;
        this.free = free;
    }

    public int getFontIcon() {
        return fontIcon;
    }

    public String getFontName() {
        return fontName;
    }

    public boolean isFree() {
        return free;
    }
}
