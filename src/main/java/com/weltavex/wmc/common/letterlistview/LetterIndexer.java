/*
 * Builds, in one pass, the list of sections and the section index of every position. Lookups then
 * read these arrays directly. An index past the end is clamped to the last entry, and an empty
 * name list answers 0.
 */
package com.weltavex.wmc.common.letterlistview;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Splits a list of names, in list order, into sections by first letter: a new section starts
 * wherever the letter changes. Names that don't start with a letter fall under "#".
 */
public class LetterIndexer {

    private final LetterSection[] sections;
    /**
     * Holds, for each position i, the index of the section that row i belongs to. It has the same
     * length as names.
     */
    private final int[] sectionOfPosition;

    /**
     * @param upperCase true to title sections in upper case, so "a" and "A" share one section
     */
    public LetterIndexer(String[] names, boolean upperCase) {
        ArrayList<LetterSection> list = new ArrayList<LetterSection>();
        sectionOfPosition = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            String title = names[i] == null || names[i].length() == 0 || !Character.isLetter(names[i].charAt(0))
                    ? "#" : names[i].substring(0, 1);
            if (upperCase) {
                title = title.toUpperCase(Locale.getDefault());
            }
            // Each title is compared only with the previous section. So ["Alpha", "Beta", "Avon"]
            // gives A at 0, B at 1 and A again at 2, while ["Beta", "Bravo"] share one B section.
            if (list.isEmpty() || !list.get(list.size() - 1).title.equals(title)) {
                list.add(new LetterSection(title, i));
            }
            sectionOfPosition[i] = list.size() - 1;
        }
        sections = list.toArray(new LetterSection[list.size()]);
    }

    public Object[] getSections() {
        return sections;
    }

    public int getPositionForSection(int section) {
        // Only indexes that are too large are clamped, so section must not be negative.
        return sections.length == 0 ? 0 : sections[Math.min(section, sections.length - 1)].position;
    }

    public int getSectionForPosition(int position) {
        return sectionOfPosition.length == 0 ? 0 : sectionOfPosition[Math.min(position, sectionOfPosition.length - 1)];
    }
}
