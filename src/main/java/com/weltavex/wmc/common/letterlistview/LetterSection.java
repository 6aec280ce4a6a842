/*
 * Only LetterIndexer in this package builds these. toString returns the title, so anything that
 * shows the sections as text shows the letter.
 */
package com.weltavex.wmc.common.letterlistview;

/**
 * One letter of a lettered list: its title and the position of its first row.
 */
public class LetterSection {

    final String title;
    final int position;

    LetterSection(String title, int position) {
        this.title = title;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }
}
